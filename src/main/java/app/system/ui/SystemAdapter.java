package app.system.ui;

import D0.H_2;
import D0.i0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.BindingSystemItemBinding;
import app.callback.FunctionCallback;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import java.util.List;

public final class SystemAdapter extends H_2 {
    public List systems;
    public final FunctionCallback onClickCallback;
    public final FunctionCallback onAccessCallback;
    public final MenuItemHandler onMenuCallback;

    public SystemAdapter(FunctionCallback onClickCallback, FunctionCallback onAccessCallback, MenuItemHandler onMenuCallback) {
        this.onClickCallback = onClickCallback;
        this.onAccessCallback = onAccessCallback;
        this.onMenuCallback = onMenuCallback;
    }

    @Override
    public final int a() {
        List systems = this.systems;
        // A null list counts as zero rows.
        return systems != null ? systems.size() : 0;
    }

    @Override
    public final void e(i0_2 holder, int position) {
        BindingSystemItemBinding itemBinding = ((SystemViewHolder) holder).binding;
        // With a null binding, list or item, the row keeps its old content and listeners.
        if (itemBinding != null) {
            List systems = this.systems;
            if (systems != null) {
                SystemBinding binding = (SystemBinding) systems.get(position);
                if (binding != null) {
                    itemBinding.setViewModel(binding);
                    // Applies the item immediately so a recycled row does not show its previous
                    // data.
                    itemBinding.executePendingBindings();
                    // Codes 0, 1 and 2 select the cases in SystemClickListener.
                    itemBinding.btnClick.setOnClickListener(new SystemClickListener(this, binding, 0));
                    itemBinding.btnAccessAddress.setOnClickListener(new SystemClickListener(this, binding, 1));
                    itemBinding.btnMenu.setOnClickListener(new SystemClickListener(this, binding, 2));
                }
            }
        }
    }

    @Override
    public final i0_2 f(ViewGroup parent) {
        // Not attached here; the recycler adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427392, parent, false);
        return new SystemViewHolder(view);
    }
}
