/*
 * A continuation object for IncidentApiClient.createIncident. When resumed, it keeps the value in
 * result, sets the top bit of label and calls createIncident again, passing itself as the last
 * argument and null or false for the rest.
 */
package unnamed;

import org.json.JSONException;

public final class JsonSuspendContinuation extends o11 {
    public int label;
    public final IncidentApiClient parent;
    public Object result;

    public JsonSuspendContinuation(IncidentApiClient incidentApiClient, o11 continuation) {
        super(continuation);
        parent = incidentApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        result = obj;
        label = (label | Integer.MIN_VALUE);
        return parent.createIncident(
                null, false, null, null, null, null,
                null, null, null, null, null, null, this);
    }
}
