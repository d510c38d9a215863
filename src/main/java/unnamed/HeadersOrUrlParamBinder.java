/*
 * Binds one method argument into an HTTP request draft. Kind 0 merges an okhttp Headers value into
 * the request's header builder, and any other kind sets the relative URL from the argument's
 * toString. A null argument fails through IncidentFormCompose.parameterError, which is given the
 * method and the parameter index.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;

public final class HeadersOrUrlParamBinder extends RequestParamBinder {
    public final int kind;
    public final Method method;
    public final int parameterIndex;

    public HeadersOrUrlParamBinder(Method method, int i, int i2) {
        this.kind = i2;
        this.method = method;
        this.parameterIndex = i;
    }

    @Override
    public final void e(HttpRequestDraft request, Object obj) {
        int i = this.parameterIndex;
        Method method = this.method;
        switch (this.kind) {
            case 0:
                Headers headers = (Headers) obj;
                if (headers == null) {
                    throw IncidentFormCompose.parameterError(method, i, "Headers parameter must not be null.");
                }
                request.headersBuilder.addAll(headers);
                break;
            default:
                if (obj == null) {
                    throw IncidentFormCompose.parameterError(method, i, "@Url parameter is null.");
                }
                request.relativeUrl = obj.toString();
                break;
        }
    }
}
