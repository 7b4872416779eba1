package text.bidi;

/**
 * Decides a text's direction by its first strong character (or embedding/override mark).
 */
final class DirectionAlgorithm {
    static final int RTL = 0;
    static final int LTR = 1;
    static final int UNKNOWN = 2;

    static final DirectionAlgorithm INSTANCE = new DirectionAlgorithm();

    // RTL or LTR for the first strong character of cs[start, start + count), UNKNOWN when none is.
    int checkRtl(CharSequence cs, int start, int count) {
        for (int i = start; i < start + count; i++) {
            switch (Character.getDirectionality(cs.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    return LTR;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    return RTL;
                default:
                    break;
            }
        }
        return UNKNOWN;
    }
}
