package tabs;

import android.os.Bundle;
import android.view.View;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.system.SystemTabFragment;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemBinding;

/**
 * The add button of a system's tabs: on the alert tab (2) it opens the alert form for a new alert
 * of this system, whose code goes under "systemCode".
 */
public final class AlertFormOpener implements View.OnClickListener {
    public final SystemTabFragment fragment;
    public final SystemBinding system;

    public AlertFormOpener(SystemTabFragment fragment, SystemBinding system) {
        this.fragment = fragment;
        this.system = system;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.binding == null || this.fragment.binding.pager.getCurrentItem() != 2) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("systemCode", this.system.getCode());
        this.fragment.navController().navigate(R.id.action_navigation_system_to_navigation_alert_form, arguments);
    }
}
