/*
 * Checks that FragmentException keeps the fragment and message it was given and refuses a null
 * fragment, and that the first entry of ResourceIds.ids is the swipe-refresh spinner background
 * attribute.
 */
package fragment.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.Fragment;

import app.res.ResourceIds;

import br.com.misavan.chebibsismonitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentExceptionTest {
    @Test
    public void exceptionNamesItsFragmentAndResourceIdsHoldTheSpinnerBackgroundAttr() {
        Fragment fragment = new Fragment();
        FragmentException exception = new FragmentException(fragment, "not attached");
        assertSame(fragment, exception.fragment);
        assertEquals("not attached", exception.getMessage());
        // A null fragment is rejected with NullPointerException at construction.
        assertThrows(NullPointerException.class, () -> new FragmentException(null, "no fragment"));

        assertEquals(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor, ResourceIds.ids[0]);
    }
}
