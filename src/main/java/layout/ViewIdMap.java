/*
 * Maps each binding layout's root tag to its layout resource id. It is filled once in the static
 * initializer when the class loads and read by key afterwards. A tag absent from the map has no id
 * here, so a new binding layout needs its own entry.
 */
package layout;

import java.util.HashMap;

import br.com.misavan.chebibsismonitor.R;

/** The layout id for each binding layout's root tag, as DataBinderMapperImpl.getLayoutId reads it. */
public final class ViewIdMap {
    /**
     * Keys have the form layout/<name>_0, the tag data binding puts on a layout's root view. The
     * capacity of 18 is the number of entries put below.
     */
    public static final HashMap<String, Integer> ids = new HashMap<>(18);

    static {
        ids.put("layout/activity_alarm_0", R.layout.activity_alarm);
        ids.put("layout/activity_main_0", R.layout.activity_main);
        ids.put("layout/fragment_about_0", R.layout.fragment_about);
        ids.put("layout/fragment_alert_form_0", R.layout.fragment_alert_form);
        ids.put("layout/fragment_alert_list_0", R.layout.fragment_alert_list);
        ids.put("layout/fragment_cash_balance_list_0", R.layout.fragment_cash_balance_list);
        ids.put("layout/fragment_log_list_0", R.layout.fragment_log_list);
        ids.put("layout/fragment_ringtone_list_0", R.layout.fragment_ringtone_list);
        ids.put("layout/fragment_settings_0", R.layout.fragment_settings);
        ids.put("layout/fragment_system_form_0", R.layout.fragment_system_form);
        ids.put("layout/fragment_system_list_0", R.layout.fragment_system_list);
        ids.put("layout/fragment_system_tab_0", R.layout.fragment_system_tab);
        ids.put("layout/item_alert_0", R.layout.item_alert);
        ids.put("layout/item_cash_balance_0", R.layout.item_cash_balance);
        ids.put("layout/item_log_0", R.layout.item_log);
        ids.put("layout/item_ringtone_0", R.layout.item_ringtone);
        ids.put("layout/item_system_0", R.layout.item_system);
        ids.put("layout/item_system_log_0", R.layout.item_system_log);
    }

    /**
     * No instances; the map is reached only statically.
     */
    private ViewIdMap() {
    }
}
