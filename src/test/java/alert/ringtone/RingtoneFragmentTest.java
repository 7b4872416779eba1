/*
 * Drives the ringtone picker dialog inside a Robolectric activity. The tests cover listing and
 * previewing ringtones, returning a pick as a fragment result, picking an audio file through
 * ACTION_PICK and a test content provider, and the message shown when storage permission is
 * denied. Each pick arrives on the activity's fragment manager under the key
 * ringtoneListRequestKey, as the parcelable extraAlertRingtone.
 */
package alert.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.ItemIconBinding;
import br.com.misavan.chebibsismonitor.R;
import model.Ringtone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingtoneFragmentTest {

    /**
     * Starts an activity and shows the picker as a dialog, then runs the main looper's queue so
     * that the show transaction commits and the picker's view exists before the caller touches it.
     */
    private AppCompatActivity showPicker(RingtoneFragment picker) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, because AppCompat widgets need an
        // AppCompat theme when they are created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        picker.show(activity.getSupportFragmentManager(), "ringtoneListDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The picker's list, measured and laid out so that its rows are bound. */
    private static RecyclerView laidOutList(RingtoneFragment picker) {
        RecyclerView list = picker.binding.listView;
        // The list gets exact bounds of 480 by 2000 pixels, since without this pass
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void listsTheRingtonesPreviewsOneAndHandsThePickBack() {
        Application app = ApplicationProvider.getApplicationContext();
        // With the audio permission already granted, the picker does not ask for it, unlike in
        // aDeniedStoragePermissionShowsItsMessage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        RingtoneFragment picker = new RingtoneFragment();
        AppCompatActivity activity = showPicker(picker);
        Ringtone[] picked = new Ringtone[1];
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.setFragmentResultListener("ringtoneListRequestKey", activity,
                (key, bundle) -> picked[0] = bundle.getParcelable("extraAlertRingtone"));

        RecyclerView list = laidOutList(picker);
        assertEquals(25, list.getAdapter().getItemCount());
        ItemIconBinding row = ((RingtoneViewHolder) list.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("Alarm 2", row.labelView.getText().toString());

        Ringtone second = (Ringtone) picker.getRingtoneAdapter().ringtones.get(1);
        // The shadow player needs a registered MediaInfo before it can use a source.
        // MediaInfo(500, 0) gives a 500 ms duration and no preparation delay, so preparing
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, second.uri), new ShadowMediaPlayer.MediaInfo(500, 0));
        // Tapping the icon previews the ringtone, so the ringtone is marked as playing and the
        // picker's player starts.
        row.iconView.performClick();
        assertTrue(second.playing);
        assertTrue(picker.getMediaPlayer().isPlaying());

        // Tapping the row picks the ringtone, and once the looper has run, the result has reached
        // the listener and the dialog is gone.
        row.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alarm 2", picked[0].statusText);
        assertEquals(second.uri, picked[0].uri);
        assertFalse(picker.isAdded());
    }

    /** A view made again, as on a return from the back stack, previews with a player it may use. */
    @Test
    public void aViewMadeAgainStillPreviews() {
        Application app = ApplicationProvider.getApplicationContext();
        RingtoneFragment picker = new RingtoneFragment();
        FragmentManager fm = showPicker(picker).getSupportFragmentManager();
        MediaPlayer released = picker.getMediaPlayer();
        // Detaching and then attaching, each committed at once, destroys the picker's view and
        // builds it again.
        fm.beginTransaction().detach(picker).commitNow();
        fm.beginTransaction().attach(picker).commitNow();

        RecyclerView list = laidOutList(picker);
        Ringtone first = (Ringtone) picker.getRingtoneAdapter().ringtones.get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, first.uri), new ShadowMediaPlayer.MediaInfo(500, 0));
        ((RingtoneViewHolder) list.findViewHolderForAdapterPosition(0)).binding.iconView.performClick();
        // A different player instance shows that the new view did not reuse the player kept from
        // the first view.
        assertNotSame(released, picker.getMediaPlayer());
        assertTrue(picker.getMediaPlayer().isPlaying());
    }

    /** The audio file query that answers a pick, read by the picker. */
    public static class AudioProvider extends ContentProvider {
        /**
         * The cursor is static so the test can reach it after the picker has used it, and since
         * each query replaces it, it holds the latest one.
         */
        static MatrixCursor cursor;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // One row with a display name and a file path, the two values the test expects back as
            // the pick's label and uri.
            cursor = new MatrixCursor(new String[] {"_display_name", "_data"});
            cursor.addRow(new Object[] {"Sirene", "/sdcard/Music/sirene.mp3"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedAudioFileGoesBackAndItsQueryIsClosed() {
        Robolectric.setupContentProvider(AudioProvider.class, "audio.test");
        RingtoneFragment picker = new RingtoneFragment();
        AppCompatActivity activity = showPicker(picker);
        Ringtone[] picked = new Ringtone[1];
        activity.getSupportFragmentManager().setFragmentResultListener("ringtoneListRequestKey", activity,
                (key, bundle) -> picked[0] = bundle.getParcelable("extraAlertRingtone"));

        // Tapping the title starts an ACTION_PICK activity for a result, and the test answers it
        // with a content URI of the provider.
        picker.binding.titleText.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://audio.test/media/1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sirene", picked[0].statusText);
        // The pick's uri is the _data file path parsed as a Uri, not the content URI that was
        // picked.
        assertEquals(Uri.parse("/sdcard/Music/sirene.mp3"), picked[0].uri);
        // The picker has to close its query cursor once it has read the row.
        assertTrue(AudioProvider.cursor.isClosed());
    }

    @Test
    public void aDeniedStoragePermissionShowsItsMessage() {
        AppCompatActivity activity = showPicker(new RingtoneFragment());
        // With no permission granted, showing the picker requests READ_MEDIA_AUDIO straight away.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);

        // Answering the request as denied, through the activity, makes the picker show the
        // storage_permission_denied toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
