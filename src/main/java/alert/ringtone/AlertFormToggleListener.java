/*
 * Reacts to the alert-type toggle group in the alert form. When the notification button becomes
 * checked, it clears the name field, sets the form model's log level to LOG and shows the name
 * layout. When the alarm button becomes checked, it writes a fixed marker into the name field,
 * sets the level to TIME and hides the layout. Unchecking a button, or a check on any other button
 * id, changes nothing.
 */
package alert.ringtone;

import com.google.android.material.button.MaterialButtonToggleGroup;
import android.text.Editable;
import android.view.View;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.NotificationEditBinding;
import model.EntityBinding;
import model.LogLevelType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggle Listener: AlertFormToggleListener
 *
 * Trata a troca do tipo de alerta no grupo de botões do formulário.
 * Atualiza o tipo do alerta e a visibilidade do campo conforme a opção marcada.
 */
public final class AlertFormToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final NotificationEditBinding binding;
    public final AlertFormFragment fragment;

    public AlertFormToggleListener(NotificationEditBinding notificationEditBinding, AlertFormFragment alertFormFragment) {
        this.binding = notificationEditBinding;
        this.fragment = alertFormFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int i5, boolean z4) {
        NotificationEditBinding notificationEditBinding = this.binding;
        Intrinsics.checkNotNullParameter(notificationEditBinding, "$this_run");
        AlertFormFragment alertFormFragment = this.fragment;
        Intrinsics.checkNotNullParameter(alertFormFragment, "this$0");
        // nameLayout is shown for notifications and hidden for alarms, whose name is fixed text.
        View textInputLayout = notificationEditBinding.nameLayout;
        TextInputEditText textInputEditText = notificationEditBinding.nameInput;
        switch (i5) {
            case R.id.mode_notification_btn:
                // Only the button that has just become checked acts; the callback for the button
                // being unchecked falls through to return.
                if (z4) {
                    Editable text = textInputEditText.getText();
                    if (text != null) {
                        // Clearing the field removes the alarm marker that an earlier TIME
                        // selection may have written there.
                        text.clear();
                    }
                    // Reads the model through the fragment's current binding, which must be
                    // non-null while the view exists; otherwise the null check throws.
                    NotificationEditBinding formBinding = alertFormFragment.binding;
                    Intrinsics.checkNotNull(formBinding);
                    EntityBinding entityBinding = formBinding.viewModel;
                    if (entityBinding != null) {
                        entityBinding.logLevel = LogLevelType.LOG;
                        // Notifies data-binding observers of the changed property so the bound
                        // views refresh.
                        entityBinding.notifyPropertyChanged(2);
                    }
                    // 0 is View.VISIBLE.
                    textInputLayout.setVisibility(0);
                    return;
                }
                return;
            case R.id.mode_alarm_btn:
                if (z4) {
                    // Alarm mode uses a fixed name, so the field is filled in for the user instead
                    // of being left for input.
                    textInputEditText.setText("#[inactivity]");
                    NotificationEditBinding formBinding2 = alertFormFragment.binding;
                    Intrinsics.checkNotNull(formBinding2);
                    EntityBinding entityBinding2 = formBinding2.viewModel;
                    if (entityBinding2 != null) {
                        entityBinding2.logLevel = LogLevelType.TIME;
                        entityBinding2.notifyPropertyChanged(2);
                    }
                    // 8 is View.GONE, so the hidden layout takes up no space.
                    textInputLayout.setVisibility(8);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
