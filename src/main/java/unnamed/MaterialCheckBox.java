/*
 * Checkbox that can tint its button with a color list built from theme colors. The list is built
 * lazily and cached in materialTintList. Turning the option on applies the list, and turning it
 * off clears the tint. Attaching to a window reapplies the list only when the option is on and no
 * tint is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.zoho.mestatusiq.R;

public final class MaterialCheckBox extends CheckBoxBase {
    /**
     * Order matters: the colors array is indexed to match these rows, and ColorStateList picks the
     * first row that matches, so enabled and checked is tested before enabled and unchecked.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Builds the list on the first call and returns the cached list afterwards.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList != null) {
            return this.materialTintList;
        }
        int[][] states = ENABLED_CHECKED_STATES;
        int[] colors = new int[states.length];
        int controlActivated = ThemeColors.resolve(this, R.attr.colorControlActivated);
        int onSurface = ThemeColors.resolve(this, R.attr.colorOnSurface);
        int surface = ThemeColors.resolve(this, R.attr.colorSurface);
        // Each color blends surface with another theme color at the given fraction: the activated
        // color at 1.0 when enabled and checked, onSurface at 0.54 when enabled and unchecked, and
        // 0.38 for both disabled states.
        colors[0] = ColorBlender.blend(surface, controlActivated, 1.0f);
        colors[1] = ColorBlender.blend(surface, onSurface, 0.54f);
        colors[2] = ColorBlender.blend(surface, onSurface, 0.38f);
        colors[3] = ColorBlender.blend(surface, onSurface, 0.38f);
        this.materialTintList = new ColorStateList(states, colors);
        return this.materialTintList;
    }

    @Override // android.widget.CompoundButton, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the theme tint on attach only when the option is on and no button tint is
        // present, so a tint set some other way is kept.
        if (!this.useMaterialThemeColors || getButtonTintList() != null) {
            return;
        }
        setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
