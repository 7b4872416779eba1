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

import app.binding.TextListBinding;
import app.ui.listeners.ClickHandler;
import W1.Ringtone;

/**
 * Shows the built-in ringtones and lets the user preview one, pick one, or pick an audio file from
 * storage.
 */
public final class RingtoneFragment extends k0.r_2 {
   public TextListBinding binding;
   public final s4.j_2 adapterLazy;
   public final s4.j_2 mediaPlayerLazy;
   public final String[] mediaColumns;
   public final k0.s_2 pickerLauncher;
   public final s4.j_2 ringtonesLazy;
   public final k0.s_2 permissionLauncher;
   public static final int ZERO;

   static {
      ZERO = 0;
      F4.q_2.a(RingtoneFragment.class).c();
   }

   /**
    * Both launchers are registered in the constructor, before any lifecycle callback runs.
    */
   public RingtoneFragment() {
      E4.a_2 adapterFactory = new RingtoneFactory(this, 0);
      this.adapterLazy = new s4.j_2(adapterFactory);
      E4.a_2 mediaPlayerFactory = MediaPlayerFactory.INSTANCE;
      this.mediaPlayerLazy = new s4.j_2(mediaPlayerFactory);
      // The picker callback reads these columns by name, so their order does not matter, but both
      // must be present.
      this.mediaColumns = new String[]{"_display_name", "_data"};
      f.a_2 pickerContract = new f.a_2(2);
      e.b_2 pickerCallback = new RingtonePickerCallback(this, 0);
      this.pickerLauncher = this.Q(pickerContract, pickerCallback);
      E4.a_2 ringtonesFactory = new RingtoneFactory(this, 1);
      this.ringtonesLazy = new s4.j_2(ringtonesFactory);
      f.a_2 permissionContract = new f.a_2(1);
      e.b_2 permissionCallback = new RingtonePickerCallback(this, 1);
      this.permissionLauncher = this.Q(permissionContract, permissionCallback);
   }

   public final View C(LayoutInflater inflater, ViewGroup container) {
      F4.h_2.e(inflater, "inflater");
      TextListBinding inflated = (TextListBinding)Y.k_2.e(inflater, 2131427380, container, false, null);
      this.binding = inflated;
      F4.h_2.b(inflated);
      ClickHandler clickHandler = new ClickHandler(1, this);
      inflated.titleText.setOnClickListener(clickHandler);
      TextListBinding current = this.binding;
      F4.h_2.b(current);
      D0.j_2 itemAnimator = new D0.j_2();
      RecyclerView listView = current.listView;
      listView.setItemAnimator(itemAnimator);
      listView.i(new D0.k_2(new m.d_2(listView.getContext(), 2131952196)));
      // The adapter comes from a lazy field, so a recreated view reuses the same adapter and its
      // list.
      listView.setAdapter(this.getRingtoneAdapter());
      Y.k_2 root = this.binding;
      F4.h_2.b(root);
      return root.r;
   }

   public final void D() {
      // The player is released along with the view, and the binding is dropped so the old view is
      // not kept alive.
      this.getMediaPlayer().release();
      this.binding = null;
      this.T = true;
   }

   public final void I() {
      this.T = true;
      // The player is stopped and reset only while it is playing.
      if (this.getMediaPlayer().isPlaying()) {
         MediaPlayer mediaPlayer = this.getMediaPlayer();
         mediaPlayer.stop();
         this.getMediaPlayer().reset();
      }

      RingtoneAdapter adapter = this.getRingtoneAdapter();
      List ringtones = adapter.ringtones;
      // All playing flags are cleared, so the list shows nothing playing when the user comes back.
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

         adapter.c();
      }

   }

   public final void J() {
      this.T = true;
      String permission;
      // From API 33, audio access uses READ_MEDIA_AUDIO. Older versions use READ_EXTERNAL_STORAGE.
      if (Build.VERSION.SDK_INT >= 33) {
         permission = "android.permission.READ_MEDIA_AUDIO";
      } else {
         permission = "android.permission.READ_EXTERNAL_STORAGE";
      }

      // A non-zero result means not granted. The request is launched only then.
      if (F.h_2.a(this.S(), permission) != 0) {
         k0.s_2 launcher = this.permissionLauncher;
         launcher.a(permission);
      }

   }

   public final void N(View view) {
      F4.h_2.e(view, "view");
      this.Z().setTitle(2131886393);
      RingtoneAdapter adapter = this.getRingtoneAdapter();
      s4.j_2 lazy = this.ringtonesLazy;
      // The lazy list returns the same instance on every view creation, so playing flags survive
      // view recreation.
      List ringtones = (List)lazy.getValue();
      adapter.ringtones = ringtones;
      adapter.c();
   }

   public final MediaPlayer getMediaPlayer() {
      return (MediaPlayer)this.mediaPlayerLazy.getValue();
   }

   public final RingtoneAdapter getRingtoneAdapter() {
      return (RingtoneAdapter)this.adapterLazy.getValue();
   }
}
