/*
 * Builds a preferences object for the stored context and name afresh on every invoke, with no
 * caching. Kinds 0 and 1 use two factory helpers, and any other kind opens the platform
 * SharedPreferences file of that name in private mode (0).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsSupplier implements se2 {
    public final int kind;
    public final Context context;
    public final String name;

    public PrefsSupplier(Context context, String name, int kind) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override // unnamed.se2
    public final Object invoke() {
        int kind = this.kind;
        String name = this.name;
        Context context = this.context;
        switch (kind) {
            case 0:
                return WebPageCompose.create(context, name);
            case 1:
                return ze3.I(context, name);
            default:
                SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
                sharedPreferences.getClass();
                return sharedPreferences;
        }
    }
}
