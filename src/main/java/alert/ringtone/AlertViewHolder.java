package alert.ringtone;

import D0.i0_2;
import Y.d_2;
import app.binding.ItemHeaderBinding;

import android.view.View;

/**
 * AlertViewHolder
 *
 * Classe que representa a unidade visual individual de um alerta na RecyclerView.
 * Guarda o binding associado à view do item.
 */
public final class AlertViewHolder extends i0_2 {
    /**
     * AlertAdapter checks this for null and skips binding the row when it is.
     */
    public final ItemHeaderBinding binding;

    public AlertViewHolder(View view) {
        super(view);
        this.binding = (ItemHeaderBinding) d_2.a(view);
    }
}
