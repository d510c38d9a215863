/*
 * Two-argument content lambda that checks the change flags and skips its group when told to.
 * Otherwise it calls the stored callback with the captured list, the scope and 0. Case 0 and the
 * default branch run the same steps, so classId does not change behavior here.
 */
package unnamed;

import java.util.ArrayList;

public final class ListContentLambda implements Function2 {
    public final int classId;
    public final Callback block;
    public final ArrayList args;

    public ListContentLambda(Callback callback, ArrayList arrayList, int classId) {
        this.classId = classId;
        this.block = callback;
        this.args = arrayList;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.args;
        Callback callback = this.block;
        switch (classId) {
            case 0: {
                ComposeScope scope = (ComposeScope) composer;
                int flags = ((Number) changedFlags).intValue();
                // Bit 0 and whether the low two bits equal 2 decide the skip. Example: flags 2
                // gives shouldRun(0, false), flags 3 gives shouldRun(1, true).
                if (!scope.shouldRun(flags & 1, (flags & 3) != 2)) {
                    scope.skipToGroupEnd();
                    return unit;
                }
                // The trailing 0 is passed as the callback's own flags argument.
                callback.invoke(arrayList, scope, 0);
                return unit;
            }
            default: {
                ComposeScope scope = (ComposeScope) composer;
                int flags = ((Number) changedFlags).intValue();
                if (!scope.shouldRun(flags & 1, (flags & 3) != 2)) {
                    scope.skipToGroupEnd();
                    return unit;
                }
                callback.invoke(arrayList, scope, 0);
                return unit;
            }
        }
    }
}
