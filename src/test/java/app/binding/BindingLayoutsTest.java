/*
 * Inflates every data-binding layout of the app through DataBindingUtil and checks that each
 * yields its expected binding class, with every view and nested binding field filled in. It then
 * checks a form that uses two-way binding and the generated mapper's tag checks. The LAYOUTS table
 * pairs each layout id with the exact binding class expected for it.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import br.com.misavan.chebibsismonitor.DataBinderMapperImpl;
import br.com.misavan.chebibsismonitor.R;
import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemFormBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    /**
     * A themed context, so that layouts using AppCompat or Material widgets can inflate outside an
     * activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

    /** activity_main hosts the navigation graph, so only an activity inflates it (AppStartTest). */
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_alarm, binding.ActivityAlarmBinding.class},
        {R.layout.fragment_about, WebPageBinding.class},
        {R.layout.fragment_alert_form, NotificationEditBindingImpl.class},
        {R.layout.fragment_alert_list, RecyclerScreenBindingImpl.class},
        {R.layout.fragment_cash_balance_list, RecyclerPanelBindingImpl.class},
        {R.layout.fragment_log_list, RecyclerListBindingImpl.class},
        {R.layout.fragment_ringtone_list, TextListBindingImpl.class},
        {R.layout.fragment_settings, PagesFormBindingImpl.class},
        {R.layout.fragment_system_form, SystemFormBindingImpl.class},
        {R.layout.fragment_system_list, ListBindingImpl.class},
        {R.layout.fragment_system_tab, ToolbarTabsPagerBinding.class},
        {R.layout.item_alert, ItemDetailBinding.class},
        {R.layout.item_cash_balance, ItemSummaryBinding.class},
        {R.layout.item_log, ItemRecordBinding.class},
        {R.layout.item_ringtone, binding.ItemRingtoneBinding.class},
        {R.layout.item_system, binding.ItemSystemBinding.class},
        {R.layout.item_system_log, binding.ItemSystemLogBinding.class},
    };

    /** Each layout inflates through DataBindingUtil and the mapper into its binding, every view found. */
    @Test
    public void everyLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        for (Object[] layout : LAYOUTS) {
            // A parent is passed so the root's layout parameters resolve, but the root is not
            // attached to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], new FrameLayout(
                    inflater.getContext()), false);
            String name = ((Class<?>) layout[1]).getSimpleName();
            // assertSame on the class requires the exact binding class, not a subclass or another
            // layout's binding.
            assertSame(name, layout[1], binding.getClass());
            // bind on a root that is already bound returns the binding stored on that root instead
            // of making a new one, so getting the same object back shows the root carries this
            // binding.
            assertSame(name, binding, DataBindingUtil.bind(binding.getRoot()));
            // getFields returns the public fields, inherited ones included. The fields typed as a
            // view or a nested binding that are neither static nor declared on ViewDataBinding
            // itself are the generated references, and each must be non-null.
            for (Field field : binding.getClass().getFields()) {
                boolean viewField = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                if (viewField && !Modifier.isStatic(field.getModifiers()) && field.getDeclaringClass() != ViewDataBinding.class) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            // Executing the bindings must leave no work pending.
            binding.executePendingBindings();
            assertTrue(name, !binding.hasPendingBindings());
        }
    }

    /** A value set on a binding shows in its view after executePendingBindings, and an edit goes back. */
    @Test
    public void boundValueShowsAndEditGoesBack() {
        SystemFormBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_system_form, null, false);
        SystemFormBinding form = new SystemFormBinding();
        form.setCode("4711");
        form.setUser("ana");
        // Setting the field directly bypasses any setter, so invalidateAll marks every expression
        // dirty before executePendingBindings writes them to the views.
        binding.binding = form;
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals("4711", binding.codeInput.getText().toString());
        assertEquals("ana", binding.userInput.getText().toString());

        // Typing into the password field writes straight back to the form through two-way binding,
        // with no executePendingBindings needed.
        binding.passwordInput.setText("secret");
        assertEquals("secret", form.getPassword());
    }

    /** The mapper checks the root's tag: none, another layout's, and an unmapped layout id. */
    @Test
    public void mapperRejectsWrongTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(inflater.getContext());
        try {
            mapper.getDataBinder(view, R.layout.item_log);
            fail("untagged view bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A tag that names item_alert is refused for item_log, and the error message quotes the
        // tag it received.
        view.setTag("layout/item_alert_0");
        try {
            mapper.getDataBinder(view, R.layout.item_log);
            fail("view of another layout bound");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for item_log is invalid. Received: layout/item_alert_0", e.getMessage());
        }
        // A layout id the app's mapper does not know, here a library layout, yields null instead
        // of an error.
        assertNull(mapper.getDataBinder(view, R.layout.abc_list_menu_item_layout));
        // getLayoutId maps a root tag back to its layout id.
        assertEquals(R.layout.item_system_log, mapper.getLayoutId("layout/item_system_log_0"));
    }
}
