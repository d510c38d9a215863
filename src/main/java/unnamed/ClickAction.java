/*
 * Builds one no-argument click callback whose variant picks the action; every variant first checks
 * for an internet connection, sets the shared MutableState to true when online, and otherwise
 * shows a no-internet toast while leaving the state untouched.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;

/**
 * Variant is fixed at construction; the callback returns Unit on every path, so callers only
 * observe the MutableState change or the toast.
 */
public final class ClickAction implements Function0 {
    public final int variant;
    public final Context context;
    public final MutableState mutableState;

    public ClickAction(Context context, MutableState mutableState, int i) {
        this.variant = i;
        this.context = context;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        final Context context = this.context;
        final MutableState mutableState = this.mutableState;
        Unit unit = Unit.INSTANCE;
        // Variant 0 records no analytics event and uses ToastUtils for its offline message, while
        // variants 1 and 2 log an event plus a matching debug line before flipping the state.
        switch (i) {
            case 0:
                if (AppUtils.isInternetAvailable(context)) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    ToastUtils.show(context, R.string.no_internet, context);
                }
                return unit;
            case 1:
                if (AppUtils.isInternetAvailable(context)) {
                    Analytics3.logEvent("Tapped_On_Create_Incident-INCIDENTS", null);
                    Object obj = Logger3.INSTANCE;
                    Logger3.debug("Event : Tapped_On_Create_Incident-INCIDENTS");
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    AppUtils.showStringResToast(context, R.string.no_internet);
                }
                return unit;
            case 2:
                if (!AppUtils.isInternetAvailable(context)) {
                    ToastUtils.show(context, R.string.no_internet, context);
                } else {
                    Analytics3.logEvent("Opened_Zia_Chatbot-ZIA_CHATBOT", null);
                    Object obj = Logger3.INSTANCE;
                    Logger3.debug("Event : Opened_Zia_Chatbot-ZIA_CHATBOT");
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            // Any variant other than 0, 1 or 2 lands here and behaves exactly like variant 1,
            // logging the same create-incident event.
            default:
                if (AppUtils.isInternetAvailable(context)) {
                    Analytics3.logEvent("Tapped_On_Create_Incident-INCIDENTS", null);
                    Object obj = Logger3.INSTANCE;
                    Logger3.debug("Event : Tapped_On_Create_Incident-INCIDENTS");
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    AppUtils.showStringResToast(context, R.string.no_internet);
                }
                return unit;
        }
    }
}
