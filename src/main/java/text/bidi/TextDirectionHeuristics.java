/*
 * Four shared TextDirectionHeuristicCompat instances built from DirectionHeuristic. Both
 * FIRSTSTRONG ones pass a null algorithm, both LOCALE ones share DirectionAlgorithm.INSTANCE, and
 * each pair differs only by its boolean.
 */
package text.bidi;

import androidx.core.text.TextDirectionHeuristicCompat;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionHeuristicCompat FIRSTSTRONG_LTR;
    public static final TextDirectionHeuristicCompat FIRSTSTRONG_RTL;
    public static final TextDirectionHeuristicCompat LOCALE;
    public static final TextDirectionHeuristicCompat LOCALE_RTL;

    static {
        DirectionAlgorithm localeAlgorithm = DirectionAlgorithm.INSTANCE;
        FIRSTSTRONG_LTR = new DirectionHeuristic((DirectionAlgorithm) null, false);
        FIRSTSTRONG_RTL = new DirectionHeuristic((DirectionAlgorithm) null, true);
        LOCALE = new DirectionHeuristic(localeAlgorithm, false);
        LOCALE_RTL = new DirectionHeuristic(localeAlgorithm, true);
    }
}
