/*
 * Routes a tap on a form dialog button to the dialog it was built with, either closing it without
 * further work or handing off to its onConfirmClick handler. The dialog is captured at
 * construction, so one listener serves one dialog instance.
 */
package app.system.ui;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    // 0 = dismiss the dialog, otherwise confirm
    public final int action;
    public final SystemFormDialog dialog;

    public FragmentClickListener(SystemFormDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // Closing goes through the DialogFragment API, so no confirm logic runs on
                    // this path.
                    androidx.fragment.app.DialogFragment fragment = this.dialog;
                    fragment.dismiss();
                    return;
                }
            default:
                {
                    SystemFormDialog dialog = this.dialog;
                    dialog.onConfirmClick();
                    return;
                }
        }
    }
}
