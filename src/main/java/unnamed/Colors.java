/*
 * Color constants built once when the class loads, each stored as the packed long that Compose's
 * Color factory returns for a 32-bit ARGB value.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Colors {
    /**
     * These are packed Compose color values, not raw ARGB integers, so they go wherever Java code
     * expects a Color value.
     */
    public static final long colorA;
    public static final long colorB;
    public static final long colorC;
    public static final long colorD;
    public static final long colorE;
    public static final long colorF;
    public static final long colorG;
    public static final long colorH;
    public static final long colorI;
    public static final long colorJ;
    public static final long colorK;
    public static final long colorL;
    public static final long colorM;
    public static final long colorN;
    public static final long colorO;
    public static final long colorP;
    public static final long colorQ;
    public static final long colorR;
    public static final long colorS;

    static {
        // Literals above Integer.MAX_VALUE must be written as long, so these calls use the
        // Color(Long) overload.
        colorA = ColorKt.Color(4280446388L);
        colorB = ColorKt.Color(4280391411L);
        colorC = ColorKt.Color(4280229663L);
        colorD = ColorKt.Color(4294111991L);
        colorE = ColorKt.Color(4279374354L);
        ColorKt.Color(452984831);
        ColorKt.Color(4293717228L);
        ColorKt.Color(4281677368L);
        colorF = ColorKt.Color(4291217094L);
        colorG = ColorKt.Color(4293125621L);
        ColorKt.Color(452984831);
        colorH = ColorKt.Color(4292896610L);
        ColorKt.Color(4294922577L);
        colorI = ColorKt.Color(4294309365L);
        colorJ = ColorKt.Color(4281480762L);
        // An int literal here selects the Color(Int) overload, which reads the same ARGB bit
        // layout. Equal 32-bit patterns give the same color through either overload.
        colorK = ColorKt.Color(1308622847);
        colorL = ColorKt.Color(4294047227L);
        colorM = ColorKt.Color(4280624938L);
        colorN = ColorKt.Color(4282401860L);
        ColorKt.Color(4280690214L);
        colorO = ColorKt.Color(4290963455L);
        colorP = ColorKt.Color(4280823348L);
        colorQ = ColorKt.Color(4280032542L);
        colorR = ColorKt.Color(4281151282L);
        ColorKt.Color(4287665303L);
        colorS = ColorKt.Color(4279858898L);
    }
}
