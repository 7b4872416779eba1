package alert.ringtone;

import android.view.View;

import model.EntityBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * AlertLongClickListener
 * Trata o clique longo em um item do AlertAdapter, repassando o alerta
 * ao handler de clique longo e devolvendo o resultado dele.
 */
public final class AlertLongClickListener implements View.OnLongClickListener {
    public final AlertAdapter adapter;
    public final EntityBinding alert;

    public AlertLongClickListener(AlertAdapter alertAdapter, EntityBinding entityBinding) {
        this.adapter = alertAdapter;
        this.alert = entityBinding;
    }

    /**
     * Returns the handler's result. Returning true consumes the long press, so the container's
     * normal click listener does not also fire.
     */
    @Override
    public final boolean onLongClick(View view) {
        AlertAdapter alertAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(alertAdapter, "this$0");
        EntityBinding entityBinding = this.alert;
        return (Boolean) alertAdapter.onAlertLongClick.j(entityBinding);
    }
}
