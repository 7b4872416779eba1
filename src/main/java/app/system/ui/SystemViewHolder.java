/*
 * Row holder that binds the inflated item view through DataBinding once, when the holder is
 * created. The binding is null if the layout is not a data binding layout, and onBindViewHolder
 * checks for that.
 */
package app.system.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.BindingSystemItemBinding;

public final class SystemViewHolder extends RecyclerView.ViewHolder {
    public final BindingSystemItemBinding binding;

    public SystemViewHolder(View view) {
        super(view);
        binding = (BindingSystemItemBinding) DataBindingUtil.bind(view);
    }
}
