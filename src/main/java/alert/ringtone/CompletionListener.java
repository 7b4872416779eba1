/*
 * Callback for the end of playback, in which variant decides what target is. Variant 0 treats
 * target as an alert and clears its playing flag. Any other value treats it as a RingtoneFragment,
 * clears the playing flag of every ringtone in its adapter and redraws the list.
 */
package alert.ringtone;

import android.media.MediaPlayer;

import java.util.Iterator;
import java.util.List;

import model.EntityBinding;
import model.RingtoneItem;

/**
 * Implementação: CompletionListener
 *
 * Listener que responde à finalização da reprodução de áudio:
 * marca o alerta como parado ou limpa o estado de reprodução da lista de ringtones.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Decides how target is cast; a target of the wrong type fails with a ClassCastException when
     * playback completes.
     */
    public final int variant;
    public final Object target;

    public CompletionListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                EntityBinding entityBinding = (EntityBinding) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityBinding, "$alert");
                entityBinding.setPlaying(false);
                return;
            default:
                RingtoneFragment ringtoneFragment = (RingtoneFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneFragment, "this$0");
                RingtoneAdapter ringtoneAdapter = ringtoneFragment.getRingtoneAdapter();
                List list = ringtoneAdapter.ringtones;
                // A null ringtone list means no rows are shown, so nothing needs resetting or
                // redrawing.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RingtoneItem) it.next()).playing = false;
                    }
                    // Any row may have changed, so the whole list is refreshed rather than a
                    // single item.
                    ringtoneAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
