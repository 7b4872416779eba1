package text.bidi;

import N3.h_2;

public abstract class TextDirectionHeuristics {
    public static final h_2 FIRSTSTRONG_LTR;
    public static final h_2 FIRSTSTRONG_RTL;
    public static final h_2 LOCALE;
    public static final h_2 LOCALE_RTL;

    static {
        // The FIRSTSTRONG heuristics get a null algorithm, and the LOCALE ones share
        // DirectionAlgorithm.INSTANCE. The flag is true only for the RTL names.
        DirectionAlgorithm localeAlgorithm = DirectionAlgorithm.INSTANCE;
        FIRSTSTRONG_LTR = new h_2((DirectionAlgorithm) null, false);
        FIRSTSTRONG_RTL = new h_2((DirectionAlgorithm) null, true);
        LOCALE = new h_2(localeAlgorithm, false);
        LOCALE_RTL = new h_2(localeAlgorithm, true);
    }
}
