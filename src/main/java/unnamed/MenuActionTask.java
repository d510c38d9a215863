/*
 * Runs one of two menu actions as a no-argument callback, chosen by which constructor was used.
 * The first acts on an incident dialog: it checks connectivity, then deletes the incident or marks
 * it for maintenance through coroutines started in the view model's scope, and finally clears the
 * dialog state. The second handles a settings list tap: it compares the stored position with
 * string resource ids, logs an analytics event tagged for either the MSP or the plain settings
 * screen, and navigates to the matching route or opens feedback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;

public final class MenuActionTask implements Function0 {
    /**
     * 0 for the incident-dialog action, 1 for the settings action; invoke treats any value other
     * than 0 as the settings action.
     */
    public final int variant;
    /**
     * Holds a MutableState of IncidentState in variant 0 and an Analytics2 in variant 1, so invoke
     * casts it back according to the variant.
     */
    public final Object target;
    public final Activity activity;
    /**
     * Holds the IncidentViewModel in variant 0 and the SettingsNavigator in variant 1.
     */
    public final Object source;
    /**
     * Tab index in variant 0, where 0 selects the "active" status and anything else "resolved"; in
     * variant 1, a string resource id naming the tapped item.
     */
    public final int position;
    /**
     * Passed through to the incident coroutines in variant 0; in variant 1, true picks the
     * MSP_SETTINGS event names and false the SETTINGS ones.
     */
    public final boolean flag;

    public MenuActionTask(MutableState mutableState, Activity activity, IncidentViewModel incidentViewModel, int i, boolean z) {
        this.variant = 0;
        this.target = mutableState;
        this.activity = activity;
        this.source = incidentViewModel;
        this.position = i;
        this.flag = z;
    }

    public MenuActionTask(Activity activity, int i, Analytics2 analytics2, SettingsNavigator navigator, boolean z) {
        this.variant = 1;
        this.activity = activity;
        this.position = i;
        this.target = analytics2;
        this.source = navigator;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                Activity activity = this.activity;
                IncidentViewModel incidentViewModel = (IncidentViewModel) this.source;
                int i = this.position;
                // With no incident in the dialog state nothing is done, but the state is still
                // reset below.
                if (((IncidentState) mutableState.getValue()).incident != null) {
                    if (AppUtils.isInternetAvailable(activity)) {
                        Incidents incidents = ((IncidentState) mutableState.getValue()).incident;
                        incidents.getClass();
                        String action = ((IncidentState) mutableState.getValue()).action;
                        Context application = incidentViewModel.application;
                        IncidentsUiState incidentState = incidentViewModel.state;
                        // Only "delete" and "markAsMaintenance" act; any other action falls
                        // through to the reset with no effect.
                        boolean isDelete = IncidentDialogCompose.areEqual(action, "delete");
                        boolean z = this.flag;
                        if (isDelete) {
                            String incidentId = incidents.getIncidentId();
                            // A delete whose incident id is null is skipped with no message.
                            if (incidentId != null) {
                                String str = i == 0 ? "active" : "resolved";
                                // Called before the not-found check, so the switch to active
                                // incidents happens even when the incident turns out to be
                                // missing.
                                incidentViewModel.showActiveIncidents();
                                // The current case is compared against an Incidents built with
                                // every argument null; a match is treated as incident not found,
                                // so showLoading runs and an incident_not_found toast appears
                                // instead of any launched work.
                                if (IncidentDialogCompose.areEqual(incidentState.caseId, new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.MAX_VALUE, null))) {
                                    incidentViewModel.showLoading();
                                    String string = application.getString(R.string.incident_not_found);
                                    string.getClass();
                                    AppUtils.showToast(application, string);
                                } else {
                                    // The delete runs asynchronously in the view model's scope
                                    // with the incident id, the status string and the flag, so
                                    // this callback returns before it finishes.
                                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(incidentViewModel), null, null, new IncidentActionLambda(incidentViewModel, incidentId, str, z, null, 2), 3);
                                }
                            }
                        } else if (IncidentDialogCompose.areEqual(action, "markAsMaintenance")) {
                            incidentViewModel.showActiveIncidents();
                            if (IncidentDialogCompose.areEqual(incidentState.caseId, new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.MAX_VALUE, null))) {
                                incidentViewModel.showLoading();
                                String string2 = application.getString(R.string.incident_not_found);
                                string2.getClass();
                                AppUtils.showToast(application, string2);
                            } else {
                                // Unlike delete, this path needs no incident id and hands the
                                // whole Incidents object to the coroutine.
                                CoroutineLauncher.launch(ViewModelScopes.scopeOf(incidentViewModel), null, null, new StatusActionCoroutine(incidentViewModel, incidents, z, null, 2), 3);
                            }
                        }
                    } else {
                        // When offline, the toast uses the activity, whereas the not-found toast
                        // above uses the view model's application context.
                        String string3 = activity.getString(R.string.no_internet);
                        string3.getClass();
                        AppUtils.showToast(activity, string3);
                    }
                }
                // Runs on every path of this variant, online or not, so the dialog closes whether
                // or not an action was started.
                mutableState.setValue(new IncidentState(null, false, null));
                return Unit.INSTANCE;
            default:
                Analytics2 analytics2 = (Analytics2) this.target;
                Activity activity2 = this.activity;
                int i4 = this.position;
                SettingsNavigator navigator = (SettingsNavigator) this.source;
                // Fails fast with NullPointerException if no Analytics2 was supplied.
                analytics2.getClass();
                boolean z2 = this.flag;
                // Positions are string resource ids compared one by one; an id matching none of
                // the six items does nothing.
                if (i4 == R.string.about_us) {
                    if (z2) {
                        Analytics3.logEvent("Viewed_About_Us_Screen-MSP_SETTINGS", null);
                        Object obj = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_About_Us_Screen-MSP_SETTINGS");
                    } else {
                        Analytics3.logEvent("Viewed_About_Us_Screen-SETTINGS", null);
                        Object obj2 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_About_Us_Screen-SETTINGS");
                    }
                    // Each settings item logs before navigating, passing its route name and the
                    // Analytics2 instance to navigateIfChanged.
                    SettingsScreens.navigateIfChanged(navigator, "about_screen", analytics2);
                } else if (i4 == R.string.terms) {
                    if (z2) {
                        Analytics3.logEvent("Viewed_Terms_Of_Service_Screen-MSP_SETTINGS", null);
                        Object obj3 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Terms_Of_Service_Screen-MSP_SETTINGS");
                    } else {
                        Analytics3.logEvent("Viewed_Terms_Of_Service_Screen-SETTINGS", null);
                        Object obj4 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Terms_Of_Service_Screen-SETTINGS");
                    }
                    SettingsScreens.navigateIfChanged(navigator, "terms_and_service", analytics2);
                } else if (i4 == R.string.privacy_policy) {
                    if (z2) {
                        Analytics3.logEvent("Viewed_Privacy_Policy_Screen-MSP_SETTINGS", null);
                        Object obj5 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Privacy_Policy_Screen-MSP_SETTINGS");
                    } else {
                        Analytics3.logEvent("Viewed_Privacy_Policy_Screen-SETTINGS", null);
                        Object obj6 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Privacy_Policy_Screen-SETTINGS");
                    }
                    SettingsScreens.navigateIfChanged(navigator, "privacy", analytics2);
                } else if (i4 == R.string.analytics) {
                    if (z2) {
                        Analytics3.logEvent("Viewed_Analytics_Screen-MSP_SETTINGS", null);
                        Object obj7 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Analytics_Screen-MSP_SETTINGS");
                    } else {
                        Analytics3.logEvent("Viewed_Analytics_Screen-SETTINGS", null);
                        Object obj8 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Analytics_Screen-SETTINGS");
                    }
                    SettingsScreens.navigateIfChanged(navigator, "analytics", analytics2);
                } else if (i4 == R.string.manage_account) {
                    if (z2) {
                        Analytics3.logEvent("Viewed_Manage_Account_Screen-MSP_SETTINGS", null);
                        Object obj9 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Manage_Account_Screen-MSP_SETTINGS");
                    } else {
                        Analytics3.logEvent("Viewed_Manage_Account_Screen-SETTINGS", null);
                        Object obj10 = Logger3.INSTANCE;
                        Logger3.debug("Event : Viewed_Manage_Account_Screen-SETTINGS");
                    }
                    // The manage-account item navigates to the route named "delete_account".
                    SettingsScreens.navigateIfChanged(navigator, "delete_account", analytics2);
                } else if (i4 == R.string.feedback) {
                    // Feedback is the only settings item that needs a connection; offline it shows
                    // a toast and logs no event.
                    if (!AppUtils.isInternetAvailable(activity2)) {
                        String string4 = activity2.getString(R.string.no_internet);
                        string4.getClass();
                        AppUtils.showToast(activity2, string4);
                    } else {
                        if (z2) {
                            Analytics3.logEvent("Viewed_Feedback_Screen-MSP_SETTINGS", null);
                            Object obj11 = Logger3.INSTANCE;
                            Logger3.debug("Event : Viewed_Feedback_Screen-MSP_SETTINGS");
                        } else {
                            Analytics3.logEvent("Viewed_Feedback_Screen-SETTINGS", null);
                            Object obj12 = Logger3.INSTANCE;
                            Logger3.debug("Event : Viewed_Feedback_Screen-SETTINGS");
                        }
                        // Opens feedback from the activity instead of through the navigator.
                        FeedbackHelper.showFeedback(FeedbackHelper.INSTANCE, activity2, "0", 12);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
