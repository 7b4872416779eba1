/*
 * Shows a list of Ringtone items in a RecyclerView, with each row filled through a data binding.
 * Clicks on a row or its icon reach the two callbacks through RingtoneClickListener, with action 0
 * for the row and 1 for the icon. The list is assigned from outside and may be null, in which case
 * the adapter shows no rows. selectRingtone leaves only the given ringtone flagged as playing.
 */
package alert.ringtone;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.IconItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.binding.ItemIconBinding;
import kotlin.jvm.internal.Intrinsics;
import model.Ringtone;

import br.com.misavan.chebibsismonitor.R;

public final class RingtoneAdapter extends RecyclerView.Adapter {
   public List ringtones;
   public final AlertActionHandler onClickCallback;
   public final AlertActionHandler onPlayClickCallback;

   public RingtoneAdapter(AlertActionHandler onClickCallback, AlertActionHandler onPlayClickCallback) {
      this.onClickCallback = onClickCallback;
      this.onPlayClickCallback = onPlayClickCallback;
   }

   public final int getItemCount() {
      List ringtones = this.ringtones;
      return ringtones != null ? ringtones.size() : 0;
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ItemIconBinding binding = ((RingtoneViewHolder)viewHolder).binding;
      // Nothing is bound when the holder has no binding or the slot holds null.
      if (binding != null) {
         List ringtones = this.ringtones;
         if (ringtones != null) {
            Ringtone ringtone = (Ringtone)ringtones.get(position);
            if (ringtone != null) {
               // bind the ringtone to the row
               IconItemBinding bindingImpl = (IconItemBinding)binding;
               bindingImpl.model = ringtone;
               synchronized (bindingImpl) {
                  bindingImpl.mDirtyFlags |= 1L;
               }
               bindingImpl.notifyPropertyChanged(15);
               bindingImpl.j();
               binding.c();
               // Listeners are replaced on every bind, so a recycled row reports the ringtone it
               // now shows rather than the one it showed before.
               binding.rootLayout.setOnClickListener(new RingtoneClickListener(this, ringtone, 0));
               binding.iconView.setOnClickListener(new RingtoneClickListener(this, ringtone, 1));
            }
         }
      }

   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.item_ringtone, parent, false);
      Intrinsics.checkNotNull(view);
      return new RingtoneViewHolder(view);
   }

   public final void selectRingtone(Ringtone ringtone) {
      Intrinsics.checkNotNullParameter(ringtone, "ringtone");
      List ringtones = this.ringtones;
      if (ringtones != null) {
         Iterable source = (Iterable)ringtones;
         // Clears the playing flag on every ringtone that has it, then sets it on the given one.
         // Example: with row 2 playing, selecting row 5 leaves just row 5 playing. Does nothing
         // when the list is null.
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

         ringtone.playing = true;
         // Refreshes all rows, since both the old and the new playing rows change.
         this.notifyDataSetChanged();
      }
   }
}
