/*
 * Value object for precomputed-text layout settings: a TextPaint, a text direction heuristic, a
 * line break strategy and a hyphenation frequency. equals compares the paint by its measured
 * attributes (size, scale, skew, letter spacing, font features, elegant height, flags, locales,
 * typeface) rather than by identity. Break strategy and hyphenation are compared only on API 23
 * and up. hashCode mixes in the same paint attributes except font features. The second constructor
 * copies the four values out of a platform PrecomputedText.Params.
 */
package text.bidi;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextParams)) {
            return false;
        }
        TextParams other = (TextParams) o;
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23, two params that differ only in break strategy or hyphenation frequency
        // compare equal.
        if (sdkInt >= 23 && (this.breakStrategy != other.breakStrategy || this.hyphenationFrequency != other.hyphenationFrequency)) {
            return false;
        }
        TextPaint paint = this.textPaint;
        TextPaint otherPaint = other.textPaint;
        // Float attributes use ==, so a NaN never matches itself, while 0.0 and -0.0 do match.
        if (!(paint.getTextSize() == otherPaint.getTextSize()
                && paint.getTextScaleX() == otherPaint.getTextScaleX()
                && paint.getTextSkewX() == otherPaint.getTextSkewX()
                && paint.getLetterSpacing() == otherPaint.getLetterSpacing()
                && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
                && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight()
                && paint.getFlags() == otherPaint.getFlags())) {
            return false;
        }
        if (sdkInt >= 24) {
            // getTextLocales exists from API 24, and ObjectsCompat.equals treats two null lists as
            // equal. Older releases compare the single getTextLocale with equals.
            LocaleList textLocales = paint.getTextLocales();
            if (!androidx.core.util.ObjectsCompat.equals(otherPaint.getTextLocales(), textLocales)) {
                return false;
            }
        } else if (!paint.getTextLocale().equals(otherPaint.getTextLocale())) {
            return false;
        }
        // A null typeface matches only another null typeface.
        if (paint.getTypeface() == null ? otherPaint.getTypeface() != null : !paint.getTypeface().equals(otherPaint.getTypeface())) {
            return false;
        }
        // The direction heuristic is compared by reference, so two distinct but equivalent
        // heuristic objects make the params unequal.
        return this.textDirection == other.textDirection;
    }

    @Override
    public final int hashCode() {
        TextPaint paint = this.textPaint;
        // The locale part follows the same API 24 split as equals, and direction, break strategy
        // and hyphenation frequency are always mixed in.
        if (Build.VERSION.SDK_INT >= 24) {
            return Objects.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(),
                    paint.getFlags(), paint.getTextLocales(), paint.getTypeface(), paint.isElegantTextHeight(),
                    this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        return Objects.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(),
                paint.getFlags(), paint.getTextLocale(), paint.getTypeface(), paint.isElegantTextHeight(),
                this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // Builds a form such as {textSize=…, …, hyphenationFrequency=…}. Variation settings appear
        // only from API 26, and font feature settings and flags never appear.
        StringBuilder builder = new StringBuilder("{");
        TextPaint paint = this.textPaint;
        builder.append("textSize=" + paint.getTextSize());
        builder.append(", textScaleX=" + paint.getTextScaleX());
        builder.append(", textSkewX=" + paint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        builder.append(", letterSpacing=" + paint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + paint.isElegantTextHeight());
        if (sdkInt >= 24) {
            builder.append(", textLocale=" + paint.getTextLocales());
        } else {
            builder.append(", textLocale=" + paint.getTextLocale());
        }
        builder.append(", typeface=" + paint.getTypeface());
        if (sdkInt >= 26) {
            builder.append(", variationSettings=" + paint.getFontVariationSettings());
        }
        builder.append(", textDir=" + this.textDirection);
        builder.append(", breakStrategy=" + this.breakStrategy);
        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Reads every value from the platform PrecomputedText.Params, so this constructor can only run
     * on releases that have that class.
     */
    public TextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
