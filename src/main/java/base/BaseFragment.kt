package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import navigation.AppNavigator

/**
 * Base of the app's screens: the toolbar becomes the activity's action bar, and the screens reach
 * the navigation controller and the short forms of onCreateView and onViewCreated they override.
 */
abstract class BaseFragment : Fragment() {

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    open fun onViewCreated(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /** Whether the toolbar shows the up arrow: on every screen but the start one. */
    open val showsUp: Boolean get() = true

    fun setupToolbar(toolbar: Toolbar) {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(showsUp)
    }

    fun navController(): NavController = findNavController()

    fun getNavigator(): AppNavigator = AppNavigator(findNavController())
}
