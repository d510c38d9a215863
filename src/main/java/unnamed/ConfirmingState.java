/*
 * Immutable draft state that wraps a MaintenanceRequest, with equality and hash code taken from
 * that draft.
 */
package unnamed;

public final class ConfirmingState implements DraftState {
    public final MaintenanceRequest draft;

    public ConfirmingState(MaintenanceRequest draft) {
        // Calling getClass on a null draft throws NullPointerException, so a state never holds
        // null.
        draft.getClass();
        this.draft = draft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmingState)) {
            return false;
        }
        if (!o43.u(this.draft, ((ConfirmingState) obj).draft)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.draft.hashCode();
    }

    @Override
    public final String toString() {
        return "Confirming(draft=" + this.draft + ")";
    }
}
