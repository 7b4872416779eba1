/*
 * Checks that MeasurementRepository passes status, source and trigger calls to the
 * MeasurementManager it is given and exposes each as a future. A fake manager answers status 1 and
 * records each registration in order. Its other operations throw, so any call to them fails the
 * test.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeasurementRepositoryTest {
    @Test
    fun reportsStatusAndRegistersSourceAndTrigger() {
        val calls = mutableListOf<String>()
        val manager = object : MeasurementManager() {
            override suspend fun getMeasurementApiStatus() = 1
            override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
                calls += "source $attributionSource"
            }
            override suspend fun registerTrigger(trigger: Uri) {
                calls += "trigger $trigger"
            }
            override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) = error("not called")
            override suspend fun registerWebSource(request: WebSourceRegistrationRequest) = error("not called")
            override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) = error("not called")
        }
        val repository = MeasurementRepository(manager)

        // Each future is awaited with a five-second limit, so a call that never completes fails
        // the test instead of blocking it.
        assertEquals(1, repository.measurementApiStatus.get(5, TimeUnit.SECONDS))
        repository.registerSource(Uri.parse("https://localhost/source"), null).get(5, TimeUnit.SECONDS)
        repository.registerTrigger(Uri.parse("https://localhost/trigger")).get(5, TimeUnit.SECONDS)
        // The record shows that both registrations reached the manager with their URIs, source
        // before trigger.
        assertEquals(listOf("source https://localhost/source", "trigger https://localhost/trigger"), calls)
    }
}
