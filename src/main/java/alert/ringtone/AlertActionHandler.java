package alert.ringtone;

import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import br.com.misavan.chebibsismonitor.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import W1.Ringtone;

/**
 * A reference to a list screen's handler, called with the row's item. kind picks the handler:
 * 2 the ringtone picker's onClick (hands the ringtone back to the alert form under
 * "extraAlertRingtone" and closes the picker), 3 its onPlayClick (starts or stops the ringtone's
 * preview).
 */
public final class AlertActionHandler extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public AlertActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.kind) {
            case 2: {
                RingtoneFragment fragment = (RingtoneFragment) getBoundReceiver();
                FragmentKt.setFragmentResult(fragment, "ringtoneListRequestKey", BundleKt.bundleOf(new Pair("extraAlertRingtone", item)));
                fragment.dismiss();
                break;
            }
            case 3: {
                RingtoneFragment fragment = (RingtoneFragment) getBoundReceiver();
                Ringtone ringtone = (Ringtone) item;
                MediaPlayer player = fragment.getMediaPlayer();
                // The row's button toggles its preview: a playing one is stopped, any other one
                // replaces whatever played before.
                if (ringtone.playing) {
                    player.stop();
                    player.reset();
                    ringtone.playing = false;
                    fragment.getRingtoneAdapter().notifyDataSetChanged();
                    break;
                }
                try {
                    player.reset();
                    player.setDataSource(fragment.requireContext(), ringtone.uri);
                    player.prepare();
                    player.start();
                    player.setOnCompletionListener(new CompletionListener(1, fragment));
                    fragment.getRingtoneAdapter().selectRingtone(ringtone);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.failed_to_play_ringtone), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
