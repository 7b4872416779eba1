/*
 * Backs a RecyclerView of systems. Each row is bound from a SystemBinding in the systems list, and
 * its three buttons get SystemClickListener instances that forward to the callbacks given at
 * construction. setSystems replaces the whole list at once, redraws every row and then runs the
 * optional refresh callback. Rows inflate item_system and are wrapped in a SystemViewHolder, whose
 * data binding may be null.
 */
package app.system.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.BindingSystemItemBinding;
import app.callback.FunctionCallback;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import java.util.List;

import br.com.misavan.chebibsismonitor.R;

public final class SystemAdapter extends RecyclerView.Adapter {
    /**
     * This is null until setSystems is first called, and getItemCount reports zero until then.
     */
    public List systems;
    public final FunctionCallback onClickCallback;
    public final FunctionCallback onAccessCallback;
    public final MenuItemHandler onMenuCallback;
    /**
     * This is set after construction and may stay null, in which case setSystems skips the
     * notification.
     */
    public kotlin.jvm.functions.Function0 onRefreshCallback;

    public SystemAdapter(FunctionCallback onClickCallback, FunctionCallback onAccessCallback, MenuItemHandler onMenuCallback) {
        this.onClickCallback = onClickCallback;
        this.onAccessCallback = onAccessCallback;
        this.onMenuCallback = onMenuCallback;
    }

    public final void setOnRefreshCallback(kotlin.jvm.functions.Function0 callback) {
        this.onRefreshCallback = callback;
    }

    // Shows a new list and tells the refresh callback the list is up to date.
    public final void setSystems(List systems) {
        this.systems = systems;
        // This rebinds every row, without per-item change animations.
        notifyDataSetChanged();
        if (onRefreshCallback != null) {
            onRefreshCallback.invoke();
        }
    }

    @Override
    public final int getItemCount() {
        List systems = this.systems;
        return systems != null ? systems.size() : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        BindingSystemItemBinding itemBinding = ((SystemViewHolder) holder).binding;
        // A row is left untouched if its view has no data binding or its list entry is null, so it
        // keeps its old content and listeners.
        if (itemBinding != null) {
            List systems = this.systems;
            if (systems != null) {
                SystemBinding binding = (SystemBinding) systems.get(position);
                if (binding != null) {
                    itemBinding.setViewModel(binding);
                    itemBinding.executePendingBindings();
                    // New listeners are attached on every bind, so a recycled row never keeps
                    // listeners for the system it showed before.
                    itemBinding.btnClick.setOnClickListener(new SystemClickListener(this, binding, 0));
                    itemBinding.btnAccessAddress.setOnClickListener(new SystemClickListener(this, binding, 1));
                    itemBinding.btnMenu.setOnClickListener(new SystemClickListener(this, binding, 2));
                }
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system, parent, false);
        return new SystemViewHolder(view);
    }
}
