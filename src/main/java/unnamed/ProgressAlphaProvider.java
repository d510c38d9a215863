/*
 * In mode 0, returns 0.3 while a()/g.g() is below 1 and 1.0 once it reaches 1; e.g. 50/100 gives
 * 0.3. Any other mode returns half of f.g().
 */
package unnamed;

public final class ProgressAlphaProvider implements Function0 {

    public final int mode;

    public final me5 progressSource;

    public ProgressAlphaProvider(me5 progressSource, int i) {
        this.mode = i;
        this.progressSource = progressSource;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        me5 progressSource = this.progressSource;
        switch (i) {
            case 0:
                return !(progressSource.a() / progressSource.g.g() >= 1.0f) ? 0.3f : 1.0f;
            default:
                return Float.valueOf(progressSource.f.g() * 0.5f);
        }
    }
}
