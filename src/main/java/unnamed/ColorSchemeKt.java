/*
 * Builds color schemes for a Compose-style theme and looks colors up in them. lightColorScheme and
 * darkColorScheme fill a 48-argument ColorScheme from caller colors or token colors, choosing
 * between them with a bit mask. contentColorFor pairs a scheme color with the color meant to sit
 * on it. d maps a ColorRole ordinal to one scheme field. b and e first read the current scheme
 * from the composer through LocalColorScheme, then do the same lookups.
 */
package unnamed;

public abstract class ColorSchemeKt {
    /**
     * Key that b and e pass to composer.consume; the value they get back is cast straight to
     * ColorScheme, so whatever is provided under this key must be a ColorScheme.
     */
    public static final ep1 LocalColorScheme = new ep1(1, new ColorSupplier(26));

    public static final ep1 b = new ep1(1, new ColorSupplier(27));


    /**
     * Returns the color of the scheme that is meant to be drawn on top of {@code color},
     * or {@code Color.i} when {@code color} is not one of the scheme's colors.
     */
    public static final long contentColorFor(ColorScheme scheme, long color) {
        // Checks run top to bottom and the first equal color wins. If two scheme fields hold the
        // same value, the earlier pair decides; for example, a color equal to both scheme.a and
        // scheme.f returns scheme.b.
        if (ColorValues.equal(color, scheme.a)) {
            return scheme.b;
        } else {
            if (ColorValues.equal(color, scheme.f)) {
                return scheme.g;
            } else {
                if (ColorValues.equal(color, scheme.j)) {
                    return scheme.k;
                } else {
                    if (ColorValues.equal(color, scheme.n)) {
                        return scheme.o;
                    } else {
                        if (ColorValues.equal(color, scheme.w)) {
                            return scheme.x;
                        } else {
                            if (ColorValues.equal(color, scheme.c)) {
                                return scheme.d;
                            } else {
                                if (ColorValues.equal(color, scheme.h)) {
                                    return scheme.i;
                                } else {
                                    if (ColorValues.equal(color, scheme.l)) {
                                        return scheme.m;
                                    } else {
                                        if (ColorValues.equal(color, scheme.y)) {
                                            return scheme.z;
                                        } else {
                                            if (ColorValues.equal(color, scheme.u)) {
                                                return scheme.v;
                                            }
                                            // A color equal to scheme.p skips the remaining checks
                                            // and returns scheme.q at the end of this branch.
                                            if (!ColorValues.equal(color, scheme.p)) {
                                                if (ColorValues.equal(color, scheme.r)) {
                                                    return scheme.s;
                                                }
                                                // Seven scheme colors share scheme.q as their
                                                // content color, the same result that scheme.p gets.
                                                if ((ColorValues.equal(color, scheme.D) || ColorValues.equal(color, scheme.F) || ColorValues.equal(color, scheme.G) || ColorValues.equal(color, scheme.H) || ColorValues.equal(color, scheme.I) || ColorValues.equal(color, scheme.J) || ColorValues.equal(color, scheme.E)) != false) {
                                                    return scheme.q;
                                                }
                                                // Each pair here shares one result: K and L give M,
                                                // O and P give Q, and S and T give U.
                                                if (ColorValues.equal(color, scheme.K) || ColorValues.equal(color, scheme.L)) {
                                                    return scheme.M;
                                                }
                                                if (ColorValues.equal(color, scheme.O) || ColorValues.equal(color, scheme.P)) {
                                                    return scheme.Q;
                                                }
                                                if (ColorValues.equal(color, scheme.S) || ColorValues.equal(color, scheme.T)) {
                                                    return scheme.U;
                                                }
                                                int ignored = Color.j;
                                                // This is the result when no scheme color matches; b
                                                // treats a result of 16 as no match.
                                                return Color.i;
                                            }
                                            return scheme.q;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Like {@link #contentColorFor}, but falls back to the color provided through
     * {@code ContentColorKt.a} when the scheme has no match (value 16).
     */
    public static final long b(long color, ComposeScope composer) {
        // The replace group opened here is closed by composer.end(false) after either branch, so
        // both paths must reach that call.
        composer.startReplaceGroup(89374938);
        long schemeColor = ColorSchemeKt.contentColorFor((ColorScheme) composer.consume(LocalColorScheme), color);
        long result = 16L;
        // Any value other than 16 counts as a scheme match. A matching scheme color whose value is
        // itself 16 also falls back to ContentColorKt.a.
        if (schemeColor != result) {
            result = schemeColor;
        } else {
            result = ((Color) composer.consume(ContentColorKt.a)).a;
        }
        composer.end(false);
        return result;
    }

    /**
     * Builds a scheme from the given colors; set bits in {@code defaults} select the token color
     * for the matching argument instead.
     */
    public static ColorScheme lightColorScheme(long primary, long onPrimary, long inversePrimary, long secondary, long onSecondary, long tertiary, long onTertiary, long background, long onBackground, long surface, long onSurface, long onSurfaceVariant, long onError, int defaults) {
        // Each set bit picks a token over the argument: defaults = 3 replaces primary and
        // onPrimary, and 16 replaces inversePrimary. background, surface and onSurface have no bit
        // in this builder, so the passed values are always used.
        primary = ((defaults & 1) != 0 ? ColorLightTokens.x : primary);
        onPrimary = ((defaults & 2) != 0 ? ColorLightTokens.i : onPrimary);
        inversePrimary = ((defaults & 16) != 0 ? ColorLightTokens.d : inversePrimary);
        secondary = ((defaults & 32) != 0 ? ColorLightTokens.C : secondary);
        onSecondary = ((defaults & 64) != 0 ? ColorLightTokens.m : onSecondary);
        tertiary = ((defaults & 512) != 0 ? ColorLightTokens.O : tertiary);
        onTertiary = ((defaults & 1024) != 0 ? ColorLightTokens.r : onTertiary);
        onBackground = ((defaults & 16384) != 0 ? ColorLightTokens.f : onBackground);
        onSurfaceVariant = ((262144 & defaults) != 0 ? ColorLightTokens.q : onSurfaceVariant);
        onError = ((defaults & 8388608) != 0 ? ColorLightTokens.g : onError);
        // Arguments are positional and must follow the ColorScheme constructor order. primary is
        // passed again as the 20th argument, so that slot follows any primary override. Every slot
        // without a parameter takes a ColorLightTokens value.
        return new ColorScheme(primary, onPrimary, ColorLightTokens.y, ColorLightTokens.j, inversePrimary, secondary, onSecondary, ColorLightTokens.D, ColorLightTokens.n, tertiary, onTertiary, ColorLightTokens.P, ColorLightTokens.s, background, onBackground, surface, onSurface, ColorLightTokens.N, onSurfaceVariant, primary, ColorLightTokens.e, ColorLightTokens.c, ColorLightTokens.a, onError, ColorLightTokens.b, ColorLightTokens.h, ColorLightTokens.v, ColorLightTokens.w, ColorLightTokens.B, ColorLightTokens.G, ColorLightTokens.M, ColorLightTokens.H, ColorLightTokens.I, ColorLightTokens.J, ColorLightTokens.K, ColorLightTokens.L, ColorLightTokens.z, ColorLightTokens.A, ColorLightTokens.k, ColorLightTokens.l, ColorLightTokens.E, ColorLightTokens.F, ColorLightTokens.o, ColorLightTokens.p, ColorLightTokens.Q, ColorLightTokens.R, ColorLightTokens.t, ColorLightTokens.u);
    }

    /**
     * Returns the color of {@code scheme} that {@code role} refers to.
     */
    public static final long d(ColorScheme scheme, ColorRole role) {
        // The mapping relies on the declaration order of ColorRole, so inserting or reordering its
        // constants shifts every case. Ordinals 0 to 47 cover 48 roles, matching the 48
        // constructor slots; for example, ordinal 25 returns scheme.a.
        switch (role.ordinal()) {
            case 0:
                return scheme.n;
            case 1:
                return scheme.w;
            case 2:
                return scheme.y;
            case 3:
                return scheme.v;
            case 4:
                return scheme.e;
            case 5:
                return scheme.u;
            case 6:
                return scheme.o;
            case 7:
                return scheme.x;
            case 8:
                return scheme.z;
            case 9:
                return scheme.b;
            case 10:
                return scheme.d;
            case 11:
                return scheme.M;
            case 12:
                return scheme.N;
            case 13:
                return scheme.g;
            case 14:
                return scheme.i;
            case 15:
                return scheme.Q;
            case 16:
                return scheme.R;
            case 17:
                return scheme.q;
            case 18:
                return scheme.s;
            case 19:
                return scheme.k;
            case 20:
                return scheme.m;
            case 21:
                return scheme.U;
            case 22:
                return scheme.V;
            case 23:
                return scheme.A;
            case 24:
                return scheme.B;
            case 25:
                return scheme.a;
            case 26:
                return scheme.c;
            case 27:
                return scheme.K;
            case 28:
                return scheme.L;
            case 29:
                return scheme.C;
            case 30:
                return scheme.f;
            case 31:
                return scheme.h;
            case 32:
                return scheme.O;
            case 33:
                return scheme.P;
            case 34:
                return scheme.p;
            case 35:
                return scheme.D;
            case 36:
                return scheme.F;
            case 37:
                return scheme.G;
            case 38:
                return scheme.H;
            case 39:
                return scheme.I;
            case 40:
                return scheme.J;
            case 41:
                return scheme.E;
            case 42:
                return scheme.t;
            case 43:
                return scheme.r;
            case 44:
                return scheme.j;
            case 45:
                return scheme.l;
            case 46:
                return scheme.S;
            case 47:
                return scheme.T;
            default:
                // Any other ordinal goes to ErrorReporter.unreachable, and 0L is returned only if
                // that call returns.
                ErrorReporter.unreachable();
                return 0L;
        }
    }

    /**
     * Resolves {@code role} against the scheme provided through {@link #LocalColorScheme}.
     */
    public static final long e(ColorRole role, ComposeScope composer) {
        // The scheme is read from the composer on every call, so the role resolves against
        // whatever LocalColorScheme provides at this point in the composition.
        return ColorSchemeKt.d((ColorScheme) composer.consume(LocalColorScheme), role);
    }

    /**
     * Builds a scheme from the given colors; set bits in {@code defaults} select the token color
     * for the matching argument instead.
     */
    public static ColorScheme darkColorScheme(
            long primary,
            long onPrimary,
            long inversePrimary,
            long secondary,
            long onSecondary,
            long tertiary,
            long onTertiary,
            long background,
            long onBackground,
            long surface,
            long onSurface,
            long onSurfaceVariant,
            long onError,
            int defaults) {
        // Unlike the light builder, background (8192), surface (32768) and onSurface (65536) can
        // also be replaced here. For example, defaults = 8192 | 32768 keeps the passed onSurface
        // but takes background and surface from ColorDarkTokens.
        primary = (defaults & 1) != 0 ? ColorDarkTokens.z : primary;
        onPrimary = (defaults & 2) != 0 ? ColorDarkTokens.j : onPrimary;
        inversePrimary = (defaults & 16) != 0 ? ColorDarkTokens.e : inversePrimary;
        secondary = (defaults & 32) != 0 ? ColorDarkTokens.E : secondary;
        onSecondary = (defaults & 64) != 0 ? ColorDarkTokens.n : onSecondary;
        tertiary = (defaults & 512) != 0 ? ColorDarkTokens.R : tertiary;
        onTertiary = (defaults & 1024) != 0 ? ColorDarkTokens.t : onTertiary;
        background = (defaults & 8192) != 0 ? ColorDarkTokens.a : background;
        onBackground = (defaults & 16384) != 0 ? ColorDarkTokens.g : onBackground;
        surface = (defaults & 32768) != 0 ? ColorDarkTokens.I : surface;
        onSurface = (defaults & 65536) != 0 ? ColorDarkTokens.r : onSurface;
        onSurfaceVariant = (defaults & 262144) != 0 ? ColorDarkTokens.s : onSurfaceVariant;
        onError = (defaults & 8388608) != 0 ? ColorDarkTokens.h : onError;
        // Uses the same positional layout as lightColorScheme, with ColorDarkTokens values, and
        // also repeats primary as the 20th argument.
        return new ColorScheme(primary, onPrimary, ColorDarkTokens.A, ColorDarkTokens.k, inversePrimary, secondary, onSecondary, ColorDarkTokens.F, ColorDarkTokens.o, tertiary, onTertiary, ColorDarkTokens.S, ColorDarkTokens.u, background, onBackground, surface, onSurface, ColorDarkTokens.Q, onSurfaceVariant, primary, ColorDarkTokens.f, ColorDarkTokens.d, ColorDarkTokens.b, onError, ColorDarkTokens.c, ColorDarkTokens.i, ColorDarkTokens.x, ColorDarkTokens.y, ColorDarkTokens.D, ColorDarkTokens.J, ColorDarkTokens.P, ColorDarkTokens.K, ColorDarkTokens.L, ColorDarkTokens.M, ColorDarkTokens.N, ColorDarkTokens.O, ColorDarkTokens.B, ColorDarkTokens.C, ColorDarkTokens.l, ColorDarkTokens.m, ColorDarkTokens.G, ColorDarkTokens.H, ColorDarkTokens.p, ColorDarkTokens.q, ColorDarkTokens.T, ColorDarkTokens.U, ColorDarkTokens.v, ColorDarkTokens.w);
    }
}
