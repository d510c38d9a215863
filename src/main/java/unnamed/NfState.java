/*
 * A value object pairing an id with an NfType and a dirty flag. equals and hashCode compare all
 * three fields, and toString renders them as a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public final class NfState {

    public final String nfId;

    public final NfType type;
    public final boolean isDirty;

    public NfState(String str, NfType nfType, boolean z10) {
        this.nfId = str;
        this.type = nfType;
        this.isDirty = z10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NfState)) {
            return false;
        }
        NfState nfState = (NfState) obj;
        // type is compared with ==, which matches enum identity because name() is used on it in
        // toString.
        return ObjectChecks.areEqual(this.nfId, nfState.nfId) && this.type == nfState.type && this.isDirty == nfState.isDirty;
    }

    @Override
    public final int hashCode() {
        // Mixes nfId, then type, then the dirty flag, using 31 as the multiplier. A dirty state
        // hashes exactly one higher than the same clean state.
        return (this.isDirty ? 1 : 0) + ((this.type.hashCode() + (this.nfId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        try {
            // JSONObject.put declares a checked JSONException, so the body is wrapped and any
            // throwable is passed to rethrow instead of being wrapped.
            JSONObject object = new JSONObject();
            object.put("type", this.type.name());
            object.put("isDirty", this.isDirty);
            object.put("nfId", this.nfId);
            return object.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked JSON exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
