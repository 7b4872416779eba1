package text.bidi;

import androidx.core.text.TextDirectionHeuristicCompat;

import java.nio.CharBuffer;

/**
 * A text direction heuristic: the algorithm's answer, or the default direction when there is no
 * algorithm or it finds no strong character.
 */
final class DirectionHeuristic implements TextDirectionHeuristicCompat {
    private final DirectionAlgorithm algorithm;
    private final boolean defaultIsRtl;

    DirectionHeuristic(DirectionAlgorithm algorithm, boolean defaultIsRtl) {
        this.algorithm = algorithm;
        this.defaultIsRtl = defaultIsRtl;
    }

    @Override
    public boolean isRtl(char[] array, int start, int count) {
        return isRtl(CharBuffer.wrap(array), start, count);
    }

    @Override
    public boolean isRtl(CharSequence cs, int start, int count) {
        if (algorithm == null) {
            return defaultIsRtl;
        }
        int result = algorithm.checkRtl(cs, start, count);
        return result == DirectionAlgorithm.UNKNOWN ? defaultIsRtl : result == DirectionAlgorithm.RTL;
    }
}
