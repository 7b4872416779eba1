/*
 * Checks that DataStoreUpdater's data flow emits the stored value first and then each newer one,
 * using a preferences store in a temporary directory.
 */
package datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataStoreUpdaterTest {
    @Test
    fun dataEmitsTheStartValueOnceThenTheNewerOne() = runBlocking {
        val dir = Files.createTempDirectory("store").toFile()
        val store = PreferenceDataStoreFactory.create { File(dir, "t.preferences_pb") }
        val key = intPreferencesKey("n")
        store.edit { it[key] = 1 }
        val started = CompletableDeferred<Unit>()
        // started completes on the first emission and later completions do nothing, so the edit to
        // 2 happens only after the collector has seen 1.
        val values = async {
            DataStoreUpdater(store).data.onEach { started.complete(Unit) }.take(2).toList()
        }
        started.await()
        store.edit { it[key] = 2 }
        // take(2) ends collection after the values 1 and 2; the timeout stops the test from
        // hanging if the second value never comes.
        assertEquals(listOf(1, 2), withTimeout(5000) { values.await() }.map { it[key] })
    }
}
