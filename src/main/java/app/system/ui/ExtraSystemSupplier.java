/*
 * Lazily supplies one of two values for the form dialog, chosen by the action code: the system
 * code stored in the dialog's arguments, or a Koin parameter holder wrapping the dialog's current
 * system code. Both branches read the dialog when invoke runs, not when the supplier is built.
 */
package app.system.ui;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtraSystemSupplier extends Lambda implements Function0 {
    // 0 = system code from the arguments, otherwise the view model parameters
    public final int action;
    public final SystemFormDialog dialog;

    public ExtraSystemSupplier(SystemFormDialog dialog, int action) {
        super(0);
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        SystemFormDialog dialog = this.dialog;
        switch (action) {
            case 0:
                {
                    BaseBundle arguments = dialog.getArguments();
                    // This is null when the dialog has no arguments bundle or the bundle has no
                    // "extraSystem" entry.
                    return arguments != null ? arguments.getString("extraSystem") : null;
                }
            default:
                {
                    // The holder gets a one-element mutable list, so the receiving side sees
                    // exactly one parameter.
                    Object[] parameters = {(String) dialog.systemCode.getValue()};
                    return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(parameters), null);
                }
        }
    }
}
