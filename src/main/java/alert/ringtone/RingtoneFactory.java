/*
 * Builds one of two values for RingtoneFragment's lazy fields, chosen by the action code. Code 0
 * makes the adapter whose callbacks lead back into the fragment, and any other code makes the
 * fixed list of bundled ringtones. A kotlin Lazy runs invoke only once, so each value is created
 * once per fragment instance.
 */
package alert.ringtone;

import android.content.Context;

import android.net.Uri;

import model.Ringtone;

import br.com.misavan.chebibsismonitor.R;

public final class RingtoneFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int action;
   public final RingtoneFragment fragment;

   public RingtoneFactory(RingtoneFragment fragment, int action) {
      super(0);
      this.action = action;
      this.fragment = fragment;
   }

   public final Object invoke() {
      // 0: the adapter, otherwise: the built-in ringtone list
      switch (this.action) {
         case 0:
            RingtoneFragment fragment = this.fragment;
            // The two handlers, built for the fragment's onClick and onPlayClick, become the
            // adapter's row-click and play-click callbacks, in that order.
            AlertActionHandler onClick = new AlertActionHandler(1, fragment, RingtoneFragment.class, "onClick", "onClick(Lcom/example/sampleapp/ui/features/alert/binding/RingtoneBinding;)V", 0, 2);
            AlertActionHandler onPlayClick = new AlertActionHandler(1, fragment, RingtoneFragment.class, "onPlayClick", "onPlayClick(Lcom/example/sampleapp/ui/features/alert/binding/RingtoneBinding;)V", 0, 3);
            return new RingtoneAdapter(onClick, onPlayClick);
         default:
            // Builds 25 ringtones, none playing, each pointing at a raw resource of this app.
            // requireContext throws if the fragment is not attached, so this must run while it is,
            // as it does in onViewCreated. asList gives a fixed-size list backed by the array, so
            // entries can be changed but not added or removed.
            return kotlin.collections.ArraysKt.asList(new Ringtone[]{
               new Ringtone("Alarm 1", rawUri(this.fragment.requireContext(), R.raw.alarm_1), false),
               new Ringtone("Alarm 2", rawUri(this.fragment.requireContext(), R.raw.alarm_2), false),
               new Ringtone("Alarm 3", rawUri(this.fragment.requireContext(), R.raw.alarm_3), false),
               new Ringtone("Alarm 4", rawUri(this.fragment.requireContext(), R.raw.alarm_4), false),
               new Ringtone("Alarm 5", rawUri(this.fragment.requireContext(), R.raw.alarm_5), false),
               new Ringtone("Alarm 6", rawUri(this.fragment.requireContext(), R.raw.alarm_6), false),
               new Ringtone("Alarm 7", rawUri(this.fragment.requireContext(), R.raw.alarm_7), false),
               new Ringtone("Alarm 8", rawUri(this.fragment.requireContext(), R.raw.alarm_8), false),
               new Ringtone("Android Sound 1", rawUri(this.fragment.requireContext(), R.raw.android_sound_1), false),
               new Ringtone("Android Sound 2", rawUri(this.fragment.requireContext(), R.raw.android_sound_2), false),
               new Ringtone("Android Sound 3", rawUri(this.fragment.requireContext(), R.raw.android_sound_3), false),
               new Ringtone("Android Sound 4", rawUri(this.fragment.requireContext(), R.raw.android_sound_4), false),
               new Ringtone("Android Sound 5", rawUri(this.fragment.requireContext(), R.raw.android_sound_5), false),
               new Ringtone("Android Sound 6", rawUri(this.fragment.requireContext(), R.raw.android_sound_6), false),
               new Ringtone("Android Sound 7", rawUri(this.fragment.requireContext(), R.raw.android_sound_7), false),
               new Ringtone("Android Sound 8", rawUri(this.fragment.requireContext(), R.raw.android_sound_8), false),
               new Ringtone("iPhone Sound 1", rawUri(this.fragment.requireContext(), R.raw.iphone_sound_1), false),
               new Ringtone("iPhone Sound 2", rawUri(this.fragment.requireContext(), R.raw.iphone_sound_2), false),
               new Ringtone("iPhone Sound 3", rawUri(this.fragment.requireContext(), R.raw.iphone_sound_3), false),
               new Ringtone("iPhone Sound 4", rawUri(this.fragment.requireContext(), R.raw.iphone_sound_4), false),
               new Ringtone("iPhone Sound 5", rawUri(this.fragment.requireContext(), R.raw.iphone_sound_5), false),
               new Ringtone("Old Phone", rawUri(this.fragment.requireContext(), R.raw.old_phone), false),
               new Ringtone("Phone Ringing", rawUri(this.fragment.requireContext(), R.raw.phone_ringing), false),
               new Ringtone("Police Siren", rawUri(this.fragment.requireContext(), R.raw.police_siren), false),
               new Ringtone("Police Siren 2", rawUri(this.fragment.requireContext(), R.raw.police_siren_2), false)});
      }
   }

   /** The address of one of the app's raw sounds, which a MediaPlayer can open. */
   static Uri rawUri(Context context, int resId) {
      return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
   }
}
