/*
 * Click handler for a theme settings item; kind selects between opening and dismissing. Kind 0
 * records an analytics event, marks the item checked and sets the bottom sheet state to the theme
 * sheet, and the event name depends on isMsp. Any other kind clears either the selected item or
 * the sheet state.
 */
package unnamed;

import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity;

public final class ThemeSettingsAction implements Action {
    public final int kind;
    public final boolean isMsp;
    public final MutableStateHolder checkedItem;
    public final MutableStateHolder showBottomSheet;

    public ThemeSettingsAction(boolean isMsp, MutableStateHolder checkedItem, MutableStateHolder showBottomSheet, int kind) {
        this.kind = kind;
        this.isMsp = isMsp;
        this.checkedItem = checkedItem;
        this.showBottomSheet = showBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean z = this.isMsp;
                MutableStateHolder checked = this.checkedItem;
                MutableStateHolder sheet = this.showBottomSheet;
                // isMsp only changes the event name; the logged line repeats that name after an
                // "Event : " prefix.
                if (z) {
                    AppAnalytics.addEvent("Tapped_Theme-MSP_SETTINGS", null);
                    Object logger = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Tapped_Theme-MSP_SETTINGS"));
                } else {
                    AppAnalytics.addEvent("Tapped_Theme-SETTINGS", null);
                    Object logger2 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Tapped_Theme-SETTINGS"));
                }
                SettingsScreens.updateState(checked, true);
                // The sheet state holds the sheet's name; the other kind sets it back to null.
                sheet.setValue("ThemeBottomSheet");
                return Unit.INSTANCE;
            default:
                boolean z2 = this.isMsp;
                MutableStateHolder checked2 = this.checkedItem;
                int i2 = StatusIqWidgetConfigActivity.NO_ID;
                // In MSP mode with a selected item, only the selection is cleared and the sheet
                // value stays. In every other case the sheet value is set to null.
                if (z2 && ((SelectedItem) checked2.getValue()) != null) {
                    checked2.setValue((Object) null);
                } else {
                    MutableStateHolder sheet2 = this.showBottomSheet;
                    sheet2.setValue((Object) null);
                }
                return Unit.INSTANCE;
        }
    }
}
