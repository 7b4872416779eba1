package alert.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.ItemIconBinding;
import br.com.misavan.chebibsismonitor.R;
import W1.Ringtone;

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

    private AppCompatActivity showPicker(RingtoneFragment picker) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        picker.show(activity.getSupportFragmentManager(), "ringtoneListDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheRingtonesPreviewsOneAndHandsThePickBack() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        RingtoneFragment picker = new RingtoneFragment();
        AppCompatActivity activity = showPicker(picker);
        Ringtone[] picked = new Ringtone[1];
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.setFragmentResultListener("ringtoneListRequestKey", activity,
                (key, bundle) -> picked[0] = bundle.getParcelable("extraAlertRingtone"));

        RecyclerView list = picker.binding.listView;
        assertEquals(25, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        ItemIconBinding row = ((RingtoneViewHolder) list.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("Alarm 2", row.labelView.getText().toString());

        Ringtone second = (Ringtone) picker.getRingtoneAdapter().ringtones.get(1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, second.uri), new ShadowMediaPlayer.MediaInfo(500, 0));
        row.iconView.performClick();
        assertTrue(second.playing);
        assertTrue(picker.getMediaPlayer().isPlaying());

        row.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alarm 2", picked[0].statusText);
        assertEquals(second.uri, picked[0].uri);
        assertFalse(picker.isAdded());
    }

    @Test
    public void aDeniedStoragePermissionShowsItsMessage() {
        AppCompatActivity activity = showPicker(new RingtoneFragment());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
