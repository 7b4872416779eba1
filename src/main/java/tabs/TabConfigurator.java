/*
 * Gives each tab its title, read from the fragment's string resources, when a TabLayoutMediator
 * configures the tabs.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.system.SystemTabFragment;

/** Titles of the system tabs (variant 10): overview, history and alerts, in page order. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int variant;
    public final SystemTabFragment fragment;

    public TabConfigurator(int variant, SystemTabFragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets the overview title and 1 the history title, and every later position,
        // e.g. 2 or 5, gets the alerts title.
        int title = position == 0 ? R.string.tab_overview : position == 1 ? R.string.tab_history : R.string.tab_alerts;
        tab.setText(this.fragment.getString(title));
    }
}
