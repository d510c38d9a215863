/*
 * Turns a cancellation signal into one of two cleanup actions, chosen by an integer kind. Kind 0
 * closes the stored PendingResult. Any other kind treats the stored object as a ClipboardRequest
 * and both cancels and fails its channel with CodePointConfig.CANCELLED.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelAction implements CancellationSignal.OnCancelListener {
    /**
     * Chooses the branch in onCancel. The action object must match the type that branch casts to,
     * or onCancel throws ClassCastException.
     */
    public final int kind;
    public final Object action;

    public CancelAction(int i, Object obj) {
        this.kind = i;
        this.action = obj;
    }

    @Override
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.action;
        switch (i) {
            case 0:
                ((PendingResult) obj).close(null);
                return;
            default:
                ClipboardRequest clipboardRequest = (ClipboardRequest) obj;
                // A null request is ignored. The channel field is checked before each of the two
                // calls, so each call is skipped on its own when the channel is null.
                if (clipboardRequest != null) {
                    RequestSink requestSink = ((ClipboardRequest) obj).channel;
                    if (requestSink != null) {
                        requestSink.cancel(CodePointConfig.CANCELLED);
                    }
                    RequestSink requestSink2 = clipboardRequest.channel;
                    if (requestSink2 != null) {
                        requestSink2.fail(CodePointConfig.CANCELLED);
                    }
                }
                return;
        }
    }
}
