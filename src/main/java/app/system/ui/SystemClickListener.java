/*
 * Handles taps on the three buttons of one system row by calling the adapter's callbacks with that
 * row's SystemBinding. The menu button opens a PopupMenu anchored on the tapped view. Its
 * selections go through SystemMenuItemListener to the adapter's menu callback, MenuItemHandler.
 */
package app.system.ui;

import android.view.View;
import android.widget.PopupMenu;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

import br.com.misavan.chebibsismonitor.R;

public final class SystemClickListener implements View.OnClickListener {
    // 0 = item click, 1 = open the system address, otherwise show the item menu
    public final int action;
    public final SystemAdapter adapter;
    public final SystemBinding binding;

    public SystemClickListener(SystemAdapter adapter, SystemBinding binding, int action) {
        this.action = action;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    adapter.onClickCallback.invoke(binding);
                    return;
                }
            case 1:
                {
                    // The access callback receives only the row's address, not the whole binding.
                    adapter.onAccessCallback.invoke(binding.getUrl());
                    return;
                }
            default:
                {
                    // Anchoring on the tapped view places the popup beside the menu button of that
                    // row.
                    PopupMenu menu = new PopupMenu(view.getContext(), view);
                    menu.inflate(R.menu.system_item_menu);
                    menu.setOnMenuItemClickListener(new SystemMenuItemListener(adapter, binding));
                    menu.show();
                    return;
                }
        }
    }
}
