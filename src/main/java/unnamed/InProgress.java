/*
 * Value object for an in-progress back navigation, holding the latest BackNavigationEvent;
 * equality and hashing depend only on that event.
 */
package unnamed;

public final class InProgress extends UrlBuilder {
    public final BackNavigationEvent latestEvent;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other == null || InProgress.class != other.getClass() || !Checks.areEqual(this.latestEvent, ((InProgress) other).latestEvent)) ? false : true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Subtracting 31 from the event's hash keeps equal objects equal in hash, since equals
        // compares only latestEvent.
        return this.latestEvent.hashCode() - 31;
    }

    public InProgress(BackNavigationEvent latestEvent) {
        super();
        // getClass rejects a null event.
        latestEvent.getClass();
        this.latestEvent = latestEvent;
    }

    @Override
    public final String toString() {
        // The direction appears only as fixed text in the string form.
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }

}
