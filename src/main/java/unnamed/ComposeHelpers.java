/*
 * Offers a static config key read through composer.j, a helper that appends an fw4 element to a
 * modifier, and a helper that returns a cached wg copy of that config.
 */
package unnamed;

public abstract class ComposeHelpers {
    public static final nx0 localConfig;
    static { localConfig = new nx0(new ConfigBuilder(14)); }

    public static final Modifier withDefaultModifier(Modifier modifier) {
        return modifier.then(new fw4());
    }

    public static final wg rememberCopiedSettings(qg2 composer) {
        composer.b0(282942128);
        final xg config = (xg) composer.j(localConfig);

        wg copiedConfig;
        // A null config yields null. Otherwise the wg copy is rebuilt only when the config is
        // reported changed or the value read back equals empty.
        if (config == null) {
            copiedConfig = null;
        } else {
            boolean changed = composer.f(config);
            Object remembered = composer.O();
            if (changed || remembered == rw0.a) {
                remembered = new wg(config.a, config.b, config.c, config.d);
                composer.m0(remembered);
            }
            copiedConfig = (wg) remembered;
        }
        composer.p(false);
        return copiedConfig;
    }
}
