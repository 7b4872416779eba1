/*
 * Shows one system's figures and cash boxes in a list that is redrawn from each state of its view
 * model, which is built with the code of the "system" argument. Each state sets the loading bar
 * and error text, gives the cash boxes to the adapter and redraws all rows. The adapter puts a
 * text header and the main and administrative cash totals before the cash boxes, all taken from
 * that same argument.
 */
package overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSummaryBinding
import app.binding.RecyclerPanelBinding
import app.binding.values.ValueBindingAdapters
import base.BaseFragment
import br.com.misavan.chebibsismonitor.R
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import summary.PointModel

/**
 * The first tab of a system: its name, last log date and occupancy, then its main and
 * administrative cash and its cash boxes with their balances.
 */
class OverviewFragment : BaseFragment() {
    /**
     * Cleared in onDestroyView so no view is held after it is gone, which means any reader must
     * allow null.
     */
    private var binding: RecyclerPanelBinding? = null
    /**
     * Read on first use, and a missing "system" argument throws at the !!.
     */
    private val system: SystemBinding by lazy { requireArguments().getParcelable<SystemBinding>("system")!! }
    private val viewModel: OverviewViewModel by viewModel { parametersOf(system.code) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflated = DataBindingUtil.inflate<RecyclerPanelBinding>(inflater, R.layout.fragment_cash_balance_list, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View) {
        val adapter = CashBalanceAdapter(system)
        // The !! relies on onCreateView having set binding before this runs.
        binding!!.listView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val panel = binding ?: return@collect
                // The bar shows only while LOADING and the text only on ERROR; a null error
                // message leaves the text empty.
                panel.loadingBar.visibility = if (state.status == OverviewStatus.LOADING) View.VISIBLE else View.GONE
                panel.emptyText.visibility = if (state.status == OverviewStatus.ERROR) View.VISIBLE else View.GONE
                panel.emptyText.text = state.error?.message
                adapter.cashBoxes = state.cashBoxes
                adapter.notifyDataSetChanged()
            }
        }
    }
}

/** Rows of the overview: a header with the system's figures, its two cash totals, its cash boxes. */
class CashBalanceAdapter(private val system: SystemBinding) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var cashBoxes: List<PointModel> = emptyList()

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Three fixed rows come first, so two cash boxes give 5 rows and an empty list still gives 3.
     */
    override fun getItemCount() = 3 + cashBoxes.size

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) Holder(TextView(parent.context).also { it.setPadding(32, 32, 32, 32) })
        else Holder(DataBindingUtil.inflate<ItemSummaryBinding>(LayoutInflater.from(parent.context), R.layout.item_cash_balance, parent, false).root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (position == 0) {
            val header = holder.itemView as TextView
            // The date is bound into the header first so that its resulting text can be read back
            // as the last-log line before the whole text is replaced. Occupancy is scaled by 100,
            // so 0.42 is passed as 42.0.
            ValueBindingAdapters.bindDate(header, system.lastLogDate)
            header.text = listOf(
                context.getString(R.string.overview_name, system.name),
                context.getString(R.string.overview_last_log, header.text ?: ""),
                context.getString(R.string.overview_occupancy, system.currentOccupation, system.currentOccupancyPercentage * 100)
            ).joinToString("\n")
            return
        }
        // Rows 1 and 2 are built afresh from the system's balances. Later rows are offset by 3, so
        // position 4 shows cashBoxes[1].
        val row = when (position) {
            1 -> PointModel().also { it.name = context.getString(R.string.overview_main_cash); it.value = system.mainCashBalance }
            2 -> PointModel().also { it.name = context.getString(R.string.overview_administrative_cash); it.value = system.administrativeCashBalance }
            else -> cashBoxes[position - 3]
        }
        // The !! holds because every non-header row was inflated through DataBindingUtil. Binding
        // now rather than at the next frame keeps a recycled row from showing its old model.
        val item = DataBindingUtil.getBinding<ItemSummaryBinding>(holder.itemView)!!
        item.model = row
        item.invalidateAll()
        item.executePendingBindings()
    }
}
