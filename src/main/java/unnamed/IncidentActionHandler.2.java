/*
 * Bundles up to six captured values and an id into one no-argument Action. invoke casts the slots
 * back to the types the chosen branch expects and runs that branch. Branches close a chat screen,
 * submit incident or maintenance forms after a connectivity check, handle Edit and Delete menu
 * choices on affected components and status updates, run account switching, and refresh a
 * registered saved value. The slot a value lands in depends on which constructor built the object.
 * The id and the constructor must therefore match what the branch casts, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.IncidentAffectedComponents;
import com.zoho.mestatusiq.data.IncidentStatusUpdates;
import com.zoho.mestatusiq.form.EditAffectedComponentForm;
import com.zoho.mestatusiq.form.EditMaintenanceUpdateForm;
import com.zoho.mestatusiq.form.EditUpdateForm;

import java.util.List;

// Runs one of several captured UI actions, selected by classId.
public final class IncidentActionHandler implements Action {
    /**
     * The two fixed-id constructors use 9 and 5. Ids 0 through 9 each have a case, and any other
     * value reaches the default registry branch.
     */
    public final int classId;
    /**
     * Untyped slots. Their meaning comes only from the casts in the branch picked by classId.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The third parameter goes to the fourth slot and the fourth parameter to the third slot, so
     * callers must pass values in that order.
     */
    public IncidentActionHandler(Object first, Object second, Object fourth, Object third, Object fifth, Object sixth, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Fixes classId at 9. The activity lands in the fifth slot and the loading holder in the
     * fourth, matching the casts in case 9.
     */
    public IncidentActionHandler(UserData userData, CoroutineScope2 coroutineScope2, AccountViewModel accountViewModel, AppCompatActivity appCompatActivity, MutableStateHolder mutableStateHolder, StatusPageViewModel statusPageViewModel) {
        this.classId = 9;
        this.first = userData;
        this.second = coroutineScope2;
        this.third = accountViewModel;
        this.fifth = appCompatActivity;
        this.fourth = mutableStateHolder;
        this.sixth = statusPageViewModel;
    }

    /**
     * Slots follow parameter order here. In case 1 the sixth slot is cast to ResultHolder, so the
     * object passed as the third MutableStateHolder must also be a ResultHolder for that branch.
     */
    public IncidentActionHandler(Context context, MaintenanceViewModel maintenanceViewModel, IncidentActionState incidentActionState, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, int classId) {
        this.classId = classId;
        this.first = context;
        this.second = maintenanceViewModel;
        this.third = incidentActionState;
        this.fourth = mutableStateHolder;
        this.fifth = mutableStateHolder2;
        this.sixth = mutableStateHolder3;
    }

    /**
     * Fixes classId at 5. The slots are filled out of parameter order, for example the view model
     * to fifth and the account info to first, as case 5 reads them.
     */
    public IncidentActionHandler(ZiaEngineViewModel ziaEngineViewModel, AccountSwitchInfo accountSwitchInfo, MspContext mspContext, ClientSession clientSession, StatusPageViewModel statusPageViewModel, Activity activity) {
        this.classId = 5;
        this.fifth = ziaEngineViewModel;
        this.first = accountSwitchInfo;
        this.second = mspContext;
        this.fourth = clientSession;
        this.third = statusPageViewModel;
        this.sixth = activity;
    }

    /**
     * Puts the first MutableStateHolder in the fourth slot. This fits branches that read a holder
     * from fourth, such as 3, 4, 6, 7 and 8.
     */
    public IncidentActionHandler(MutableStateHolder mutableStateHolder, Object first, Object second, Object third, MutableStateHolder mutableStateHolder2, Object sixth, int classId) {
        this.classId = classId;
        this.fourth = mutableStateHolder;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = mutableStateHolder2;
        this.sixth = sixth;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // Used only by the default branch: changed starts at 1, and registryChanged stays 0 unless
        // the registry comparison sets it.
        int changed = 1;
        int registryChanged = 0;
        int classId = this.classId;
        // Every branch returns Unit.INSTANCE; all the work is side effects.
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (classId) {
            case 0: {
                TextToSpeech textToSpeech = (TextToSpeech) first;
                CoroutineScope2 scope = (CoroutineScope2) second;
                MutableStateHolder responseState = (MutableStateHolder) fourth;
                ValidationState validationState = (ValidationState) third;
                ZiaEngineViewModel ziaEngineViewModel = (ZiaEngineViewModel) fifth;
                Action onClose = (Action) sixth;
                // Analytics are recorded before any teardown step runs.
                AnalyticsTracker.track("Tapped_Close_Chatbot-ZIA_CHATBOT", null);
                AnalyticsLogger.log("Event : Tapped_Close_Chatbot-ZIA_CHATBOT");
                textToSpeech.stop();
                // Speech is stopped and the displayed response cleared before the asynchronous
                // validation starts.
                responseState.setValue(null);
                // The completion callback runs only after the launched SuspendValidation job ends.
                // The view model and onClose are therefore handled after validation, not when
                // invoke returns.
                CoroutineLauncher.launch(scope, null, null, new SuspendValidation(validationState, null, 1), 3).invokeOnCompletion(new CompletionCallback(17, ziaEngineViewModel, onClose));
                return unit;
            }
            case 1: {
                final Context context = (Context) first;
                final MaintenanceViewModel maintenanceViewModel = (MaintenanceViewModel) second;
                final IncidentActionState incidentActionState = (IncidentActionState) third;
                final MutableStateHolder mutableStateHolder = (MutableStateHolder) fourth;
                final MutableStateHolder mutableStateHolder2 = (MutableStateHolder) fifth;
                final ResultHolder resultHolder = (ResultHolder) sixth;
                // Without connectivity nothing is validated or submitted; only the no-internet
                // toast is shown.
                if (AppUtils.isInternetAvailable(context)) {
                    // validate(false) must run before isValid is read below.
                    maintenanceViewModel.getIncidentsForm().validate(false);
                    if (incidentActionState != null) {
                        ((IncidentActionStateImpl) incidentActionState).dismiss();
                    }
                    // A valid form can still stop here instead of submitting. This happens when
                    // the trimmed title and the severity are both non-empty but the components
                    // list is empty, and the branch then publishes a ViewState with its middle
                    // flag true. Example: title "Outage", severity "major", components [] stops
                    // here. With one component, or with a title of spaces, control falls through
                    // to submit. A null title yields null, which differs from "", so it passes
                    // that check.
                    if (maintenanceViewModel.getIncidentsForm().isValid()) {
                        String str = (String) maintenanceViewModel.getIncidentsForm().getTitle().state.getValue();
                        if (!Intrinsics.areEqual(str != null ? StringUtils.trim(str).toString() : null, "")
                                && !String.valueOf(maintenanceViewModel.getIncidentsForm().getSeverity().state.getValue()).equals("")
                                && ((List) maintenanceViewModel.getIncidentsForm().getComponents().state.getValue()).isEmpty()) {
                            mutableStateHolder.setValue(new ViewState(null, true, null));
                            return unit;
                        }
                    }
                    // Reached when the form is invalid or the empty-components check does not
                    // stop. The sixth-slot result object and the fifth-slot holder go to submit.
                    maintenanceViewModel.submit(resultHolder.getResult(), mutableStateHolder2);
                    return unit;
                }
                RegexHelper.showToast(context, R.string.no_internet, context);
                return unit;
            }
            case 2: {
                final Context context = (Context) first;
                final MaintenanceViewModel maintenanceViewModel = (MaintenanceViewModel) second;
                final IncidentActionState incidentActionState = (IncidentActionState) third;
                final MutableStateHolder mutableStateHolder = (MutableStateHolder) fourth;
                final MutableStateHolder mutableStateHolder2 = (MutableStateHolder) fifth;
                final MutableStateHolder mutableStateHolder3 = (MutableStateHolder) sixth;
                if (AppUtils.isInternetAvailable(context)) {
                    maintenanceViewModel.getMaintenanceForm().validate(false);
                    if (incidentActionState != null) {
                        ((IncidentActionStateImpl) incidentActionState).dismiss();
                    }
                    // If this first validation fails, nothing else runs in this branch.
                    if (maintenanceViewModel.getMaintenanceForm().isValid()) {
                        MutableSharedFlowLike eventFlow = maintenanceViewModel.eventFlow;
                        // An event is emitted, then the form is validated and logged again before
                        // the second isValid check. The save coroutine is launched only if that
                        // recheck passes.
                        eventFlow.emit(null, EmptyValue.INSTANCE);
                        maintenanceViewModel.getMaintenanceForm().validate(false);
                        maintenanceViewModel.getMaintenanceForm().logRawValue();
                        if (!maintenanceViewModel.getMaintenanceForm().isValid()) {
                            // When the recheck fails, a UI event and the invalid-entries toast
                            // take the place of the launch.
                            maintenanceViewModel.sendUiEvent();
                            StringBuilderUtil.showToast(maintenanceViewModel.application, R.string.invalid_entries, maintenanceViewModel.application);
                        } else {
                            // The task runs in the view model's own scope. It receives the holders
                            // in the order fifth, sixth, fourth slot.
                            CoroutineLauncher.launch(ScopeProvider2.scopeOf(maintenanceViewModel), null, null, new CoroutineTask3(maintenanceViewModel, mutableStateHolder2, mutableStateHolder3, mutableStateHolder, null, 12), 3);
                        }
                    }
                    return unit;
                }
                // Same no-internet message as case 1, shown through a different helper.
                AppUtils.showStringResToast(context, R.string.no_internet);
                return unit;
            }
            case 3: {
                MutableStateHolder menuState = (MutableStateHolder) fourth;
                ActionEvent b = (ActionEvent) first;
                IncidentActionsViewModel viewModel = (IncidentActionsViewModel) second;
                IncidentAffectedComponents component = (IncidentAffectedComponents) third;
                MutableStateHolder isLoading = (MutableStateHolder) fifth;
                MutableStateHolder pendingAction = (MutableStateHolder) sixth;
                // The menu is closed first for every item name, before Edit or Delete is handled.
                menuState.setValue(new PendingAction(null, null, false));
                String name = b.name;
                // Edit records the selected component on the details object, builds a fresh edit
                // form from it, then sets the loading holder to true.
                if (name.equals("Edit")) {
                    AnalyticsTracker.track("Tapped_Edit_Duration_Action-INCIDENT_DETAILS", null);
                    AnalyticsLogger.log("Event : Tapped_Edit_Duration_Action-INCIDENT_DETAILS");
                    IncidentDetails details = viewModel.details;
                    details.editingComponent = component;
                    viewModel.affectedComponentForm = new EditAffectedComponentForm(viewModel.application, AppUtils.formSettings(viewModel.settings), component);
                    isLoading.setValue(Boolean.TRUE);
                    return unit;
                }
                // Names other than Edit and Delete only close the menu.
                if (!name.equals("Delete")) {
                    return unit;
                }
                AnalyticsTracker.track("Tapped_Delete_Affected_Component_Action-INCIDENT_DETAILS", null);
                AnalyticsLogger.log("Event : Tapped_Delete_Affected_Component_Action-INCIDENT_DETAILS");
                // Nothing is removed here. A pending delete is stored that carries the component
                // in its third position and the string "delete".
                pendingAction.setValue(new PendingAction(null, null, component, true, "delete"));
                return unit;
            }
            case 4: {
                MutableStateHolder menuState = (MutableStateHolder) fourth;
                ActionEvent b = (ActionEvent) first;
                IncidentActionsViewModel viewModel = (IncidentActionsViewModel) second;
                MutableStateHolder isLoading = (MutableStateHolder) third;
                MutableStateHolder pendingAction = (MutableStateHolder) fifth;
                IncidentStatusUpdates update = (IncidentStatusUpdates) sixth;
                // Same menu flow as case 3 but for status updates. Edit builds the update form
                // from the view model, not from the selected update.
                menuState.setValue(new PendingAction(null, null, false));
                String name = b.name;
                if (name.equals("Edit")) {
                    AnalyticsTracker.track("Tapped_Edit_Update_Action-INCIDENT_DETAILS", null);
                    AnalyticsLogger.log("Event : Tapped_Edit_Update_Action-INCIDENT_DETAILS");
                    viewModel.updateForm = new EditUpdateForm(viewModel.application, AppUtils.formSettings(viewModel.settings), viewModel);
                    isLoading.setValue(Boolean.TRUE);
                    return unit;
                }
                if (!name.equals("Delete")) {
                    return unit;
                }
                AnalyticsTracker.track("Tapped_Delete_Update_Action-INCIDENT_DETAILS", null);
                AnalyticsLogger.log("Event : Tapped_Delete_Update_Action-INCIDENT_DETAILS");
                // The update goes in the first position of the pending delete, where case 3 puts a
                // component in the third.
                pendingAction.setValue(new PendingAction(update, null, null, true, "delete"));
                return unit;
            }
            case 5: {
                AccountSwitchInfo accountSwitchInfo = (AccountSwitchInfo) first;
                ZiaEngineViewModel ziaEngineViewModel = (ZiaEngineViewModel) fifth;
                MspContext mspContext = (MspContext) second;
                // The cast requires the first slot to hold a SwitchedAccount, not just any
                // AccountSwitchInfo.
                Object accountName = ((SwitchedAccount) accountSwitchInfo).name;
                ClientSession clientSession = (ClientSession) fourth;
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) third;
                Activity parent = (Activity) sixth;
                ChatResponseParser preferences = ziaEngineViewModel.preferences;
                // The account name is formatted into a notice string and stored under a fixed key
                // in the preferences config.
                String string = ziaEngineViewModel.context.getString(R.string.zia_account_switched, accountName);
                preferences.config.put("zia_pending_notice", string);
                // The session action runs only when mspContext is present and the stored settings
                // enable MSP or business-unit mode.
                if (mspContext != null) {
                    StatusPageSettings settings = AppUtils.tzStore;
                    if (settings.isMspEnabled() || settings.isBusinessUnit()) {
                        clientSession.runOnSession(new SessionAction(clientSession, 3), "msp_dashboard_screen");
                    }
                }
                // The sync launch happens on every case 5 call, whatever the MSP checks decided.
                StatusPageViewModel.launchSync(statusPageViewModel, new MainActivityLauncher(0, parent));
                return unit;
            }
            case 6: {
                MutableStateHolder menuState = (MutableStateHolder) fourth;
                ActionEvent b = (ActionEvent) first;
                IncidentWrapper viewModel = (IncidentWrapper) second;
                IncidentAffectedComponents component = (IncidentAffectedComponents) third;
                MutableStateHolder isLoading = (MutableStateHolder) fifth;
                MutableStateHolder pendingAction = (MutableStateHolder) sixth;
                // Mirrors case 3 for maintenance details. The wrapper's form takes the editing
                // component, and Delete queues the component.
                menuState.setValue(new PendingAction(null, null, false));
                String name = b.name;
                if (name.equals("Edit")) {
                    AnalyticsTracker.track("Tapped_Edit_Duration_Action-MAINTENANCE_DETAILS", null);
                    AnalyticsLogger.log("Event : Tapped_Edit_Duration_Action-MAINTENANCE_DETAILS");
                    MaintenanceDetails details = viewModel.form;
                    details.editingComponent = component;
                    viewModel.affectedComponentForm = new EditAffectedComponentForm(viewModel.application, AppUtils.formSettings(viewModel.settings), component);
                    isLoading.setValue(Boolean.TRUE);
                    return unit;
                }
                if (!name.equals("Delete")) {
                    return unit;
                }
                AnalyticsTracker.track("Tapped_Delete_Affected_Component_Action-MAINTENANCE_DETAILS", null);
                AnalyticsLogger.log("Event : Tapped_Delete_Affected_Component_Action-MAINTENANCE_DETAILS");
                pendingAction.setValue(new PendingAction(null, null, component, true, "delete"));
                return unit;
            }
            case 7: {
                MutableStateHolder menuState = (MutableStateHolder) fourth;
                ActionEvent b = (ActionEvent) first;
                IncidentWrapper viewModel = (IncidentWrapper) second;
                MutableStateHolder isLoading = (MutableStateHolder) third;
                MutableStateHolder pendingAction = (MutableStateHolder) fifth;
                IncidentStatusUpdates update = (IncidentStatusUpdates) sixth;
                menuState.setValue(new PendingAction(null, null, false));
                String name = b.name;
                if (name.equals("Edit")) {
                    String analyticsEvent;
                    // The analytics name depends on the status being exactly "ongoing". Any other
                    // status, including different letter case, logs the completed variant.
                    if (viewModel.form.status.equals("ongoing")) {
                        analyticsEvent = "Tapped_Ongoing_Maintenance_Edit_Update_Action-MAINTENANCE_DETAILS";
                    } else {
                        analyticsEvent = "Tapped_Completed_Maintenance_Edit_Update_Action-MAINTENANCE_DETAILS";
                    }
                    AnalyticsTracker.track(analyticsEvent, null);
                    AnalyticsLogger.log("Event : " + analyticsEvent);
                    viewModel.updateForm = new EditMaintenanceUpdateForm(viewModel.application, AppUtils.formSettings(viewModel.settings), viewModel);
                    isLoading.setValue(Boolean.TRUE);
                    return unit;
                }
                if (!name.equals("Delete")) {
                    return unit;
                }
                String analyticsEvent;
                if (viewModel.form.status.equals("ongoing")) {
                    analyticsEvent = "Tapped_Ongoing_Maintenance_Delete_Update_Action-MAINTENANCE_DETAILS";
                } else {
                    analyticsEvent = "Tapped_Completed_Maintenance_Delete_Update_Action-MAINTENANCE_DETAILS";
                }
                AnalyticsTracker.track(analyticsEvent, null);
                AnalyticsLogger.log("Event : " + analyticsEvent);
                // Queues the update in the first position, as case 4 does.
                pendingAction.setValue(new PendingAction(update, null, null, true, "delete"));
                return unit;
            }
            case 8: {
                MutableStateHolder dialogState = (MutableStateHolder) fourth;
                AccountViewModel accountViewModel = (AccountViewModel) first;
                Activity activity = (Activity) second;
                MutableStateHolder user = (MutableStateHolder) third;
                MutableStateHolder targetAccount = (MutableStateHolder) fifth;
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) sixth;
                Boolean bool = Boolean.FALSE;
                // The dialog holder and the target-account holder are both set to false before the
                // switch starts.
                dialogState.setValue(bool);
                targetAccount.setValue(bool);
                // The user is read from the third-slot holder when invoke runs, not when the
                // action was built.
                accountViewModel.startAccountSwitch(activity, (UserData) user.getValue(), new SwitchTask(11, statusPageViewModel, activity));
                return unit;
            }
            case 9: {
                UserData userData = (UserData) first;
                CoroutineScope2 lifecycleScope = (CoroutineScope2) second;
                AccountViewModel accountViewModel = (AccountViewModel) third;
                AppCompatActivity activity = (AppCompatActivity) fifth;
                MutableStateHolder isLoading = (MutableStateHolder) fourth;
                StatusPageViewModel viewModel = (StatusPageViewModel) sixth;
                AnalyticsTracker.track("Tapped_Account_Switch-MORE", null);
                AnalyticsLogger.log("Event : Tapped_Account_Switch-MORE");
                // A null user, or one whose zuid matches the currently stored zuid, only logs
                // analytics; no loading state or switch happens.
                if (userData != null && !Intrinsics.areEqual(userData.getZuid(), AppUtils.tzStore.getZuid())) {
                    // The loading coroutine is only launched here, not awaited, before
                    // switchAccount is called.
                    CoroutineLauncher.launch(lifecycleScope, null, null, new SetLoadingState(isLoading, null, 0), 3);
                    accountViewModel.switchAccount(activity, userData, new AccountSwitchAction(viewModel, activity, 1), new SyncCallbacks(28));
                }
                return unit;
            }
            default: {
                RegisteredValueHolder holder = (RegisteredValueHolder) first;
                ValueSaver saver = (ValueSaver) second;
                ValueRegistry registry = (ValueRegistry) fourth;
                String key = (String) third;
                Object[] inputs = (Object[]) sixth;
                // Reference comparison: a different registry object counts as a change even if it
                // would compare equal.
                if (holder.registry != registry) {
                    holder.registry = registry;
                    registryChanged = 1;
                }
                // Example: same registry and new key gives changed 1; same registry and same key
                // gives 0; new registry and same key gives 1.
                if (!Intrinsics.areEqual(holder.key, key)) {
                    holder.key = key;
                } else {
                    changed = registryChanged;
                }
                // Saver, value and inputs are always overwritten, whether or not anything counted
                // as changed. On their own they never trigger re-registration.
                holder.saver = saver;
                holder.value = fifth;
                holder.inputs = inputs;
                // a changed registry or key needs the entry registered again
                RegistryEntry entry = holder.entry;
                // With no existing entry nothing is registered here, even when the key or registry
                // changed.
                if (entry != null && changed != 0) {
                    ((RegistryEntryImpl) entry).unregister();
                    holder.entry = null;
                    holder.register();
                }
                return unit;
            }
        }
    }
}
