/*
 * Checks that TextParams equality and hashing compare the paint's text size, the direction
 * heuristic and the third constructor argument, and do not depend on which paint instance is
 * passed.
 */
package text.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextParamsTest {
    /**
     * Each call builds a new TextPaint, so the equality below cannot rest on the paints being the
     * same object.
     */
    private static TextPaint paint(float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint;
    }

    @Test
    public void equalParamsOfDistinctPaintsAreEqualAndHashAlike() {
        TextParams params = new TextParams(paint(14f), TextDirectionHeuristics.LTR, 1, 0);
        TextParams same = new TextParams(paint(14f), TextDirectionHeuristics.LTR, 1, 0);

        assertEquals(params, same);
        assertEquals(params.hashCode(), same.hashCode());
        // This line and the two after it each change exactly one argument: the text size, then the
        // third argument, then the direction.
        assertNotEquals(params, new TextParams(paint(16f), TextDirectionHeuristics.LTR, 1, 0));
        assertNotEquals(params, new TextParams(paint(14f), TextDirectionHeuristics.LTR, 2, 0));
        assertNotEquals(params, new TextParams(paint(14f), TextDirectionHeuristics.RTL, 1, 0));
    }
}
