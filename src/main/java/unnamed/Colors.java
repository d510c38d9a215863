package unnamed;

/**
 * Every color is computed once, when the class is initialized, and is never reassigned.
 */
public abstract class Colors {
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
        // Literals above Integer.MAX_VALUE (2147483647), such as 4280446388, need a long and go
        // through fromLong. Ones that fit in an int, such as 1308622847, use fromInt.
        colorA = ScopeProvider.fromLong(4280446388L);
        colorB = ScopeProvider.fromLong(4280391411L);
        colorC = ScopeProvider.fromLong(4280229663L);
        colorD = ScopeProvider.fromLong(4294111991L);
        colorE = ScopeProvider.fromLong(4279374354L);
        ScopeProvider.fromInt(452984831);
        ScopeProvider.fromLong(4293717228L);
        ScopeProvider.fromLong(4281677368L);
        colorF = ScopeProvider.fromLong(4291217094L);
        colorG = ScopeProvider.fromLong(4293125621L);
        ScopeProvider.fromInt(452984831);
        colorH = ScopeProvider.fromLong(4292896610L);
        ScopeProvider.fromLong(4294922577L);
        colorI = ScopeProvider.fromLong(4294309365L);
        colorJ = ScopeProvider.fromLong(4281480762L);
        colorK = ScopeProvider.fromInt(1308622847);
        colorL = ScopeProvider.fromLong(4294047227L);
        colorM = ScopeProvider.fromLong(4280624938L);
        colorN = ScopeProvider.fromLong(4282401860L);
        ScopeProvider.fromLong(4280690214L);
        colorO = ScopeProvider.fromLong(4290963455L);
        colorP = ScopeProvider.fromLong(4280823348L);
        colorQ = ScopeProvider.fromLong(4280032542L);
        colorR = ScopeProvider.fromLong(4281151282L);
        ScopeProvider.fromLong(4287665303L);
        colorS = ScopeProvider.fromLong(4279858898L);
    }
}
