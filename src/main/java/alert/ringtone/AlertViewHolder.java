package alert.ringtone;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import app.binding.ItemHeaderBinding;

import android.view.View;

/**
 * AlertViewHolder
 *
 * Classe que representa a unidade visual individual de um alerta na RecyclerView.
 * Guarda o binding associado à view do item.
 */
public final class AlertViewHolder extends RecyclerView.ViewHolder {
    /**
     * AlertAdapter checks this for null and skips binding the row when it is.
     */
    public final ItemHeaderBinding binding;

    public AlertViewHolder(View view) {
        super(view);
        this.binding = (ItemHeaderBinding) DataBindingUtil.bind(view);
    }
}
