package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final UserCallback callback;

    public ErrorResponseListener(UserCallback userCallback) {
        this.callback = userCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        UserCallback userCallback = this.callback;
        if (userCallback != null) {
            userCallback.notifyFailure();
        }
    }
}
