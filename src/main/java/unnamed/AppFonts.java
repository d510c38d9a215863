/*
 * Builds one font family once, when the class loads, from eight faces of a single typeface. Each
 * face comes from WebPageCompose.createFont with a font resource, a weight variation and a number.
 * The list order fixes the order in which the faces reach va2, which fonts exposes to other code.
 */
package unnamed;

import com.zoho.mestatusiq.R;

import java.util.Arrays;
import java.util.Objects;

public abstract class AppFonts {
    public static final va2 fonts;

    static {
        // The regular face is the only one with no variation (null) and with 14 instead of 12 as
        // its third argument.
        FontSpec regular = WebPageCompose.createFont(R.font.zoho_puvi_regular, null, 14);
        FontSpec bold = WebPageCompose.createFont(R.font.zoho_puvi_bold, FontVariations.BOLD, 12);
        FontSpec semibold = WebPageCompose.createFont(R.font.zoho_puvi_semibold, FontVariations.SEMIBOLD, 12);
        FontSpec extrabold = WebPageCompose.createFont(R.font.zoho_puvi_extrabold, FontVariations.EXTRABOLD, 12);
        FontSpec light = WebPageCompose.createFont(R.font.zoho_puvi_light, FontVariations.LIGHT, 12);
        FontSpec medium = WebPageCompose.createFont(R.font.zoho_puvi_medium, FontVariations.MEDIUM, 12);
        FontSpec black = WebPageCompose.createFont(R.font.zoho_puvi_black, FontVariations.BLACK, 12);
        FontSpec thin = WebPageCompose.createFont(R.font.zoho_puvi_thin, FontVariations.THIN, 12);
        fonts = new va2(Objects.requireNonNull(Arrays.asList(regular, bold, semibold, extrabold, light, medium, black, thin)));
    }
}
