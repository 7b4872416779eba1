/*
 * Wraps a string in directional marks for placing it inside text of a given direction. unicodeWrap
 * takes the string's overall direction from the LOCALE heuristic and adds embedding characters
 * when that differs from the formatter's context. It also puts LRM_STRING or RLM_STRING before and
 * after the string, chosen by a first-strong heuristic together with getEntryDirection and
 * getExitDirection. Those two scan the text through a DirectionalityEstimator and return 1 for
 * right-to-left, -1 for left-to-right, or 0 when nothing decides.
 */
package text.bidi;

import androidx.core.text.TextDirectionHeuristicCompat;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * Shared instances for a left-to-right and a right-to-left context. The only state is the
     * final isRtlContext, so they can be reused freely.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true);

    static {
        TextDirectionHeuristicCompat localeHeuristic = TextDirectionHeuristics.LOCALE;
        StringBuilder sb = new StringBuilder();
        sb.append((char) 8206);
        LRM_STRING = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append((char) 8207);
        RLM_STRING = sb2.toString();
    }

    public final boolean isRtlContext;

    public BidiFormatter(boolean isRtlContext) {
        TextDirectionHeuristicCompat ltrHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        this.isRtlContext = isRtlContext;
    }

    // Directionality values are the Character.DIRECTIONALITY_* constants:
    // 0 = L, 1 = R, 2 = AL, 9 = BN, 14/15 = LRE/LRO, 16/17 = RLE/RLO, 18 = PDF.
    public static int getEntryDirection(CharSequence charSequence) {
        // Forward scan for the first deciding character, counting nesting from embedding and
        // override codes. At level 0, R or AL returns 1 at once, L ends the loop and returns -1,
        // and neutrals are skipped. Inside an embedding, any character other than BN or an
        // embedding code records its level and stops the scan. Example: types 16 then 0 give level
        // 1 with direction 1, the L sits inside it, and 1 is returned.
        DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.charIndex = 0;
        int firstEmbeddingLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = directionalityEstimator.charIndex;
            if (index < directionalityEstimator.textLength && firstEmbeddingLevel == 0) {
                CharSequence text = directionalityEstimator.text;
                directionalityEstimator.dirTypeCurrent = text.charAt(index);
                byte directionality;
                // A high surrogate is read as a whole code point, and the index advances by its
                // char count: 2 for a valid pair, 1 for an unpaired surrogate.
                if (Character.isHighSurrogate(directionalityEstimator.dirTypeCurrent)) {
                    int codePoint = Character.codePointAt(text, directionalityEstimator.charIndex);
                    directionalityEstimator.charIndex = Character.charCount(codePoint) + directionalityEstimator.charIndex;
                    directionality = Character.getDirectionality(codePoint);
                } else {
                    directionalityEstimator.charIndex++;
                    char currentChar = directionalityEstimator.dirTypeCurrent;
                    if (currentChar < '\u0700') {
                        directionality = DirectionalityEstimator.DIRECTIONALITY_CACHE[currentChar];
                    } else {
                        directionality = Character.getDirectionality(currentChar);
                    }
                }
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        // BN is skipped without touching firstEmbeddingLevel, so it never ends the
                        // scan.
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingDirection = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingDirection = 0;
                                continue;
                            // Any other type falls through to record the current level. At level 0
                            // that keeps the scan going, while inside an embedding it ends it.
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    break;
                }
                firstEmbeddingLevel = embeddingLevel;
                continue;
            }
            // The text ran out without a deciding character.
            if (firstEmbeddingLevel == 0) {
                return 0;
            }
            // The most recent opener was not closed by a later PDF, so its direction is the answer
            // without walking back.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walk back to find the embedding that holds the first strong character
            while (directionalityEstimator.charIndex > 0) {
                // Walking back, a PDF raises the level and an opener at firstEmbeddingLevel
                // decides the result. An opener at any other level lowers the count by one.
                switch (directionalityEstimator.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            return 0;
        }
        // Reached only through the break taken for an L character at level 0.
        return -1;
    }

    /**
     * Mirror of getEntryDirection from the end: scans backward and returns 1 for a final R or AL,
     * -1 for a final L, or 0. A PDF met going backward opens an embedding, and the first character
     * inside it fixes lastEmbeddingLevel. Example: types 16, 13, 18 read backward give PDF to
     * level 1, the neutral sets lastEmbeddingLevel to 1, and the RLE at that level returns 1.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.charIndex = directionalityEstimator.textLength;
        int embeddingLevel = 0;
        int lastEmbeddingLevel = 0;
        // Once lastEmbeddingLevel is non-zero, the remaining characters only adjust the level
        // until the opener at that level is reached.
        while (directionalityEstimator.charIndex > 0) {
            byte directionality = directionalityEstimator.previousDirectionality();
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            if (lastEmbeddingLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            continue;
                        case 16:
                        case 17:
                            if (lastEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            continue;
                        case 18:
                            embeddingLevel++;
                            continue;
                        default:
                            if (lastEmbeddingLevel == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastEmbeddingLevel != 0) {
                        continue;
                    }
                }
            } else {
                // An L with no embedding open from the end decides at once.
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastEmbeddingLevel != 0) {
                    continue;
                }
            }
            lastEmbeddingLevel = embeddingLevel;
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionHeuristicCompat localeHeuristic = TextDirectionHeuristics.LOCALE;
        if (charSequence == null) {
            return null;
        }
        // The LOCALE heuristic's verdict isRtl picks both the first-strong heuristic used for the
        // marks and whether embedding characters are needed.
        boolean isRtl = localeHeuristic.isRtl(charSequence, 0, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        TextDirectionHeuristicCompat entryHeuristic = isRtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
        boolean entryIsRtl = entryHeuristic.isRtl(charSequence, 0, charSequence.length());
        // In an LTR context LRM_STRING is added when the heuristic calls the text RTL or its start
        // scans as 1, and nothing is added otherwise. In an RTL context nothing is added only when
        // the heuristic says RTL and the start is not -1; every other case gets RLM_STRING.
        spannableStringBuilder.append(!this.isRtlContext && (entryIsRtl || getEntryDirection(charSequence) == 1) ? LRM_STRING : (!this.isRtlContext || (entryIsRtl && getEntryDirection(charSequence) != -1)) ? "" : RLM_STRING);
        if (isRtl != this.isRtlContext) {
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        TextDirectionHeuristicCompat exitHeuristic = isRtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
        boolean exitIsRtl = exitHeuristic.isRtl(charSequence, 0, charSequence.length());
        // The exit mark follows the same rule as the entry mark, with getExitDirection in place of
        // getEntryDirection.
        spannableStringBuilder.append(!this.isRtlContext && (exitIsRtl || getExitDirection(charSequence) == 1) ? LRM_STRING : (!this.isRtlContext || (exitIsRtl && getExitDirection(charSequence) != -1)) ? "" : RLM_STRING);
        return spannableStringBuilder;
    }
}
