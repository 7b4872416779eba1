package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import alert.ringtone.RingtoneFragment;
import android.content.Intent;
import android.provider.MediaStore;
import app.system.ui.SystemFormDialog;

import kotlin.jvm.functions.Function0;

/**
 * Shared click listener; the variant fixed at construction picks the action: 0 runs the Function0
 * it holds, 1 (the ringtone picker's title) opens the system's audio picker, whose pick comes back
 * to the picker's result callback, 4 opens the empty system form from the system list.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int variant;
    public final Object receiver;

    public ClickHandler(int variant, Object receiver) {
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ((Function0) receiver).invoke();
                return;
            case 1:
                ((RingtoneFragment) receiver).pickerLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
                return;
            case 4: {
                FragmentManager fragmentManager = ((androidx.fragment.app.Fragment) receiver).getParentFragmentManager();
                // The tag check stops repeated taps from opening a second form dialog.
                if (fragmentManager.findFragmentByTag("systemFormDialog") == null) {
                    new SystemFormDialog().show(fragmentManager, "systemFormDialog");
                }
                return;
            }
            default:
                return;
        }
    }
}
