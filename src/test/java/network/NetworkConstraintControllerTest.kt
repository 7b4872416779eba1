/*
 * Checks how NetworkConstraintController turns a constraint set into states. With no callback
 * reporting a network it gives ConstraintsNotMet with the connectivity stop reason. A capability
 * change carrying internet gives ConstraintsMet and removes its callback. A set with no network
 * requirement gives an empty flow, and the 50 ms timeout keeps the first case short.
 */
package network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.Constraints
import androidx.work.NetworkType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkConstraintControllerTest {
    @Test
    fun networkRequestReportsItsCallbackOrTimesOut() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val controller = NetworkConstraintController(manager, timeoutMs = 50)
        val connected = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        assertEquals(ConstraintsNotMet(STOP_REASON_CONSTRAINT_CONNECTIVITY), controller.track(connected).first())
        // UNDISPATCHED runs track up to its first suspension right away, and the loop below yields
        // until its network callback is registered with the shadow manager.
        val state = async(start = CoroutineStart.UNDISPATCHED) { controller.track(connected).first() }
        while (shadowOf(manager).networkCallbacks.isEmpty()) yield()
        val network = manager.activeNetwork!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, internet)
        // The callback is invoked by hand with internet capability, standing for the system
        // reporting the change.
        shadowOf(manager).networkCallbacks.single().onCapabilitiesChanged(network, internet)
        assertEquals(ConstraintsMet, state.await())
        // Once first has its value the flow is cancelled, and the callback is gone from the
        // manager.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
        assertEquals(emptyList<ConstraintsState>(), controller.track(Constraints.NONE).toList())
        assertTrue(context.isNetworkAvailable())
    }
}
