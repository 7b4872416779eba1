package app.ui.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import alert.ringtone.RingtoneFragment;

/**
 * A screen's click on one of its views; variant picks the screen and target. 1: the ringtone
 * picker's title, which opens the system's audio picker; the pick comes back to the picker's
 * result callback.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ClickHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.variant) {
            case 1: {
                RingtoneFragment fragment = (RingtoneFragment) this.target;
                fragment.pickerLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
                break;
            }
        }
    }
}
