package alert.ringtone;

import D0.i0_2;

import android.view.View;

import app.binding.ItemIconBinding;

/**
 * The binding is fetched from the inflated row once, when the holder is built.
 */
public final class RingtoneViewHolder extends i0_2 {
   public final ItemIconBinding binding;

   public RingtoneViewHolder(View itemView) {
      super(itemView);
      this.binding = (ItemIconBinding)Y.d_2.a(itemView);
   }
}
