/*
 * Runs the ringtone chooser dialog. It holds a list of bundled sounds whose row and icon clicks go
 * to the fragment's onClick and onPlayClick, one MediaPlayer tied to the lifecycle, and two
 * activity-result launchers. The adapter and the ringtone list are built lazily by RingtoneFactory
 * and joined in onViewCreated, and both launchers report to RingtonePickerCallback. Pausing stops
 * any sound and clears the playing flags. Destroying the view releases the player, and resuming
 * asks for audio read permission when it is missing.
 */
package alert.ringtone;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.TextListBinding;
import app.ui.listeners.ClickHandler;
import model.Ringtone;

import br.com.misavan.chebibsismonitor.R;

public final class RingtoneFragment extends DialogFragment {
   public TextListBinding binding;
   public final Lazy adapterLazy;
   public Lazy mediaPlayerLazy;
   /**
    * Columns the picker callback asks for: the file's display name and its path.
    */
   public final String[] mediaColumns;
   public final ActivityResultLauncher pickerLauncher;
   public final Lazy ringtonesLazy;
   public final ActivityResultLauncher permissionLauncher;
   public static final int ZERO;

   static {
      ZERO = 0;
      Reflection.getOrCreateKotlinClass(RingtoneFragment.class).getSimpleName();
   }

   public RingtoneFragment() {
      Function0 adapterFactory = new RingtoneFactory(this, 0);
      this.adapterLazy = LazyKt.lazy(adapterFactory);
      Function0 mediaPlayerFactory = MediaPlayerFactory.alternateInstance;
      this.mediaPlayerLazy = LazyKt.lazy(mediaPlayerFactory);
      this.mediaColumns = new String[]{"_display_name", "_data"};
      // Both launchers are registered in the constructor because registerForActivityResult must be
      // called before the fragment is created; registering later throws.
      ActivityResultContracts.StartActivityForResult pickerContract = new ActivityResultContracts.StartActivityForResult();
      ActivityResultCallback pickerCallback = new RingtonePickerCallback(this, 0);
      this.pickerLauncher = this.registerForActivityResult(pickerContract, pickerCallback);
      Function0 ringtonesFactory = new RingtoneFactory(this, 1);
      this.ringtonesLazy = LazyKt.lazy(ringtonesFactory);
      ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
      ActivityResultCallback permissionCallback = new RingtonePickerCallback(this, 1);
      this.permissionLauncher = this.registerForActivityResult(permissionContract, permissionCallback);
   }

   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The binding is kept only while the view exists; onDestroyView sets it back to null.
      TextListBinding inflated = (TextListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ringtone_list, container, false, null);
      this.binding = inflated;
      Intrinsics.checkNotNull(inflated);
      ClickHandler clickHandler = new ClickHandler(1, this);
      inflated.titleText.setOnClickListener(clickHandler);
      TextListBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
      RecyclerView listView = current.listView;
      listView.setItemAnimator(itemAnimator);
      // The divider takes its style from a theme wrapper around the list's context, not from the
      // fragment's own theme.
      listView.addItemDecoration(new DividerItemDecoration(new ContextThemeWrapper(listView.getContext(), R.style.RingtoneListDivider), DividerItemDecoration.VERTICAL));
      listView.setAdapter(this.getRingtoneAdapter());
      ViewDataBinding root = this.binding;
      Intrinsics.checkNotNull(root);
      return root.r;
   }

   public final void onDestroyView() {
      // The player is released along with the view, and a view made again gets a new one; the
      // binding is dropped so the old view is not kept alive.
      this.getMediaPlayer().release();
      this.mediaPlayerLazy = LazyKt.lazy(MediaPlayerFactory.alternateInstance);
      this.binding = null;
      super.onDestroyView();
   }

   public final void onPause() {
      super.onPause();
      // Stops and resets only when something is playing; reset returns the player to its idle
      // state so it can be set up again.
      if (this.getMediaPlayer().isPlaying()) {
         MediaPlayer mediaPlayer = this.getMediaPlayer();
         mediaPlayer.stop();
         this.getMediaPlayer().reset();
      }

      // Then clears every playing flag, in the same way as RingtoneAdapter.selectRingtone, and
      // refreshes the rows; a null list is skipped.
      RingtoneAdapter adapter = this.getRingtoneAdapter();
      List ringtones = adapter.ringtones;
      if (ringtones != null) {
         Iterable source = (Iterable)ringtones;
         Collection playing = (Collection)(new ArrayList());
         Iterator iterator = source.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            Ringtone it = (Ringtone)element;
            if (it.playing) {
               playing.add(element);
            }
         }

         ringtones = (List)playing;
         Iterator playingIterator = ringtones.iterator();

         while(playingIterator.hasNext()) {
            ((Ringtone)playingIterator.next()).playing = false;
         }

         adapter.notifyDataSetChanged();
      }

   }

   public final void onResume() {
      super.onResume();
      String permission;
      // API 33 and later use the audio media permission; older versions use the general storage
      // read permission.
      if (Build.VERSION.SDK_INT >= 33) {
         permission = "android.permission.READ_MEDIA_AUDIO";
      } else {
         permission = "android.permission.READ_EXTERNAL_STORAGE";
      }

      // 0 is PERMISSION_GRANTED, so any other result starts a request. This repeats on every
      // resume while the permission is missing, e.g. each time the user returns after denying it.
      if (ContextCompat.checkSelfPermission(this.requireContext(), permission) != 0) {
         ActivityResultLauncher launcher = this.permissionLauncher;
         launcher.launch(permission);
      }

   }

   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.requireDialog().setTitle(R.string.ringtone_list_title);
      RingtoneAdapter adapter = this.getRingtoneAdapter();
      Lazy lazy = this.ringtonesLazy;
      // The list is created on the first call and then reused, so a recreated view gets the same
      // Ringtone objects with whatever playing flags they hold.
      List ringtones = (List)lazy.getValue();
      adapter.ringtones = ringtones;
      adapter.notifyDataSetChanged();
   }

   public final MediaPlayer getMediaPlayer() {
      // The player is created on first use; after onDestroyView a new lazy yields a fresh player.
      return (MediaPlayer)this.mediaPlayerLazy.getValue();
   }

   public final RingtoneAdapter getRingtoneAdapter() {
      return (RingtoneAdapter)this.adapterLazy.getValue();
   }
}
