package alert.ringtone;

import D0.H_2;
import D0.i0_2;
import br.com.misavan.chebibsismonitor.R;
import app.binding.ItemHeaderBinding;
import databinding.ItemHeaderBindingImpl;
import model.EntityBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter: AlertAdapter
 *
 * Responsável por exibir uma lista de alertas em um RecyclerView.
 */
public final class AlertAdapter extends H_2 {
    public final AlertActionHandler onAlertClick;
    public final AlertActionHandler onAlertLongClick;
    /**
     * Null until assigned. With no list the adapter reports zero items.
     */
    public List items;

    public AlertAdapter(AlertActionHandler alertActionHandler, AlertActionHandler alertActionHandler2) {
        super();
        this.onAlertClick = alertActionHandler;
        this.onAlertLongClick = alertActionHandler2;
    }

    @Override
    public final int a() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final i0_2 f(ViewGroup viewGroup) {
        F4.h_2.e(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert, viewGroup, false);
        F4.h_2.b(inflate);
        return new AlertViewHolder(inflate);
    }

    /**
     * Skips the row when the holder has no binding or the item at that position is null.
     */
    @Override
    public final void e(i0_2 viewHolder, int i5) {
        EntityBinding entityBinding;
        ItemHeaderBinding itemHeaderBinding = ((AlertViewHolder) viewHolder).binding;
        if (itemHeaderBinding != null) {
            List list = this.items;
            if (list != null && (entityBinding = (EntityBinding) list.get(i5)) != null) {
                // Atribui o alerta ao binding gerado e agenda um novo bind
                ItemHeaderBindingImpl bindingImpl = (ItemHeaderBindingImpl) itemHeaderBinding;
                bindingImpl.l(entityBinding);
                bindingImpl.alert = entityBinding;
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(1);
                bindingImpl.j();
                itemHeaderBinding.c();
                // Listeners are replaced on every bind so a recycled holder always reports the
                // alert it currently shows, not an earlier one.
                itemHeaderBinding.container.setOnClickListener(new DispatchClickListener(this, 0, entityBinding));
                itemHeaderBinding.container.setOnLongClickListener(new AlertLongClickListener(this, entityBinding));
            }
        }
    }
}
