/*
 * Immutable value object describing one log request: two millisecond timestamps, client info, an
 * optional numeric source, an optional source name and the list of events. The quality-of-service
 * tier is not stored. equals, hashCode and toString all treat it as QosTier.DEFAULT. All three
 * cover the same six fields, so equal requests hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest
extends LogEvent {
    public final ClientInfo clientInfo;
    /**
     * May be null, as may logSourceName; equals and hashCode handle both nulls.
     */
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    public LogRequest(long l2, long l3, ClientInfo clientInfo, Integer n2, String string, ArrayList arrayList) {
        this.requestTimeMs = l2;
        this.requestUptimeMs = l3;
        this.clientInfo = clientInfo;
        this.logSource = n2;
        this.logSourceName = string;
        this.logEvents = arrayList;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LogEvent) {
            LogRequest logRequest = (LogRequest)((LogEvent)object);
            Integer n2 = this.logSource;
            // clientInfo and logEvents are dereferenced, so they must be non-null; logSource and
            // logSourceName are compared null-safely.
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo) && (n2 == null ? logRequest.logSource == null : n2.equals(logRequest.logSource))) {
                String string = this.logSourceName;
                QosTier qosTier = QosTier.DEFAULT;
                if ((string == null ? logRequest.logSourceName == null : string.equals(logRequest.logSourceName)) && this.logEvents.equals(logRequest.logEvents) && qosTier.equals(qosTier)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        long l2 = this.requestTimeMs;
        long l3 = this.requestUptimeMs;
        // Each step XORs the running value with the next field's hash and multiplies by 1000003,
        // and each long folds its high and low 32 bits. Example: requestTimeMs = 1 gives (int)(1 ^
        // 0) = 1, and 1 ^ 1000003 = 1000002 starts the chain.
        int n2 = ((((int)(l2 ^ l2 >>> 32) ^ 1000003) * 1000003 ^ (int)(l3 >>> 32 ^ l3)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer logSource = this.logSource;
        // A null source or a null name contributes 0 to the hash.
        int n3 = (n2 ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003;
        String logSourceName = this.logSourceName;
        int n4 = (n3 ^ (logSourceName != null ? logSourceName.hashCode() : 0)) * 1000003;
        return (this.logEvents.hashCode() ^ n4) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LogRequest{");
        stringBuilder.append("requestTimeMs=");
        stringBuilder.append(this.requestTimeMs);
        stringBuilder.append(", requestUptimeMs=");
        stringBuilder.append(this.requestUptimeMs);
        stringBuilder.append(", clientInfo=");
        stringBuilder.append(this.clientInfo);
        stringBuilder.append(", logSource=");
        stringBuilder.append((Object)this.logSource);
        stringBuilder.append(", logSourceName=");
        stringBuilder.append(this.logSourceName);
        stringBuilder.append(", logEvents=");
        stringBuilder.append(this.logEvents);
        stringBuilder.append(", qosTier=");
        stringBuilder.append((Object)QosTier.DEFAULT);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
