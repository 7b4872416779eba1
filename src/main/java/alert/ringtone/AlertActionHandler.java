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

import model.Ringtone;
import model.EntityBinding;

/**
 * A reference to a list screen's handler, called with the row's item. variant picks the handler:
 * 0 the alert list's onClick, 1 its onLongClick (its answer says whether the long press was
 * taken); 2 the ringtone picker's onClick (hands the ringtone back to the alert form under
 * "extraAlertRingtone" and closes the picker), 3 its onPlayClick (starts or stops the ringtone's
 * preview).
 */
public final class AlertActionHandler extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public AlertActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object item) {
        return j(item);
    }

    public final Object j(Object item) {
        switch (this.variant) {
            case 0:
                ((LogListFragment) this.receiver).onClick((EntityBinding) item);
                return Unit.INSTANCE;
            case 1:
                return ((LogListFragment) this.receiver).onLongClick((EntityBinding) item);
            case 2: {
                RingtoneFragment fragment = (RingtoneFragment) this.receiver;
                FragmentKt.setFragmentResult(fragment, "ringtoneListRequestKey", BundleKt.bundleOf(new Pair("extraAlertRingtone", item)));
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                RingtoneFragment fragment = (RingtoneFragment) this.receiver;
                Ringtone ringtone = (Ringtone) item;
                MediaPlayer player = fragment.getMediaPlayer();
                // The row's button toggles its preview: a playing one is stopped, any other one
                // replaces whatever played before.
                if (ringtone.playing) {
                    player.stop();
                    player.reset();
                    ringtone.playing = false;
                    fragment.getRingtoneAdapter().notifyDataSetChanged();
                    return Unit.INSTANCE;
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
                return Unit.INSTANCE;
            }
        }
    }
}
