/*
 * Holds one ringtone row and the data binding attached to its view, which the adapter fills on
 * each bind.
 */
package alert.ringtone;

import androidx.databinding.DataBindingUtil;

import android.view.View;

import app.binding.ItemIconBinding;

public final class RingtoneViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ItemIconBinding binding;

   public RingtoneViewHolder(View itemView) {
      super(itemView);
      this.binding = (ItemIconBinding)DataBindingUtil.bind(itemView);
   }
}
