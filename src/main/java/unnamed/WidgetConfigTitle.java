package unnamed;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity;

/**
 * Composable lambda that picks a title string from the screen state and draws it at 22 sp in the
 * onSurface color.
 */
public final class WidgetConfigTitle implements Function2 {
    public final boolean isSignedOut;
    public final boolean isAccountScreen;
    public final boolean isCustomer;
    public final MutableStateHolder buState;

    public WidgetConfigTitle(boolean isSignedOut, boolean isAccountScreen, boolean isCustomer, MutableStateHolder buState) {
        this.isSignedOut = isSignedOut;
        this.isAccountScreen = isAccountScreen;
        this.isCustomer = isCustomer;
        this.buState = buState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        int intValue = ((Integer) obj2).intValue();
        int configFlags = StatusIqWidgetConfigActivity.configFlags;
        // When shouldExecute returns false, rendering is skipped and the group is closed with
        // skipToGroupEnd.
        if (composeScope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            int titleRes;
            // Priority order is signed out, then account, then business units, then customer, else
            // the default title.
            if (isSignedOut) {
                titleRes = R.string.widget_config_signed_out_title;
            } else if (isAccountScreen) {
                titleRes = R.string.widget_config_account_title;
            } else if (isCustomer) {
                // buState is read only for customers. A null value or no business units falls back
                // to the customer title.
                TextStyleHolder textStyleHolder = (TextStyleHolder) buState.getValue();
                if (textStyleHolder != null && textStyleHolder.hasBusinessUnits) {
                    titleRes = R.string.widget_config_bu_title;
                } else {
                    // isCustomer is always true at this point, so this branch resolves to the
                    // customer title.
                    if (isCustomer) {
                        titleRes = R.string.widget_config_customer_title;
                    } else {
                        titleRes = R.string.widget_config_title;
                    }
                }
            } else if (isCustomer) {
                titleRes = R.string.widget_config_customer_title;
            } else {
                titleRes = R.string.widget_config_title;
            }
            TextComposable.text(ErrorUtils.stringResource(titleRes, composeScope), null, ((ColorScheme) composeScope.consume(ColorSchemeKt.LocalColorScheme)).onSurface, ResultKt.sp(22), FontWeightValues.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262058);
        } else {
            composeScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
