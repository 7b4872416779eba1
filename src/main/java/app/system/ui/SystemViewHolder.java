package app.system.ui;

import D0.i0_2;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.BindingSystemItemBinding;

public final class SystemViewHolder extends i0_2 {
    public final BindingSystemItemBinding binding;

    public SystemViewHolder(View view) {
        super(view);
        // SystemAdapter null-checks this binding before filling the row.
        binding = (BindingSystemItemBinding) DataBindingUtil.bind(view);
    }
}
