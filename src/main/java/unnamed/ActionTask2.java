/*
 * Holds five untyped slots and a kind code, and `invoke` switches on the kind to run one of six UI
 * actions, then returns `UnitValue.INSTANCE`. Kind 0 forwards to a form submit. Kind 1 opens a
 * maintenance preview URL in a browser. Kind 2 selects a maintenance by id and then either
 * launches a coroutine or reports it as done. Kind 3 validates a label and URL pair before
 * submitting it. Kind 4 and every other kind start an account switch. Each slot's meaning depends
 * on the kind, so the constructors must place each object in the slot its branch casts from.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.data.Incidents;

import java.util.Iterator;

public final class ActionTask2 implements NoArgCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    /**
     * General constructor: the caller must put objects whose types match the casts in that kind's
     * branch, or `invoke` fails with `ClassCastException`.
     */
    public ActionTask2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 1 slot layout: the URL format goes in `fourth`, the wrapper in `first`, the activity in
     * `second`, the context in `third` and the fallback message in `fifth`.
     */
    public ActionTask2(String urlFormat, IncidentWrapper wrapper, Activity activity, Context context, String fallbackMessage) {
        this.kind = 1;
        this.fourth = urlFormat;
        this.first = wrapper;
        this.second = activity;
        this.third = context;
        this.fifth = fallbackMessage;
    }

    /**
     * Kind 2 slot layout: the maintenance id goes in `fourth` and the module name in `third`, the
     * reverse of the parameter order.
     */
    public ActionTask2(IncidentWrapper wrapper, NoArgCallback onDone, String maintenanceId, String moduleName, String screenName) {
        this.kind = 2;
        this.first = wrapper;
        this.second = onDone;
        this.fourth = maintenanceId;
        this.third = moduleName;
        this.fifth = screenName;
    }

    public final Object invoke() {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((FormController) first).submit((NoArgCallback) second, (FormInput) third, (String) fourth, (ResultListener) fifth);
                break;
            case 1: {
                String urlFormat = (String) fourth;
                IncidentWrapper wrapper = (IncidentWrapper) first;
                Activity activity = (Activity) second;
                Context context = (Context) third;
                String fallbackMessage = (String) fifth;
                // The format receives two arguments in order: the stored subdomain (default "")
                // and the selected item's encrypted id. For example, format "%s:%s" with "abc" and
                // "42" gives "abc:42".
                String url = String.format(urlFormat, new Object[]{AppUtils.session.preferences.getString("default_status_page_subdomain", ""), wrapper.uiState.selectedItem.getEncIncId()});
                // The event is logged before the launch attempt, so a tap is recorded even when no
                // app can open the URL.
                Analytics.logEvent("Tapped_Preview_In_Browser_Action-MAINTENANCE", null);
                GoogleLog.logMessage("Event : ".concat("Tapped_Preview_In_Browser_Action-MAINTENANCE"));
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                // Without this check, `startActivity` would throw `ActivityNotFoundException` on a
                // device with no VIEW handler, so the toast is shown instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    AppUtils.showToast(context, fallbackMessage);
                }
                break;
            }
            case 2: {
                MaintenanceViewModel2 viewModel = (IncidentWrapper) first;
                NoArgCallback onDone = (NoArgCallback) second;
                String mid = (String) fourth;
                String moduleName = (String) third;
                String screenName = (String) fifth;
                FormState uiState = viewModel.uiState;
                // Linear search for the first maintenance whose id equals `mid`. `found` stays
                // null when none matches or the list is empty.
                Iterator it = uiState.maintenances.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (ObjectChecks.areEqual(((Incidents) found).getMaintenanceId(), mid)) {
                        break;
                    }
                }
                Incidents incident = (Incidents) found;
                // A match becomes both the single selection and a one-element selection list.
                if (incident != null) {
                    viewModel.setSelectedIncident(incident);
                    viewModel.setSelectedIncidents(CoroutineLauncher.listOf(incident));
                }
                // The coroutine runs when no maintenance matched or the flag is not exactly
                // `TRUE`; a null flag counts as false. Only a matched maintenance with the flag
                // set posts "Done" and calls `onDone` directly.
                if (incident == null || !ObjectChecks.areEqual(incident.isSite24x7Maintenance(), Boolean.TRUE)) {
                    CoroutineLauncher.launch(ScopeProvider2.scopeOf(viewModel), null, null, new WidgetCoroutine(viewModel, mid, moduleName, screenName, onDone, null, 11), 3);
                } else {
                    uiState.messages.post(null, new ResultMessage("Done"));
                    onDone.invoke();
                }
                break;
            }
            case 3: {
                TwoArgCallback onSubmit = (TwoArgCallback) first;
                ItemListState labelState = (MutableStateHolder) second;
                ItemListState urlState = (MutableStateHolder) third;
                MutableStateHolder labelErrorState = (MutableStateHolder) fourth;
                MutableStateHolder urlErrorState = (MutableStateHolder) fifth;
                // The label is valid when its trimmed text has at least one character.
                boolean labelValid = StringUtils.trim((String) labelState.getValue()).toString().length() > 0;
                String url = StringUtils.trim((String) urlState.getValue()).toString();
                boolean urlValid = true;
                // `urlValid` survives as true only through the two `break check` exits. Every
                // other path reaches the `false` assignment below. An empty URL skips straight to
                // it.
                check: {
                    if (url.length() != 0) {
                        int i = 0;
                        while (true) {
                            if (i >= url.length()) {
                                Pattern2 schemePattern = RichTextEditorKt.URL_SCHEME_PATTERN;
                                if (schemePattern.containsMatchIn(url)) {
                                    int length = url.length();
                                    RegexMatch match = Pattern2.find(schemePattern, url);
                                    // Valid only when something follows the matched scheme.
                                    if (length > match.getValue().length()) {
                                        break check;
                                    }
                                    // This `break` leaves only the `while` loop, so the URL falls
                                    // through to `urlValid = false`.
                                    break;
                                }
                                // When there is no scheme, the whole trimmed URL must match the
                                // domain pattern.
                                urlValid = RichTextEditorKt.DOMAIN_PATTERN.matches(url);
                                break check;
                            }
                            // Trimming already removed the outer spaces, so this rejects inner
                            // whitespace: "a b" stops here and becomes invalid.
                            if (ListUtils.isWhitespace(url.charAt(i))) {
                                break;
                            }
                            i++;
                        }
                    }
                    urlValid = false;
                }
                // Both error flags are written on every call, so a valid retry clears the errors
                // shown earlier.
                labelErrorState.setValue(Boolean.valueOf(!labelValid));
                urlErrorState.setValue(Boolean.valueOf(!urlValid));
                if (labelValid && urlValid) {
                    // The state values are read and trimmed again, so `onSubmit` receives trimmed
                    // text for both fields.
                    onSubmit.invoke(StringUtils.trim((String) labelState.getValue()).toString(), StringUtils.trim((String) urlState.getValue()).toString());
                }
                break;
            }
            case 4: {
                UserData userData = (UserData) first;
                CoroutineScope2 coroutineScope = (CoroutineScope2) second;
                AccountViewModel accountViewModel = (AccountViewModel) third;
                AppCompatActivity appCompatActivity = (AppCompatActivity) fourth;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) fifth;
                // The tap is logged even when the switch below is skipped.
                Analytics.logEvent("Tapped_Account_Switch-MORE", null);
                GoogleLog.logMessage("Event : ".concat("Tapped_Account_Switch-MORE"));
                // Switching happens only for a non-null user whose zuid differs from the current
                // session's. Picking the active account does nothing beyond logging.
                if (userData != null && !ObjectChecks.areEqual(userData.getZuid(), AppUtils.session.getCurrentZuid())) {
                    // The state reset is launched before `switchAccount` is called.
                    CoroutineLauncher.launch(coroutineScope, null, null, new ResetStateTask(mutableStateHolder, null, 2), 3);
                    accountViewModel.switchAccount(appCompatActivity, userData, new ActivityAction(accountViewModel, appCompatActivity, 1), new SyncCallbacks(28));
                }
                break;
            }
            default: {
                // Reached for kind 5 or any kind not listed above, not only for one value.
                MutableStateHolder dialogState = (MutableStateHolder) first;
                AccountViewModel accountViewModel = (AccountViewModel) second;
                Activity activity = (Activity) third;
                ItemListState userState = (MutableStateHolder) fourth;
                MutableStateHolder checkedState = (MutableStateHolder) fifth;
                // The dialog is hidden and the checked state cleared before the switch starts. The
                // user passed to the switch is read from `userState` at tap time.
                dialogState.setValue(Boolean.FALSE);
                SettingsScreens.setCheckedState(checkedState, false);
                accountViewModel.startAccountSwitch(activity, (UserData) userState.getValue(), new Action(accountViewModel, activity, 2));
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
