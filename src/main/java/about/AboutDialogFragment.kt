/*
 * Builds the about dialog from the fragment_about layout, filling its title with the app's name
 * and its body with the about text, inside a Material alert dialog with a title and one OK button.
 */
package about

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import br.com.misavan.chebibsismonitor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The about dialog: the app's name and what it does (fragment_about). */
class AboutDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null because the builder attaches the view itself through setView.
        val view = layoutInflater.inflate(R.layout.fragment_about, null)
        view.findViewById<TextView>(R.id.text_title)!!.setText(R.string.app_name)
        view.findViewById<TextView>(R.id.text_body)!!.setText(R.string.about_body)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.about_title)
            .setView(view)
            .setPositiveButton(R.string.ok_button, null)
            .create()
    }
}
