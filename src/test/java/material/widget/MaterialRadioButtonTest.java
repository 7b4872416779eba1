/*
 * Checks that MaterialRadioButton, told to use the theme's colors, gets a button tint whose
 * enabled and checked color is the theme's colorControlActivated, and that turning this off clears
 * the tint.
 */
package material.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import br.com.misavan.chebibsismonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialRadioButtonTest {
    @Test
    public void materialThemeTintIsAppliedAndCleared() {
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        TypedValue activated = new TypedValue();
        // With resolveRefs true, references are followed, so activated.data holds the final color
        // value.
        context.getTheme().resolveAttribute(R.attr.colorControlActivated, activated, true);
        MaterialRadioButton button = new MaterialRadioButton(context, null, 0);

        button.setUseMaterialThemeColors(true);
        // The 0 default is returned only if no state set in the tint list matches the enabled and
        // checked pair.
        int checked = button.getButtonTintList().getColorForState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(activated.data, checked);

        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
    }
}
