/*
 * Touch handler for the ringtone field of the alert form that treats a finger lift over the
 * field's right drawable as a tap on an icon. That tap opens the ringtone list dialog under a
 * fixed tag unless a fragment with that tag is already attached, and the event is consumed. Any
 * other touch returns false, so the text field keeps its normal behavior.
 */
package alert.ringtone;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.NotificationEditBinding;

/**
 * RingtoneTouchListener
 *
 * Ao tocar no ícone à direita do campo de ringtone, abre o diálogo
 * com a lista de ringtones (se ele ainda não estiver aberto).
 */
public final class RingtoneTouchListener implements View.OnTouchListener {
    public final NotificationEditBinding binding;
    public final AlertFormFragment fragment;

    public RingtoneTouchListener(NotificationEditBinding notificationEditBinding, AlertFormFragment alertFormFragment) {
        this.binding = notificationEditBinding;
        this.fragment = alertFormFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NotificationEditBinding notificationEditBinding = this.binding;
        Intrinsics.checkNotNullParameter(notificationEditBinding, "$this_run");
        AlertFormFragment alertFormFragment = this.fragment;
        Intrinsics.checkNotNullParameter(alertFormFragment, "this$0");
        // 1 is MotionEvent.ACTION_UP, so the dialog opens when the finger is lifted, not when it
        // presses.
        if (motionEvent.getAction() == 1) {
            TextInputEditText textInputEditText = notificationEditBinding.subtitleInput;
            // Index 2 of getCompoundDrawables is the right drawable, which must be set on the
            // field. For example, with a right edge of 1000 and an icon 64 wide, a raw X of 936 or
            // more counts as a tap on the icon.
            if (motionEvent.getRawX() >= textInputEditText.getRight() - textInputEditText.getCompoundDrawables()[2].getBounds().width()) {
                DialogFragment ringtoneFragment = new RingtoneFragment();
                FragmentManager fragmentManager = alertFormFragment.getParentFragmentManager();
                String fragmentTag = "ringtoneListDialog";
                // The tag lookup keeps repeated taps from stacking several dialogs while one is
                // already showing.
                if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                    ringtoneFragment.show(fragmentManager, fragmentTag);
                }
                // The tap is consumed even when the dialog already exists, so the field does not
                // react to it as well.
                return true;
            }
        }
        return false;
    }
}
