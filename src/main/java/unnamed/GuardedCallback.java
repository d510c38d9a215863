/*
 * Pairs an owner slot with a path callback. The wrapped callback runs only while this wrapper is
 * still the one registered in that slot.
 */
package unnamed;

public final class GuardedCallback {

    public final OwnerHolder ownerRef;
    public final PathCallback callback;

    public GuardedCallback(OwnerHolder ownerRef, PathCallback pathCallback) {
        this.ownerRef = ownerRef;
        this.callback = pathCallback;
    }

    // Передает вызов дальше, только если в ownerRef зарегистрирован именно этот объект.
    public final void dispatchIfOwner(ClipboardEntry oldText, ClipboardEntry newText) {
        // GuardedCallback does not override equals, so this check amounts to identity. A null or
        // replaced registration drops the call silently.
        GuardedCallback guard = (GuardedCallback) this.ownerRef.current.get();
        if (Intrinsics.areEqual(guard, this)) {
            this.callback.replaceCurve(oldText, newText);
        }
    }
}
