/*
 * Lazy supplier of MediaPlayer instances with looping turned off, so a sound plays once and then
 * completes, which lets a completion listener fire. Both shared instances create a new, separate
 * player on every invoke call, and both variants set up the player the same way.
 */
package alert.ringtone;

import kotlin.jvm.internal.Lambda;
import android.media.MediaPlayer;

/**
 * Fábrica de MediaPlayer para o Ringtone.
 *
 * Cria, de forma lazy, um MediaPlayer sem repetição.
 */
public final class MediaPlayerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Each instance makes a fresh player per call, so sharing these static objects does not mean
     * sharing a player.
     */
    public static final MediaPlayerFactory alternateInstance = new MediaPlayerFactory(0, 1);
    public static final MediaPlayerFactory defaultInstance = new MediaPlayerFactory(0, 0);
    public final int variant;

    public MediaPlayerFactory(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        MediaPlayer mediaPlayer;
        switch (this.variant) {
            case 0:
                MediaPlayer mediaPlayer2 = new MediaPlayer();
                mediaPlayer2.setLooping(false);
                return mediaPlayer2;
            default:
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setLooping(false);
                return mediaPlayer;
        }
    }
}
