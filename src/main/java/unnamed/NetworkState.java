/*
 * Immutable snapshot of five connectivity flags with value equality: two states are equal exactly
 * when all five flags match, and toString lists every flag by name.
 */
package unnamed;

public final class NetworkState {
    public final boolean isBlocked;
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the object must be a NetworkState, so null or
        // another type gives false, and then all five flags must match.
        if (this != obj) {
            return (obj instanceof NetworkState) && this.isConnected == ((NetworkState) obj).isConnected && this.isValidated == ((NetworkState) obj).isValidated && this.isMetered == ((NetworkState) obj).isMetered && this.isNotRoaming == ((NetworkState) obj).isNotRoaming && this.isBlocked == ((NetworkState) obj).isBlocked;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from isConnected's hash times 31 and folds in isValidated, isMetered and
        // isNotRoaming in that order through z66.k with 31. It then adds isBlocked's hash, so
        // equal states always hash alike.
        int result = z66.k(z66.k(z66.k(Boolean.hashCode(this.isConnected) * 31, this.isValidated, 31), this.isMetered, 31), this.isNotRoaming, 31);
        return Boolean.hashCode(this.isBlocked) + result;
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ", isBlocked=" + this.isBlocked + ")";
    }
}
