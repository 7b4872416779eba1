/*
 * Checks that countMetConstraints, given a work spec that needs a connected network, waits while a
 * fake network tracker reports a connection. Once the network is lost it returns
 * STOP_REASON_UNKNOWN, and the tracker stops tracking. Every executor runs its tasks at once on
 * the calling thread, so a state change reaches the tracker's listeners within the assignment that
 * makes it.
 */
package work.constraints

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import constraints.ConstraintsTracker
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import network.STOP_REASON_UNKNOWN
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConstraintTrackingTest {
    /**
     * Runs each command immediately and reports no pending work, so tracker callbacks happen
     * synchronously inside runBlocking.
     */
    private val direct = object : SerialExecutor {
        override fun execute(command: Runnable) = command.run()
        override fun hasPendingTasks() = false
    }
    /**
     * The main-thread and serial executors are the same direct executor.
     */
    private val taskExecutor = object : TaskExecutor {
        override fun getMainThreadExecutor(): Executor = direct
        override fun getSerialTaskExecutor(): SerialExecutor = direct
    }

    @Test
    fun trackingWaitsUntilTheRequiredNetworkIsLost() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var tracking = false
        val network = object : ConstraintTracker<NetworkState>(context, taskExecutor) {
            // Starts connected and validated, so the network constraint is met at first.
            override val initialState = NetworkState(true, true, false, true)
            // ConstraintTracker calls startTracking when it gains its first listener and
            // stopTracking when it loses its last, so this flag shows whether anything is
            // listening.
            override fun startTracking() { tracking = true }
            override fun stopTracking() { tracking = false }
        }
        val spec = WorkSpec("work", "Worker")
        spec.constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val tracker = ConstraintsTracker(Trackers(context, taskExecutor, networkStateTracker = network))

        // UNDISPATCHED runs the coroutine at once, up to its first suspension, before async
        // returns.
        val reason = async(start = CoroutineStart.UNDISPATCHED) { tracker.countMetConstraints(spec) }
        // On the single runBlocking thread, yield lets the counting coroutine run until it has
        // registered on the network tracker.
        while (!tracking) yield()
        // The new disconnected state is delivered to the listener directly, which lets the
        // counting coroutine finish.
        network.state = NetworkState(false, false, false, true)

        assertEquals(STOP_REASON_UNKNOWN, reason.await())
        // Once counting ends the listener is removed, and with no listeners left the tracker
        // stops.
        assertEquals(false, tracking)
    }
}
