/*
 * Handles a selection in a system row's popup menu by switching on the item id, with the list
 * fragment as the bound receiver. Edit opens the form dialog for the row's code. Move-up launches
 * a SystemCodeTask in the list view model's scope. Open-URL starts a view intent for the row's
 * address. Delete shows a confirmation whose positive button hands off to SystemDeleteListener.
 * The returned boolean tells the popup whether the click was consumed.
 */
package app.system.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelKt;

import br.com.misavan.chebibsismonitor.ui.features.system.SystemListFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.FunctionReferenceImpl;

import br.com.misavan.chebibsismonitor.R;

public final class MenuItemHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        MenuItem item = (MenuItem) p0;
        SystemBinding binding = (SystemBinding) p1;
        // The receiver is the object passed to the constructor; SystemListFactory passes the list
        // fragment, and any other type makes this cast throw.
        SystemListFragment fragment = (SystemListFragment) this.receiver;
        int itemId = item.getItemId();
        boolean handled = false;
        switch (itemId) {
            case R.id.menu_system_edit:
                {
                    String code = binding.getCode();
                    SystemFormDialog dialog = new SystemFormDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("extraSystem", code);
                    dialog.setArguments(bundle);
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    // If a dialog with this tag is already attached, nothing new is shown, so a
                    // quick double tap opens only one form; the click still counts as handled.
                    if (fragmentManager.findFragmentByTag("systemFormDialog") == null) {
                        dialog.show(fragmentManager, "systemFormDialog");
                    }
                    handled = true;
                    break;
                }
            case R.id.menu_system_move_up:
                {
                    SystemListViewModel viewModel = fragment.getViewModel();
                    String code = binding.getCode();
                    // The task runs in the view model scope, so it keeps going after the menu
                    // closes and is cancelled only when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SystemCodeTask(viewModel, code, null));
                    handled = true;
                    break;
                }
            case R.id.menu_system_open_url:
                {
                    Uri uri = Uri.parse(binding.getUrl());
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    handled = true;
                    break;
                }
            case R.id.menu_system_delete:
                {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    builder.setTitle(R.string.system_delete_title);
                    builder.setMessage(R.string.system_delete_message);
                    SystemDeleteListener deleteListener = new SystemDeleteListener(fragment, binding);
                    builder.setPositiveButton(R.string.delete_button, deleteListener);
                    // With no listener on the negative button, cancelling only closes the
                    // confirmation and deletes nothing.
                    builder.setNegativeButton(R.string.cancel_button, null);
                    builder.create().show();
                    handled = true;
                    break;
                }
            default:
                // Ids not listed above leave handled false, so the popup treats the click as not
                // consumed.
                break;
        }
        return handled;
    }

    /**
     * SystemListFactory builds this with arity 2, the fragment as receiver and flags 0.
     */
    public MenuItemHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
