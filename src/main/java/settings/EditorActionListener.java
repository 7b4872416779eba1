package settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import br.com.misavan.chebibsismonitor.ui.features.settings.SettingsFragment;

/** The keyboard's done action on the settings form saves it, as the save menu item does. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final int kind;
    private final SettingsFragment fragment;

    public EditorActionListener(int kind, SettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        fragment.saveSettings();
        return true;
    }
}
