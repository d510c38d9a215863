/*
 * Immutable value pairing a label string with a Function action. equals and hashCode both use the
 * two fields and accept null in either, so two instances built from the same label and the same
 * action compare equal. The hash is the label hash times 31 plus the action hash, with null
 * counting as 0, so a null label with a null action hashes to 0.
 */
package unnamed;

public final class AccessibilityAction2 {
    public final Function action;
    public final String label;

    public AccessibilityAction2(String str, Function function) {
        this.label = str;
        this.action = function;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityAction2)) {
            return false;
        }
        AccessibilityAction2 accessibilityAction2 = (AccessibilityAction2) obj;
        if (!Intrinsics.areEqual(this.label, accessibilityAction2.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, accessibilityAction2.action);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.label;
        int hashCode = str != null ? str.hashCode() : 0;
        Function function = this.action;
        return (hashCode * 31) + (function != null ? function.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
