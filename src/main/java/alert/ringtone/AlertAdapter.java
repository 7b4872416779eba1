/*
 * Shows a list of alert entities in a RecyclerView, inflating one item_alert row for each entry of
 * the public items list. The click and long-click handlers are supplied at construction and never
 * change. Each bind attaches new listeners that carry that row's alert to those handlers. Callers
 * assign items directly, so getItemCount and onBindViewHolder both read whatever list is current
 * at the time.
 */
package alert.ringtone;

import androidx.recyclerview.widget.RecyclerView;
import br.com.misavan.chebibsismonitor.R;
import app.binding.ItemHeaderBinding;
import app.binding.ItemDetailBinding;
import kotlin.jvm.internal.Intrinsics;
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
public final class AlertAdapter extends RecyclerView.Adapter {
    /**
     * Called through DispatchClickListener variant 0 with the bound alert when a row is tapped.
     */
    public final AlertActionHandler onAlertClick;
    /**
     * Called through AlertLongClickListener; its result is returned as the flag that says whether
     * the long click was consumed.
     */
    public final AlertActionHandler onAlertLongClick;
    /**
     * Null until assigned; a null list makes getItemCount report zero rows, so RecyclerView never
     * binds a position against it.
     */
    public List items;

    public AlertAdapter(AlertActionHandler alertActionHandler, AlertActionHandler alertActionHandler2) {
        super();
        this.onAlertClick = alertActionHandler;
        this.onAlertLongClick = alertActionHandler2;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the row's layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new AlertViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i5) {
        EntityBinding entityBinding;
        // The holder's binding comes from DataBindingUtil.bind and may be null; in that case the
        // row stays unbound.
        ItemHeaderBinding itemHeaderBinding = ((AlertViewHolder) viewHolder).binding;
        if (itemHeaderBinding != null) {
            List list = this.items;
            // Positions come from RecyclerView and must lie within items; a null entry skips the
            // whole bind, listeners included.
            if (list != null && (entityBinding = (EntityBinding) list.get(i5)) != null) {
                // Atribui o alerta ao binding gerado e agenda um novo bind
                ItemDetailBinding bindingImpl = (ItemDetailBinding) itemHeaderBinding;
                bindingImpl.l(entityBinding);
                bindingImpl.model = entityBinding;
                synchronized (bindingImpl) {
                    // Sets bit 1 of dirtyFlags while holding the binding's monitor, so the flag
                    // update does not race with a binding pass on another thread.
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(1);
                bindingImpl.j();
                itemHeaderBinding.c();
                // Listeners are replaced on every bind because recycled rows would otherwise keep
                // the listeners of the alert they showed before; the new ones capture the current
                // alert.
                itemHeaderBinding.rootLayout.setOnClickListener(new DispatchClickListener(this, 0, entityBinding));
                itemHeaderBinding.rootLayout.setOnLongClickListener(new AlertLongClickListener(this, entityBinding));
            }
        }
    }
}
