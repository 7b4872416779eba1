/*
 * Forwards a click on a ringtone row to one of the adapter's two callbacks, chosen by the action
 * code given at construction.
 */
package alert.ringtone;

import android.view.View;

import model.Ringtone;

public final class RingtoneClickListener implements View.OnClickListener {
   public final int action;
   public final RingtoneAdapter adapter;
   public final Ringtone ringtone;

   public RingtoneClickListener(RingtoneAdapter adapter, Ringtone ringtone, int action) {
      this.action = action;
      this.adapter = adapter;
      this.ringtone = ringtone;
   }

   public void onClick(View view) {
      // 0: row click, otherwise: play button
      switch (this.action) {
         case 0:
            this.adapter.onClickCallback.invoke(this.ringtone);
            break;
         // Any code other than 0, not just 1, goes to the play callback.
         default:
            this.adapter.onPlayClickCallback.invoke(this.ringtone);
      }

   }
}
