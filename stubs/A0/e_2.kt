// Stand-in for the Privacy Sandbox measurement manager (androidx.privacysandbox.ads, not on Maven
// Central): the calls the measurement repository makes; a platform or a test supplies the body.
package A0

import android.net.Uri
import android.view.InputEvent

abstract class e_2 {
    /** The measurement API's state: 0 disabled, 1 enabled. */
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)
}
