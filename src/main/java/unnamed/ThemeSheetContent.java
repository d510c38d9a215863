/*
 * Composable sheet body that shows a theme selector when the sheet tag matches "ThemeBottomSheet",
 * and otherwise a WebPageCompose.a screen built around the account view model. Each branch wraps
 * its content in its own keyed group. Remembered values are kept in composeScope and recreated
 * only when their inputs change. All the shared state holders come in through the constructor.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.data.UserSettings;

public final class ThemeSheetContent implements hf2 {
    public final Content host;
    public final PreferenceStore snackbarHostState;
    public final MutableStateHolder sheetTag;
    public final MutableStateHolder sheetVisible;
    public final UserSettings st;
    public final AccountViewModel viewModel;
    /**
     * themeOption is an input key of the theme callback, while accountOption only reaches the
     * lambda of the other branch.
     */
    public final boolean themeOption;
    public final MutableStateHolder primaryState;
    public final MutableStateHolder secondaryState;
    public final boolean accountOption;

    public ThemeSheetContent(Content content, UserSettings userSettings, MutableStateHolder sheetVisible, PreferenceStore preferenceStore, boolean themeOption, MutableStateHolder sheetTag, AccountViewModel accountViewModel, MutableStateHolder primaryState, MutableStateHolder secondaryState, boolean accountOption) {
        this.host = content;
        this.st = userSettings;
        this.sheetVisible = sheetVisible;
        this.snackbarHostState = preferenceStore;
        this.themeOption = themeOption;
        this.sheetTag = sheetTag;
        this.viewModel = accountViewModel;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.accountOption = accountOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ts0 columnScope = (ts0) obj;
        ComposeScope composeScope = (ComposeScope) obj2;
        int changed = (Integer) obj3;
        columnScope.getClass();
        // The body runs only when R allows it. (changed & 17) != 16 is false only for changed
        // values with bit 16 set and bit 1 clear, such as 16.
        if (composeScope.R(changed & 1, (changed & 17) != 16)) {
            boolean isThemeSheet = o43.u((String) this.sheetTag.getValue(), "ThemeBottomSheet");
            MutableStateHolder sheetVisible = this.sheetVisible;
            EmptyMarker emptyMarker = ComposerConstants.a;
            if (isThemeSheet) {
                composeScope.b0(1191809165);
                // Read on every pass and used as a key, so a change of dark theme rebuilds the
                // remembered c36 callback with the new value.
                boolean isDarkTheme = AppUtils.isDarkTheme();
                UserSettings settings = this.st;
                boolean inputsChanged = composeScope.h(settings) | composeScope.f(sheetVisible);
                PreferenceStore preferenceStore = this.snackbarHostState;
                inputsChanged = inputsChanged | composeScope.h(preferenceStore) | composeScope.g(isDarkTheme);
                boolean themeOption = this.themeOption;
                inputsChanged = inputsChanged | composeScope.g(themeOption);
                Object callback = composeScope.O();
                // The c36 callback is rebuilt when settings, sheetVisible, the preference store,
                // the dark-theme flag or themeOption changes, and also on first composition, when
                // nothing is remembered yet.
                if (inputsChanged || callback == emptyMarker) {
                    c36 themeCallback = new c36(settings, preferenceStore, isDarkTheme, themeOption, sheetVisible);
                    composeScope.m0(themeCallback);
                    callback = themeCallback;
                }
                ve2 onThemeSelected = (ve2) callback;
                SettingsScreens.ThemeSelector(this.host, settings, onThemeSelected, composeScope, 0);
                composeScope.p(false);
            } else {
                composeScope.b0(1194763124);
                Object flagObject = composeScope.O();
                if (flagObject == emptyMarker) {
                    flagObject = HtmlUtils.createState(Boolean.FALSE);
                    composeScope.m0(flagObject);
                }
                MutableStateHolder flagState = (MutableStateHolder) flagObject;
                // The current activity must be non-null and an AppCompatActivity; otherwise
                // getClass or the cast below throws.
                Activity activity = (Activity) composeScope.j(yx3.a);
                activity.getClass();
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                Object scopeObject = composeScope.O();
                // The coroutine scope is created once and then reused, so work launched from the
                // sheet shares it across recompositions.
                if (scopeObject == emptyMarker) {
                    scopeObject = ComposeHelpers2.s(composeScope);
                    composeScope.m0(scopeObject);
                }
                CoroutineScope2 coroutineScope = (CoroutineScope2) scopeObject;
                Object accountsObject = composeScope.O();
                AccountViewModel viewModel = this.viewModel;
                // getAccounts is read only when nothing is remembered yet. Later passes reuse the
                // stored state without reading the view model again.
                if (accountsObject == emptyMarker) {
                    accountsObject = HtmlUtils.createState(viewModel.getAccounts());
                    composeScope.m0(accountsObject);
                }
                MutableStateHolder accountsState = (MutableStateHolder) accountsObject;
                WebPageCompose.a(null, null, g66.K(633604732, new AffectedComponentsLambda(flagState, accountsState, coroutineScope, sheetVisible, viewModel, appCompatActivity, this.primaryState, this.secondaryState, this.accountOption), composeScope), composeScope, 3072);
                // Each branch opens a group with its own key through b0 and closes it with
                // p(false), so the two layouts sit under different group keys.
                composeScope.p(false);
            }
        } else {
            composeScope.U();
        }
        return h77.a;
    }
}
