package text.bidi;

/**
 * Walks a text by code point and gives each one's Character.DIRECTIONALITY_* value.
 */
final class DirectionalityEstimator {
    /** The directionality of every char below U+0700, looked up once. */
    static final byte[] DIRECTIONALITY_CACHE = new byte[0x700];

    static {
        for (int i = 0; i < DIRECTIONALITY_CACHE.length; i++) {
            DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
        }
    }

    final CharSequence text;
    final int textLength;
    int charIndex;
    char dirTypeCurrent;

    DirectionalityEstimator(CharSequence text) {
        this.text = text;
        this.textLength = text.length();
    }

    // Steps back over the code point before charIndex (a surrogate pair as one) and returns its
    // directionality.
    byte previousDirectionality() {
        dirTypeCurrent = text.charAt(charIndex - 1);
        if (Character.isLowSurrogate(dirTypeCurrent)) {
            int codePoint = Character.codePointBefore(text, charIndex);
            charIndex -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        charIndex--;
        return dirTypeCurrent < '\u0700' ? DIRECTIONALITY_CACHE[dirTypeCurrent] : Character.getDirectionality(dirTypeCurrent);
    }
}
