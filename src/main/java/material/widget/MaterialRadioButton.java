/*
 * Radio button that can tint its button with colours from the Material theme.
 * setUseMaterialThemeColors stores a flag and applies or clears a tint list built once from three
 * theme attributes. onAttachedToWindow re-applies that list when the flag is on but no tint is
 * set.
 */
package material.widget;

import com.google.android.material.color.MaterialColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import br.com.misavan.chebibsismonitor.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows are matched in order and the first match wins; a negated attribute means the state must
     * be absent. The row order must line up with the colour slots filled below.
     */
    public static final int[][] checkStateColors = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialTheme;

    public MaterialRadioButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built lazily and cached, so theme colours are read on the first call only.
        if (this.materialTintList == null) {
            int[] iArr = new int[4];
            int n = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int n2 = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int n3 = MaterialColors.getColor(this, R.attr.colorSurface);
            // Enabled and checked uses the activated colour fully opaque over the surface; enabled
            // and unchecked uses on-surface at 0.54; both disabled rows use on-surface at 0.38.
            iArr[0] = MaterialColors.layer(n3, n, 1.0f);
            iArr[1] = MaterialColors.layer(n3, n2, 0.54f);
            iArr[2] = MaterialColors.layer(n3, n2, 0.38f);
            iArr[3] = MaterialColors.layer(n3, n2, 0.38f);
            this.materialTintList = new ColorStateList(checkStateColors, iArr);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialTheme) {
            if (getButtonTintList() == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialTheme = enabled;
        if (enabled) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
