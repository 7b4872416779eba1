/*
 * Binds log models to item_log rows for a RecyclerView. The caller sets items and then notifies
 * the adapter. Each bind puts the row's model into its data binding and attaches a click that
 * passes the model to onItemClick.
 */
package entity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListBinding
import app.ui.model.EntityUiModel
import br.com.misavan.chebibsismonitor.R

/** The rows of the history (item_log); a click on a row hands its log to onItemClick. */
class EntityAdapter(@JvmField val onItemClick: (EntityUiModel) -> Unit) : RecyclerView.Adapter<EntityAdapter.Holder>() {
    /**
     * Replaced as a whole by the screen. Setting it does not redraw, so the caller must call a
     * notify method.
     */
    var items: List<EntityUiModel> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    /**
     * Inflates through DataBindingUtil so that getBinding in onBindViewHolder finds the binding.
     * The !! there depends on this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate<ItemListBinding>(LayoutInflater.from(parent.context), R.layout.item_log, parent, false).root)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = DataBindingUtil.getBinding<ItemListBinding>(holder.itemView)!!
        binding.model = item
        // Applies the new model at once, so a recycled row never shows its previous log for a
        // frame.
        binding.invalidateAll()
        binding.executePendingBindings()
        // Set on every bind so the click captures this position's item and not the row's earlier
        // one.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
