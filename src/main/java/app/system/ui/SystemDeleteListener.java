/*
 * Positive-button listener for the delete confirmation built in MenuItemHandler. When clicked, it
 * launches a DeleteSystemTask for the held system in the list view model's scope. The fragment and
 * system are captured when the confirmation is built.
 */
package app.system.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SystemDeleteListener implements DialogInterface.OnClickListener {
    public final SystemListFragment fragment;
    public final SystemBinding system;

    public SystemDeleteListener(SystemListFragment fragment, SystemBinding system) {
        this.fragment = fragment;
        this.system = system;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SystemListFragment fragment = this.fragment;
        SystemBinding system = this.system;
        // The view model is looked up when the button is clicked, not when the listener is
        // created.
        SystemListViewModel viewModel = fragment.getViewModel();
        // The which argument is ignored because, in MenuItemHandler, this listener is attached
        // only to the positive button.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DeleteSystemTask(viewModel, system, null));
    }
}
