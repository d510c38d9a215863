/*
 * Holds one user record keyed by user id, app version id and a current flag, plus mutable
 * attributes such as session count, token, enabled state and device details. Only the three key
 * values take part in equals, hashCode and toString. The mutable attributes can therefore change
 * while the object sits in a hash set or map without changing where it is found.
 */
package unnamed;

public final class AppticsUserInfo {
    public final String appVersionId;
    public final String userId;
    public int sessionCount;
    public boolean notified;
    public String token;
    public boolean enabled;
    public String deviceModel;
    public String platform;
    public String osVersion;
    public boolean isCurrent;

    /**
     * Both ids must be non-null, since getClass() throws NullPointerException before any field is
     * set. The first string becomes userId and the second appVersionId. The device strings start
     * empty and enabled starts true.
     */
    public AppticsUserInfo(String str, String str2, boolean z) {
        str.getClass();
        str2.getClass();
        this.userId = str;
        this.appVersionId = str2;
        this.isCurrent = z;
        this.platform = "";
        this.osVersion = "";
        this.deviceModel = "";
        this.enabled = true;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppticsUserInfo)) {
                return false;
            }
            AppticsUserInfo apptiesUserInfo = (AppticsUserInfo) obj;
            if (!Intrinsics.areEqual(this.userId, apptiesUserInfo.userId) || !Intrinsics.areEqual(this.appVersionId, apptiesUserInfo.appVersionId) || this.isCurrent != apptiesUserInfo.isCurrent) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Starts from userId's hash times 31 and lets Formatter.hash fold in appVersionId with 31.
        // The current flag then adds 1 or 0, so the hash covers the same three values equals
        // compares.
        int m = Formatter.hash(this.userId.hashCode() * 31, this.appVersionId, 31);
        int i = this.isCurrent ? 1 : 0;
        return m + i;
    }

    public final String toString() {
        boolean z = this.isCurrent;
        StringBuilder sb = new StringBuilder("AppticsUserInfo(userId=");
        sb.append(this.userId);
        sb.append(", appVersionId=");
        sb.append(this.appVersionId);
        sb.append(", isCurrent=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
