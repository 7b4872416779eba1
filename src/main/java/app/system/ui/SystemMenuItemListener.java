/*
 * Forwards a popup menu selection to the adapter's menu handler, along with the row's
 * SystemBinding captured when the menu opened. It returns the handler's answer as whether the
 * click was consumed.
 */
package app.system.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

public final class SystemMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final SystemAdapter adapter;
    public final SystemBinding binding;

    public SystemMenuItemListener(SystemAdapter adapter, SystemBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The cast unboxes the Boolean that MenuItemHandler.invoke returns.
        return (Boolean) adapter.onMenuCallback.invoke(item, binding);
    }
}
