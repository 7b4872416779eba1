/*
 * Checks that unicodeWrap surrounds text whose direction opposes the formatter's context with
 * embedding and mark characters, and leaves matching text and null unchanged. Also checks entry
 * and exit directions for text that contains embeddings.
 */
package text.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BidiFormatterTest {
    @Test
    public void wrapsTextWhoseDirectionDiffersFromTheContext() {
        String hebrew = "\u05e9\u05dc\u05d5\u05dd";
        // In a left-to-right context, the right-to-left text sits between U+202B and U+202C, with
        // a U+200E mark on each side.
        assertEquals("\u200e\u202b" + hebrew + "\u202c\u200e",
                BidiFormatter.DEFAULT_LTR_INSTANCE.unicodeWrap(hebrew).toString());
        assertEquals("\u200f\u202aabc\u202c\u200f", BidiFormatter.DEFAULT_RTL_INSTANCE.unicodeWrap("abc").toString());
        assertEquals("abc", BidiFormatter.DEFAULT_LTR_INSTANCE.unicodeWrap("abc").toString());
        assertNull(BidiFormatter.DEFAULT_LTR_INSTANCE.unicodeWrap(null));
    }

    @Test
    public void embeddingMarksDecideTheEntryAndExitDirection() {
        // Entry direction follows the opening embedding: 1 after U+202B, -1 after U+202A.
        assertEquals(1, BidiFormatter.getEntryDirection("\u202babc\u202c"));
        assertEquals(-1, BidiFormatter.getEntryDirection("\u202a\u05d0\u202c x"));
        // Exit direction follows the closing embedding, even though the text starts with Latin
        // letters.
        assertEquals(1, BidiFormatter.getExitDirection("abc\u202b\u05d0\u202c"));
        // Digits alone give 0 here.
        assertEquals(0, BidiFormatter.getExitDirection("123"));
    }
}
