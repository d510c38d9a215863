/*
 * Builds one app-wide font family from eight font resources and restyles the fifteen standard
 * type-scale text styles to use it, all inside the static initializer. Each style keeps its base
 * metrics from TypeScale and only has its weight and family replaced, so both fields are fixed
 * once the class loads. Each restyled style is passed twice to TypographySet.
 */
package unnamed;

import com.zoho.mestatusiq.R;

public abstract class AppTypography {
    public static final FontSet fontFamily;
    public static final TypographySet typography;

    static {
        // The family holds eight members with distinct weights: regular first, then bold,
        // semi-bold, extra-bold, light, medium, black and thin.
        FontResource[] fontArr = new FontResource[8];
        fontArr[0] = WebPageCompose.font(R.font.zoho_puvi_regular, null, 14);
        // Kept in a local because the bold weight is reused below for the heavier text styles.
        FontWeightValue fontWeight2 = FontWeightValue.BOLD;
        fontArr[1] = WebPageCompose.font(R.font.zoho_puvi_bold, fontWeight2, 12);
        fontArr[2] = WebPageCompose.font(R.font.zoho_puvi_semibold, FontWeightValue.SEMI_BOLD, 12);
        fontArr[3] = WebPageCompose.font(R.font.zoho_puvi_extrabold, FontWeightValue.EXTRA_BOLD, 12);
        fontArr[4] = WebPageCompose.font(R.font.zoho_puvi_light, FontWeightValue.LIGHT, 12);
        fontArr[5] = WebPageCompose.font(R.font.zoho_puvi_medium, FontWeightValue.MEDIUM, 12);
        fontArr[6] = WebPageCompose.font(R.font.zoho_puvi_black, FontWeightValue.BLACK, 12);
        fontArr[7] = WebPageCompose.font(R.font.zoho_puvi_thin, FontWeightValue.THIN, 12);
        // The finished family is assigned to the public field and also reused as the family of
        // every text style below.
        FontSet fontFamily2 = new FontSet(ArrayConversions.toList(fontArr));
        fontFamily = fontFamily2;
        // Normal weight goes to the display styles, headline large and medium, and title large and
        // medium.
        FontWeightValue fontWeight = FontWeightValue.NORMAL;
        // Each copyOf call starts from a TypeScale style and overrides only the weight and the
        // family passed here. The remaining zero and null arguments together with the final mask
        // are the same on all fifteen calls.
        TextStyleValue copyOf = TextStyleValue.copyOf(TypeScale.DISPLAY_LARGE, 0L, 0L, fontWeight, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf2 = TextStyleValue.copyOf(TypeScale.DISPLAY_MEDIUM, 0L, 0L, fontWeight, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf3 = TextStyleValue.copyOf(TypeScale.DISPLAY_SMALL, 0L, 0L, fontWeight, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf4 = TextStyleValue.copyOf(TypeScale.HEADLINE_LARGE, 0L, 0L, fontWeight, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf5 = TextStyleValue.copyOf(TypeScale.HEADLINE_MEDIUM, 0L, 0L, fontWeight, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        // Headline small, title small, and every body and label style use bold instead of normal.
        TextStyleValue copyOf6 = TextStyleValue.copyOf(TypeScale.HEADLINE_SMALL, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf7 = TextStyleValue.copyOf(TypeScale.TITLE_LARGE, 0L, 0L, fontWeight, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf8 = TextStyleValue.copyOf(TypeScale.TITLE_MEDIUM, 0L, 0L, fontWeight, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf9 = TextStyleValue.copyOf(TypeScale.TITLE_SMALL, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf10 = TextStyleValue.copyOf(TypeScale.BODY_LARGE, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf11 = TextStyleValue.copyOf(TypeScale.BODY_MEDIUM, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf12 = TextStyleValue.copyOf(TypeScale.BODY_SMALL, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf13 = TextStyleValue.copyOf(TypeScale.LABEL_LARGE, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf14 = TextStyleValue.copyOf(TypeScale.LABEL_MEDIUM, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        TextStyleValue copyOf15 = TextStyleValue.copyOf(TypeScale.LABEL_SMALL, 0L, 0L, fontWeight2, fontFamily2, 0L, null, 0, 0L, null, null, 16777179);
        // Thirty arguments: the same fifteen styles twice, each time in the order label, body,
        // headline, display, then title, small to large within each group.
        typography = new TypographySet(copyOf15, copyOf14, copyOf13, copyOf12, copyOf11, copyOf10, copyOf6, copyOf5, copyOf4, copyOf3, copyOf2, copyOf, copyOf9, copyOf8, copyOf7, copyOf15, copyOf14, copyOf13, copyOf12, copyOf11, copyOf10, copyOf6, copyOf5, copyOf4, copyOf3, copyOf2, copyOf, copyOf9, copyOf8, copyOf7);
    }
}
