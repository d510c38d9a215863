/*
 * Implements one three-argument Compose callback whose body is chosen by switchId, and switchId is
 * fixed by which of the three constructors built the object. Ids 0 and 1 read the Android context
 * and theme, remember an IncidentActionHandler, and draw a clickable "create" text in the theme's
 * primary color. Id 2 remembers a MaintenanceFormLambda and passes it, with the captured session
 * and view model, to ListUtils.render. In every branch the composer's changed checks decide
 * whether the remembered object is rebuilt, and a skipped call jumps to the group end.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;

public final class ComposeLambdaHolder implements TernaryFunction {
    /**
     * Branch selector, set only in the constructors to 0, 1 or 2. invoke sends any value other
     * than 0 and 1 to the id 2 branch.
     */
    public final int switchId;
    public final Object firstCapture;
    public final Object secondCapture;
    /**
     * Holds a different type in each branch: an ActionCallback for id 0, a MutableStateHolder for
     * id 1 and a CoroutineScope2 for id 2. Each branch casts it back to its own type.
     */
    public final Object thirdCapture;
    public final MutableStateHolder fourthCapture;
    public final Object fifthCapture;

    public ComposeLambdaHolder(MaintenanceViewModel maintenanceViewModel, IncidentActionState incidentActionState, ActionCallback actionCallback, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2) {
        this.switchId = 0;
        this.firstCapture = maintenanceViewModel;
        this.secondCapture = incidentActionState;
        this.thirdCapture = actionCallback;
        this.fourthCapture = mutableStateHolder;
        this.fifthCapture = mutableStateHolder2;
    }

    /**
     * Stores its third holder in thirdCapture and the first two in fourthCapture and fifthCapture.
     * The id 1 branch reads them back in that order when it builds its handler.
     */
    public ComposeLambdaHolder(MaintenanceViewModel maintenanceViewModel, IncidentActionState incidentActionState, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3) {
        this.switchId = 1;
        this.firstCapture = maintenanceViewModel;
        this.secondCapture = incidentActionState;
        this.fourthCapture = mutableStateHolder;
        this.fifthCapture = mutableStateHolder2;
        this.thirdCapture = mutableStateHolder3;
    }

    /**
     * Id 2 keeps the session and view model only for rendering. The scope, validation state and
     * holder feed the remembered form action.
     */
    public ComposeLambdaHolder(ClientSession clientSession, IncidentViewModel incidentViewModel, MutableStateHolder mutableStateHolder, CoroutineScope2 coroutineScope2, ValidationState validationState) {
        this.switchId = 2;
        this.firstCapture = clientSession;
        this.secondCapture = incidentViewModel;
        this.fourthCapture = mutableStateHolder;
        this.thirdCapture = coroutineScope2;
        this.fifthCapture = validationState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        switch (this.switchId) {
            case 0:
                ComposeScope composeScope = (ComposeScope) composer;
                int flags = ((Number) changedFlags).intValue();
                // The body runs only when shouldRun accepts the flag bits. Otherwise
                // skipToGroupEnd leaves the earlier output in place.
                if (composeScope.shouldRun(flags & 1, (flags & 17) != 16)) {
                    Context context = (Context) composeScope.readLocal(AndroidLocals.LOCAL_CONTEXT);
                    UiModifier baseModifier = BaseModifier.INSTANCE;
                    UiModifier modifierPaddingSymmetricWithDefaults = PaddingModifiers.paddingSymmetricWithDefaults(baseModifier, 18.0f, 0.0f, 2);
                    MaintenanceViewModel maintenanceViewModel = (MaintenanceViewModel) this.firstCapture;
                    IncidentActionState incidentActionState = (IncidentActionState) this.secondCapture;
                    ActionCallback actionCallback = (ActionCallback) this.thirdCapture;
                    MutableStateHolder mutableStateHolder = this.fourthCapture;
                    // Uses bitwise | rather than || so that every changed call runs on each pass
                    // instead of stopping at the first one that returns true.
                    boolean inputsChanged = composeScope.changedInstance(context) | composeScope.changedInstance(maintenanceViewModel) | composeScope.changed(incidentActionState) | composeScope.changed(actionCallback);
                    boolean anyChanged = inputsChanged | composeScope.changed(mutableStateHolder);
                    MutableStateHolder mutableStateHolder2 = (MutableStateHolder) this.fifthCapture;
                    // The handler is kept across recompositions. A new IncidentActionHandler is
                    // built and stored only when the context, view model, action state, callback
                    // or fourthCapture changed, or when the slot still holds
                    // ComposerDefaults.EMPTY on the first pass.
                    Object handler = composeScope.rememberedValue();
                    if (anyChanged || handler == ComposerDefaults.EMPTY) {
                        // Passes fifthCapture before fourthCapture and tags the handler with 1.
                        // The id 1 branch passes its holders in a different order and uses tag 2.
                        handler = new IncidentActionHandler(context, maintenanceViewModel, incidentActionState, mutableStateHolder2, mutableStateHolder, actionCallback, 1);
                        composeScope.updateRememberedValue(handler);
                    }
                    UiModifier buttonModifier = ClickableModifiers.clickable(15, (Action) handler, modifierPaddingSymmetricWithDefaults, null, false);
                    // The label comes from R.string.create and is drawn at text size 14 in the
                    // theme's primary color, with the clickable, padded modifier.
                    TextComponents.text(ErrorUtils.stringResource(R.string.create, composeScope), buttonModifier, ((ThemeColors) composeScope.readLocal(ThemeLocals.LOCAL_THEME_COLORS)).primary, RuntimeHelpers.textSize(14), FontWeights.DEFAULT_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0, 262056);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                ComposeScope composeScope2 = (ComposeScope) composer;
                int flags2 = ((Number) changedFlags).intValue();
                if (composeScope2.shouldRun(flags2 & 1, (flags2 & 17) != 16)) {
                    Context context2 = (Context) composeScope2.readLocal(AndroidLocals.LOCAL_CONTEXT);
                    UiModifier baseModifier2 = BaseModifier.INSTANCE;
                    UiModifier modifierPaddingSymmetricWithDefaults2 = PaddingModifiers.paddingSymmetricWithDefaults(baseModifier2, 18.0f, 0.0f, 2);
                    MaintenanceViewModel maintenanceViewModel2 = (MaintenanceViewModel) this.firstCapture;
                    IncidentActionState incidentActionState2 = (IncidentActionState) this.secondCapture;
                    // There is no callback to compare here, unlike id 0. Only the context, view
                    // model, action state and fourthCapture decide whether the handler is rebuilt.
                    boolean inputsChanged2 = composeScope2.changedInstance(context2) | composeScope2.changedInstance(maintenanceViewModel2) | composeScope2.changed(incidentActionState2);
                    MutableStateHolder mutableStateHolder3 = this.fourthCapture;
                    boolean anyChanged2 = inputsChanged2 | composeScope2.changed(mutableStateHolder3);
                    MutableStateHolder mutableStateHolder4 = (MutableStateHolder) this.fifthCapture;
                    MutableStateHolder mutableStateHolder5 = (MutableStateHolder) this.thirdCapture;
                    Object handler2 = composeScope2.rememberedValue();
                    if (anyChanged2 || handler2 == ComposerDefaults.EMPTY) {
                        // Hands fourthCapture, fifthCapture and thirdCapture, which are all state
                        // holders, to the handler with tag 2.
                        handler2 = new IncidentActionHandler(context2, maintenanceViewModel2, incidentActionState2, mutableStateHolder3, mutableStateHolder4, mutableStateHolder5, 2);
                        composeScope2.updateRememberedValue(handler2);
                    }
                    UiModifier buttonModifier2 = ClickableModifiers.clickable(15, (Action) handler2, modifierPaddingSymmetricWithDefaults2, null, false);
                    TextComponents.text(ErrorUtils.stringResource(R.string.create, composeScope2), buttonModifier2, ((ThemeColors) composeScope2.readLocal(ThemeLocals.LOCAL_THEME_COLORS)).primary, RuntimeHelpers.textSize(14), FontWeights.DEFAULT_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope2, 1597440, 0, 262056);
                } else {
                    composeScope2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                ComposeScope composeScope3 = (ComposeScope) composer;
                int flags3 = ((Number) changedFlags).intValue();
                if (composeScope3.shouldRun(flags3 & 1, (flags3 & 17) != 16)) {
                    // The form action is rebuilt when the coroutine scope, validation state or
                    // fourthCapture changes, or on the first pass when nothing has been remembered
                    // yet.
                    boolean inputsChanged3 = composeScope3.changedInstance((CoroutineScope2) this.thirdCapture) | composeScope3.changed((ValidationState) this.fifthCapture);
                    MutableStateHolder mutableStateHolder6 = this.fourthCapture;
                    boolean anyChanged3 = inputsChanged3 | composeScope3.changed(mutableStateHolder6);
                    Object formAction = composeScope3.rememberedValue();
                    if (anyChanged3 || formAction == ComposerDefaults.EMPTY) {
                        formAction = new MaintenanceFormLambda((CoroutineScope2) this.thirdCapture, (ValidationState) this.fifthCapture, mutableStateHolder6, 2);
                        composeScope3.updateRememberedValue(formAction);
                    }
                    // Passes null in the fourth position and the remembered form action as the
                    // action argument.
                    ListUtils.render((ClientSession) this.firstCapture, (IncidentViewModel) this.secondCapture, mutableStateHolder6, null, (Action) formAction, composeScope3, 64);
                } else {
                    composeScope3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
