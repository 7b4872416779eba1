/*
 * Each instance is tied to one SystemFormBindingImpl and to one field index fixed at construction.
 * onChange reads the current text of that field's input and passes it to the matching setter on
 * the binding's form model. When the form model is null, the edit is read and then dropped without
 * error.
 */
package app.binding;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemFormBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

/* Copies one edited field back into the form model: 0 = code, 1 = password, otherwise user. */
public final class SystemFieldListener implements InverseBindingListener {
    /**
     * Only 0 and 1 are matched exactly; any other value, such as 2 or -1, is treated as the user
     * field.
     */
    public final int index;
    public final SystemFormBindingImpl binding;

    public SystemFieldListener(SystemFormBindingImpl systemFormBindingImpl, int i) {
        this.index = i;
        this.binding = systemFormBindingImpl;
    }

    @Override
    public final void onChange() {
        switch (this.index) {
            case 0: {
                SystemFormBindingImpl target = this.binding;
                // The text is read before the null check, so it is fetched even when it ends up
                // unused.
                String code = TextViewBindingAdapter.getTextString(target.codeInput);
                SystemFormBinding form = target.binding;
                if (form != null) {
                    form.setCode(code);
                    return;
                }
                return;
            }
            case 1: {
                SystemFormBindingImpl target = this.binding;
                String password = TextViewBindingAdapter.getTextString(target.passwordInput);
                SystemFormBinding form = target.binding;
                if (form != null) {
                    form.setPassword(password);
                    return;
                }
                return;
            }
            default: {
                SystemFormBindingImpl target = this.binding;
                String user = TextViewBindingAdapter.getTextString(target.userInput);
                SystemFormBinding form = target.binding;
                if (form != null) {
                    form.setUser(user);
                    return;
                }
                return;
            }
        }
    }
}
