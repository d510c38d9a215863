/*
 * Composable lambda that picks the widget-configuration title string and renders it with
 * TitleText. The order of precedence is: signed out, then the account screen, then a customer with
 * business units, then any customer, then the default title. When the composer allows it,
 * rendering is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetConfigTitle implements Function2<Composer, Integer, Unit> {
    public final boolean isSignedOut;
    public final boolean isAccountScreen;
    public final boolean isCustomer;
    public final MutableState<LoadStatus> buState;

    public WidgetConfigTitle(boolean isSignedOut, boolean isAccountScreen, boolean isCustomer, MutableState<LoadStatus> buState) {
        this.isSignedOut = isSignedOut;
        this.isAccountScreen = isAccountScreen;
        this.isCustomer = isCustomer;
        this.buState = buState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int changedBits = changed.intValue();
        // When the low two bits of changed equal 2 (for example, changed = 2), the first argument
        // is false and the composer may skip the body. Values such as 0 or 1 pass true.
        if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
            int titleRes;
            if (isSignedOut) {
                titleRes = R.string.widget_config_signed_out_title;
            } else if (isAccountScreen) {
                titleRes = R.string.widget_config_account_title;
            } else if (isCustomer) {
                // A null status counts as having no business units, which leads to the customer
                // title.
                LoadStatus buStatus = buState.getValue();
                if (buStatus != null && buStatus.getHasBusinessUnits()) {
                    titleRes = R.string.widget_config_bu_title;
                } else {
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
            // The resource is resolved through the composer before it is passed to TitleText.
            StatusIqWidgetConfigActivityKt.TitleText(StringResources_androidKt.stringResource(titleRes, composer, 0), composer, 0);
        } else {
            // Skipping keeps the group that was already composed, without recomputing the title.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
