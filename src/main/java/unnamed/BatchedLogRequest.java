/*
 * Value holder for a list of log requests whose equality, hash code and string form all come from
 * that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends c80 {
    public final ArrayList a;

    public BatchedLogRequest(ArrayList a) {
        this.a = a;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof c80) {
            return this.a.equals(((BatchedLogRequest) ((c80) obj)).a);
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the list's hash with the constant 1000003 by XOR.
        return this.a.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.a + "}";
    }
}
