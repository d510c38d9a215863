/*
 * Builds the UI for one of four screens through a composer, picked by the branch code that each
 * constructor stores. The screens are an incident form with tabs, two cards and subscriber
 * toggles; a status page picker with search and a filtered list; a list of accounts with switch
 * and remove actions; and three widget sections of incidents and maintenances. Each constructor
 * packs its arguments into eight untyped slots, and invoke casts them back using the same slot
 * layout before it emits nodes. Each branch asks the composer whether to run and otherwise skips
 * to the group end. Callbacks are cached as remembered values and rebuilt only when their inputs
 * change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;
import com.zoho.mestatusiq.form.CreateIncidentsForm;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Composable content shared by several screens; {@link #branch} selects the incident form (0),
 * the status page picker (1), the account list (2) or the widget sections (3).
 */
public final class IncidentFormContent implements TriFunction {
    /**
     * Only the four constructors set this, each to a fixed value, so it never changes after
     * construction. The default case in invoke handles every value other than 0, 1 and 2, and only
     * the widget constructor stores 3.
     */
    public final int branch;
    /**
     * The eight slots hold captured arguments whose meaning depends on branch. Each case of invoke
     * casts every slot back to the exact type its constructor stored, so moving an assignment in a
     * constructor without changing the matching case makes invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Account list constructor. The layout does not follow parameter order: the scope goes into
     * first and the accounts state into second, and the edit-mode state goes into fifth while the
     * activity goes into sixth. Case 2 reads the slots back in exactly this layout.
     */
    public IncidentFormContent(MutableStateHolder accountsState, ScopeHolder scope, MutableStateHolder switchingState, AccountViewModel accountViewModel, AppCompatActivity activity, MutableStateHolder editModeState, MutableStateHolder removeDialogState, MutableStateHolder pendingRemovalState) {
        this.branch = 2;
        this.second = accountsState;
        this.first = scope;
        this.third = switchingState;
        this.fourth = accountViewModel;
        this.sixth = activity;
        this.fifth = editModeState;
        this.seventh = removeDialogState;
        this.eighth = pendingRemovalState;
    }

    /**
     * Incident form constructor. alertResultState goes into third and formState into fourth, so
     * both are swapped against parameter order. Case 0 casts third back to MutableStateHolder and
     * fourth back to FormState to match.
     */
    public IncidentFormContent(MutableStateHolder loadState, MutableStateHolder alertState, FormState formState, MutableStateHolder alertResultState, MutableStateHolder discardDialogState, Action onClose, ActionCallback tabSelection, StateHolder contentState) {
        this.branch = 0;
        this.first = loadState;
        this.second = alertState;
        this.fourth = formState;
        this.third = alertResultState;
        this.fifth = discardDialogState;
        this.sixth = onClose;
        this.seventh = tabSelection;
        this.eighth = contentState;
    }

    /**
     * Widget constructor. The intent goes into fourth and the config into fifth, the reverse of
     * parameter order. The default case of invoke reads them back from those slots.
     */
    public IncidentFormContent(ContentHost host, String activeTitle, WidgetData widgetData, WidgetConfig config, Intent intent, UnaryFunction intentFactory, String ongoingTitle, String scheduledTitle) {
        this.branch = 3;
        this.first = host;
        this.second = activeTitle;
        this.third = widgetData;
        this.fifth = config;
        this.fourth = intent;
        this.sixth = intentFactory;
        this.seventh = ongoingTitle;
        this.eighth = scheduledTitle;
    }

    /**
     * Status page picker constructor. Here every slot follows parameter order, first through
     * eighth, and case 1 reads them in the same order.
     */
    public IncidentFormContent(StatusPageViewModel statusPageViewModel, MutableStateHolder searchActive, MutableStateHolder searchQuery, String currentPage, MutableStateHolder selectedPageState, MutableStateHolder sheetState, IncidentLoaderViewModel loaderViewModel, Context context) {
        this.branch = 1;
        this.first = statusPageViewModel;
        this.second = searchActive;
        this.third = searchQuery;
        this.fourth = currentPage;
        this.fifth = selectedPageState;
        this.sixth = sheetState;
        this.seventh = loaderViewModel;
        this.eighth = context;
    }

    /**
     * receiver is the scope the content is built in: padding insets for the form, an item list
     * layout for the picker and the accounts, and a widget scope for the sections. composerArg is
     * the composer and flagsArg is an Integer of change bits. Every path returns
     * UnitValue.INSTANCE, whether it emitted content or skipped.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        switch (this.branch) {
            case 0: {
                // loadState is read only as a ReadableState, because this branch checks its value
                // and never writes it.
                ReadableState loadState = (ReadableState) this.first;
                MutableStateHolder alertState = (MutableStateHolder) this.second;
                FormState formState = (FormState) this.fourth;
                MutableStateHolder alertResultState = (MutableStateHolder) this.third;
                MutableStateHolder discardDialogState = (MutableStateHolder) this.fifth;
                Action onClose = (Action) this.sixth;
                ActionCallback tabSelection = (ActionCallback) this.seventh;
                StateHolder contentState = (StateHolder) this.eighth;
                PaddingInsets insets = (PaddingInsets) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                // When neither bit of mask 6 is set, the caller gave no change information for
                // insets, so the composer is asked directly. It records bit 4 if insets changed
                // and bit 2 if not. For example, flags 0 with changed insets becomes 4, and flags
                // 1 with unchanged insets becomes 3.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(insets) ? 4 : 2;
                }
                // The body runs only if the composer agrees. The second argument is false only
                // when the bits under 0x13 equal exactly 18, meaning bits 1 and 4 are set and bit
                // 0 is clear. Flags 18 passes false and flags 19 passes true, so bit 0 always
                // forces a true argument.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
                    // A new monitor is built on the application context each time this runs, and
                    // its status stream feeds the connection state below. requireNonNull throws
                    // NullPointerException if the application context is null.
                    StatusStream connectivity = new ConnectivityMonitor(Objects.requireNonNull(StatusIqApplication.instance.getApplicationContext())).statusFlow();
                    boolean networkAvailable = AppUtils.isNetworkAvailable(context);
                    // The current network check only seeds the initial value: Available if online
                    // now, Unavailable otherwise. Later values come from the connectivity stream,
                    // so the state can flip without another call here.
                    ReadableState connectionState = SessionCoordinator.collectAsState(connectivity, networkAvailable ? ConnectionState.Available : ConnectionState.Unavailable, composer, 0, 2);
                    // Both the form and the loading indicator below depend on this same state.
                    // When offline, no form nodes are emitted at all.
                    if ((ConnectionState) connectionState.getValue() == ConnectionState.Available) {
                        composer.startReplaceGroup(-524538076);
                        // fillSize with a vertical scroll lets the whole form scroll as one
                        // column. The scroll state is remembered, so the position survives
                        // recomposition.
                        UiModifier scrollModifier = TermsScreenCompose.verticalScroll(SizeModifiers.fillSize, TermsScreenCompose.rememberScrollState(composer), true);
                        long background;
                        // The page background is primaryBackground in dark theme and
                        // secondaryBackground in light theme, the reverse of the card colours
                        // further down, so the cards always contrast with the page. Each branch
                        // opens and closes its own replace group.
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-524848789);
                            background = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).primaryBackground;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-524746520);
                            background = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).secondaryBackground;
                            composer.end(false);
                        }
                        // Only the inset top and bottom become padding, and the horizontal
                        // arguments are zero, so content clears the bars above and below but runs
                        // edge to edge.
                        UiModifier contentModifier = PolicyUtils.paddingWithDefaults(ListUtils.background(scrollModifier, background, ShapeConstants.RECTANGLE), 0.0F, insets.getTop(), 0.0F, insets.getBottom(), 5);
                        // Every node in this file is emitted with the same sequence. It reads the
                        // measure policy, the compound key hash and the current local map, then
                        // materializes the modifier, then starts a reusable node. It creates the
                        // node when the composer is inserting and reuses the existing one
                        // otherwise, then writes the policy, local map, key hash and modifier into
                        // that node. The writes must come after the node is started so they land
                        // on it, and each such node is later closed with end(true).
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeUtils.materialize(composer, contentModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, columnPolicy);
                        CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        CheckUtils.setValue(EmptyMarker.SET_KEY_HASH, composer, boxedKeyHash);
                        CheckUtils.applyHash(composer, EmptyMarker.APPLY_KEY_HASH);
                        CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, materialized);
                        // Tab titles follow a fixed order, active then historic. The selected
                        // index held by tabSelection refers to this order, so reordering the list
                        // changes which tab an index selects.
                        List tabTitles = ListUtils.listOf(new String[]{ErrorUtils.stringResource(R.string.active, composer), ErrorUtils.stringResource(R.string.historic, composer)});
                        int selectedTab = tabSelection.getSelectedIndex();
                        long transparent = ColorValues.TRANSPARENT;
                        // The tab row gets 16 padding at the start, end and bottom, and is clipped
                        // to the default shape. It is then given a 1-wide accent border on that
                        // same shape and drawn on a transparent background, so the page colour
                        // shows through.
                        UiModifier tabPadding = PolicyUtils.paddingWithDefaults(PaddingScope.INSTANCE, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        ShapeValue defaultShape = ComposeComponents.defaultShape;
                        UiModifier clippedTabs = CardComponents.clip(tabPadding, defaultShape);
                        Object colors = composer.consume(ThemeLocals.colorScheme);
                        // TabsLambda gets both the titles and tabSelection, so tapping a tab can
                        // update the shared selected index that the cards below read.
                        TabComponents.tabRow(selectedTab, BorderModifiers.border(clippedTabs, 1.0F, ((AppColorScheme) colors).accent, defaultShape), transparent, 0L, TabRowParts.divider, null,
                                LambdaFactory.composableLambda(-91512353, new TabsLambda(9, tabTitles, tabSelection), composer), composer, 1597824);
                        // An inner column holds the two cards and the two subscriber toggles. It
                        // is emitted with the same node sequence as the outer column, with no
                        // extra modifier beyond the padding scope.
                        ColumnPolicy cardsPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int cardsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap cardsLocalMap = composer.currentLocalMap();
                        UiModifier cardsModifier = ComposeUtils.materialize(composer, PaddingScope.INSTANCE);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, cardsPolicy);
                        CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, cardsLocalMap);
                        StringBuilderUtil.updateKeyHash(cardsKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                        CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, cardsModifier);
                        // Both cards use corners of radius 28 and the same elevation spec. Their
                        // padding matches the tab row's 16 at the start, end and bottom, so their
                        // edges line up.
                        ShapeValue firstCardShape = ElevationValue.roundedCorners(28.0F);
                        ElevationSpec firstCardElevation = ComposeHelpers.cardElevation(62);
                        UiModifier firstCardPadding = PolicyUtils.paddingWithDefaults(PaddingScope.INSTANCE, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        long firstCardColor;
                        // The card colour inverts the page background: secondaryBackground in dark
                        // theme and primaryBackground in light theme. Both branches start a group
                        // and share the single end call that follows.
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(112472391);
                            firstCardColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).secondaryBackground;
                        } else {
                            composer.startReplaceGroup(112473732);
                            firstCardColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).primaryBackground;
                        }
                        composer.end(false);
                        // The first card's content gets formState and tabSelection, so what it
                        // shows can vary with the selected tab.
                        CardComponents.card(firstCardPadding, firstCardShape, ComposeHelpers.cardColors(firstCardColor, composer), firstCardElevation, null,
                                LambdaFactory.composableLambda(-1453909969, new ComposableSectionLambda(8, formState, tabSelection), composer), composer, 196614, 16);
                        ShapeValue secondCardShape = ElevationValue.roundedCorners(28.0F);
                        ElevationSpec secondCardElevation = ComposeHelpers.cardElevation(62);
                        UiModifier secondCardPadding = PolicyUtils.paddingWithDefaults(PaddingScope.INSTANCE, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        long secondCardColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(112704679);
                            secondCardColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).secondaryBackground;
                        } else {
                            composer.startReplaceGroup(112706020);
                            secondCardColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).primaryBackground;
                        }
                        composer.end(false);
                        // The second card's content also gets contentState, in addition to
                        // formState and tabSelection. contentState is used nowhere else in this
                        // branch.
                        CardComponents.card(secondCardPadding, secondCardShape, ComposeHelpers.cardColors(secondCardColor, composer), secondCardElevation, null,
                                LambdaFactory.composableLambda(-109605530, new ScreenContentLambda(formState, contentState, tabSelection, 10), composer), composer, 196614, 16);
                        // The email toggle uses 18 start padding where the cards use 16. It is
                        // bound to the notifyEmailSubscribers field of the form held by formState,
                        // and the whole form is passed along with it.
                        boolean emailDarkTheme = AppUtils.isDarkTheme();
                        UiModifier emailPadding = PolicyUtils.paddingWithDefaults(PaddingScope.INSTANCE, 18.0F, 0.0F, 16.0F, 16.0F, 2);
                        String emailLabel = ErrorUtils.stringResource(R.string.notify_email_subscribers, composer);
                        CreateIncidentsForm emailForm = formState.getIncidentForm();
                        FormField notifyEmailSubscribers = formState.getIncidentForm().getNotifyEmailSubscribers();
                        // The constructor's flag and mask arguments are passed as given, and
                        // compose is called directly with the composer, so no node sequence is
                        // written out here.
                        new AsyncImageComposable(emailDarkTheme, emailLabel, emailForm, emailPadding, notifyEmailSubscribers, false, false, null, 864).compose(8, composer);
                        // The SMS toggle mirrors the email toggle with the same padding and flags,
                        // but is bound to the notifySMSSubscribers field.
                        boolean smsDarkTheme = AppUtils.isDarkTheme();
                        UiModifier smsPadding = PolicyUtils.paddingWithDefaults(PaddingScope.INSTANCE, 18.0F, 0.0F, 16.0F, 16.0F, 2);
                        String smsLabel = ErrorUtils.stringResource(R.string.notify_sms_subscribers, composer);
                        CreateIncidentsForm smsForm = formState.getIncidentForm();
                        FormField notifySMSSubscribers = formState.getIncidentForm().getNotifySMSSubscribers();
                        new AsyncImageComposable(smsDarkTheme, smsLabel, smsForm, smsPadding, notifySMSSubscribers, false, false, null, 864).compose(8, composer);
                        // These ends run in reverse nesting order: the cards column node, then the
                        // outer column node, then the replace group opened for the online case.
                        // Reordering them would close the wrong group.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // The empty group keeps both sides of the connectivity check in group
                        // form. Offline, it only shows a toast with the no-internet text, taken
                        // from the context read above.
                        composer.startReplaceGroup(-507042575);
                        composer.end(false);
                        String string = context.getString(R.string.no_internet);
                        AppUtils.showToast(context, string);
                    }
                    // Progress indicator while loading, only when online
                    if (loadState.getValue() instanceof LoadingState) {
                        // Each nested check opens its own group. A loading state while offline
                        // emits only an empty group, so no spinner sits over missing content.
                        composer.startReplaceGroup(-506894519);
                        if ((ConnectionState) connectionState.getValue() == ConnectionState.Available) {
                            StringBuilderUtil.showLoadingIndicator(-506820956, 0, composer, composer, false);
                        } else {
                            composer.startReplaceGroup(-506751764);
                            composer.end(false);
                        }
                        composer.end(false);
                    } else {
                        // An empty group for the case where the load state is not loading.
                        composer.startReplaceGroup(-506737876);
                        composer.end(false);
                    }
                    // The alert is shown while the visible flag of alertState is set. It receives
                    // the form, a fresh context, the currently selected tab index and the state
                    // that receives its result.
                    if (((IncidentState) alertState.getValue()).visible) {
                        composer.startReplaceGroup(-506669397);
                        AlertCompose.show(alertState, formState, (Context) composer.consume(AndroidLocals.CONTEXT), tabSelection.getSelectedIndex(), alertResultState, composer, 70);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-506330164);
                        composer.end(false);
                    }
                    // The discard confirmation is shown while the visible flag of
                    // discardDialogState is set. Its yes, no and message texts come from string
                    // resources.
                    if (((IncidentState) discardDialogState.getValue()).visible) {
                        composer.startReplaceGroup(-506217572);
                        String yes = ErrorUtils.stringResource(R.string.yes, composer);
                        String no = ErrorUtils.stringResource(R.string.no, composer);
                        String message = ErrorUtils.stringResource(R.string.data_loss_confirmation_text, composer);
                        // The non-short-circuit | makes sure both checks are always evaluated. The
                        // confirm action is rebuilt when the formState instance or onClose
                        // changes, or when nothing is cached yet.
                        boolean invalid = composer.changedInstance(formState) | composer.changed(onClose);
                        Object confirm = composer.rememberedValue();
                        if (invalid || confirm == ComposerSentinels.EMPTY) {
                            // FormResetLambda holds the form, the close action and the dialog
                            // state, so confirming can act on the form, close the screen and hide
                            // the dialog together.
                            confirm = new FormResetLambda(formState, onClose, discardDialogState, 0);
                            composer.updateRememberedValue(confirm);
                        }
                        // The dismiss action depends only on discardDialogState. It is built once,
                        // when nothing is cached, and is never rebuilt after that.
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == ComposerSentinels.EMPTY) {
                            dismiss = new UserCallbackLambda(11, discardDialogState);
                            composer.updateRememberedValue(dismiss);
                        }
                        ComposeComponents.confirmationDialog(null, message, yes, no, (Action) confirm, (Action) dismiss, composer, 196608, 1);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-505357012);
                        composer.end(false);
                    }
                    // The back action wraps onClose in an ActionRunner. It is rebuilt only when
                    // onClose changes, so the same object is handed to the back handler across
                    // recompositions.
                    boolean closeChanged = composer.changed(onClose);
                    Object backAction = composer.rememberedValue();
                    if (closeChanged || backAction == ComposerSentinels.EMPTY) {
                        backAction = new ActionRunner(2, onClose);
                        composer.updateRememberedValue(backAction);
                    }
                    ComposeUtils.backHandler(false, (Action) backAction, composer, 0, 1);
                } else {
                    // Skipping leaves everything already emitted for this group in place.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Every slot is read in constructor order for this branch. currentPage is a plain
                // String and not a state holder, so it changes only when a new instance is built.
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) this.first;
                MutableStateHolder searchActive = (MutableStateHolder) this.second;
                MutableStateHolder searchQuery = (MutableStateHolder) this.third;
                String currentPage = (String) this.fourth;
                MutableStateHolder selectedPageState = (MutableStateHolder) this.fifth;
                MutableStateHolder sheetState = (MutableStateHolder) this.sixth;
                IncidentLoaderViewModel loaderViewModel = (IncidentLoaderViewModel) this.seventh;
                Context context = (Context) this.eighth;
                ItemListLayout scope = (ItemListLayout) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                // As in the form branch, the body runs only if the composer agrees. Here the mask
                // is 0x11, so the second argument is false only for bit 4 set with bit 0 clear.
                // For example, 16 gives false and 17 gives true.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // fillWidth is reused for the outer column, the header, the search bar, the
                    // text field and the list card, so all of them span the full width.
                    FillModifier fillWidth = SizeModifiers.fillWidth;
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = ComposeUtils.materialize(composer, fillWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, columnPolicy);
                    CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, localMap);
                    StringBuilderUtil.updateKeyHash(keyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                    CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, materialized);
                    // searchActive switches between two headers: a title with a search button, or
                    // a search bar. The page list below is built the same way in both modes.
                    boolean searching = (Boolean) searchActive.getValue();
                    if (!searching) {
                        // Title bar with a search button
                        composer.startReplaceGroup(1600951678);
                        // The header row spreads its children to the two ends, with the title row
                        // on one side and the search icon on the other. It sits on
                        // secondaryBackground.
                        UiModifier headerBackground = ListUtils.background(fillWidth, ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).secondaryBackground, ShapeConstants.RECTANGLE);
                        RowPolicy headerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap headerLocalMap = composer.currentLocalMap();
                        UiModifier headerModifier = ComposeUtils.materialize(composer, headerBackground);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, headerPolicy);
                        CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, headerLocalMap);
                        StringBuilderUtil.updateKeyHash(headerKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                        CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, headerModifier);
                        RowPolicy titlePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48);
                        int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap titleLocalMap = composer.currentLocalMap();
                        UiModifier titleRowModifier = ComposeUtils.materialize(composer, PaddingScope.INSTANCE);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, titlePolicy);
                        CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, titleLocalMap);
                        StringBuilderUtil.updateKeyHash(titleKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                        CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, titleRowModifier);
                        // The title fills the remaining width, with 16 at the start, top and
                        // bottom. It is drawn at 22 sp in normal weight.
                        UiModifier titleModifier = PolicyUtils.paddingWithDefaults(SizeModifiers.fillMaxWidth(PaddingScope.INSTANCE), 16.0F, 16.0F, 0.0F, 16.0F, 4);
                        String title = ErrorUtils.stringResource(R.string.statusPage, composer);
                        long titleColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).textColor;
                        FontWeightValue normalWeight = FontWeightValue.NORMAL;
                        TextComponents.text(title, titleModifier, titleColor, Sizes.sp(22), normalWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440,
                                24960, 241576);
                        // This closes the inner title row node. The header row stays open until
                        // the icon button is added.
                        composer.end(true);
                        // The open-search action depends only on searchActive. It is built once
                        // and never rebuilt, so it always writes to that same holder.
                        Object openSearch = composer.rememberedValue();
                        if (openSearch == ComposerSentinels.EMPTY) {
                            openSearch = new ClickListener(12, searchActive);
                            composer.updateRememberedValue(openSearch);
                        }
                        ComposeHelpers.iconButton((Action) openSearch, null, false, null, null, PolicyUtils.searchIconContent, composer, 1572870, 62);
                        // This closes the header row node and then the replace group of the
                        // non-search branch, in that order.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // Search bar with a focused text field
                        composer.startReplaceGroup(1603763688);
                        // The focus requester is created once and then kept. The same object is
                        // passed to the launched effect and to the text field's modifier, which
                        // ties the effect to this field.
                        Object focusObject = composer.rememberedValue();
                        if (focusObject == ComposerSentinels.EMPTY) {
                            focusObject = new SuspendLambdaHolder();
                            composer.updateRememberedValue(focusObject);
                        }
                        SuspendLambdaHolder focusRequester = (SuspendLambdaHolder) focusObject;
                        // The effect is keyed on the constant TRUE, so its key never changes
                        // between recompositions while the search bar stays shown. The effect
                        // object itself is cached once.
                        Boolean effectKey = Boolean.TRUE;
                        Object focusEffect = composer.rememberedValue();
                        if (focusEffect == ComposerSentinels.EMPTY) {
                            focusEffect = new FocusRequestEffect(focusRequester, null, 1);
                            composer.updateRememberedValue(focusEffect);
                        }
                        CardComponents.launchedEffect((SuspendBlock) focusEffect, composer, effectKey);
                        UiModifier searchBackground = ListUtils.background(fillWidth, ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).secondaryBackground, ShapeConstants.RECTANGLE);
                        RowPolicy searchPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
                        int searchKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap searchLocalMap = composer.currentLocalMap();
                        UiModifier searchModifier = ComposeUtils.materialize(composer, searchBackground);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, searchPolicy);
                        CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, searchLocalMap);
                        StringBuilderUtil.updateKeyHash(searchKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                        CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, searchModifier);
                        // The close action is built once from both the search flag and the query
                        // holder, and it is reused for as long as this group stays in composition.
                        Object closeSearch = composer.rememberedValue();
                        if (closeSearch == ComposerSentinels.EMPTY) {
                            closeSearch = new ItemsListLambda(searchActive, searchQuery, 3);
                            composer.updateRememberedValue(closeSearch);
                        }
                        ComposeHelpers.iconButton((Action) closeSearch, new ScopeProvider(Alignments.centerVertically), false, null, null,
                                LambdaFactory.composableLambda(-1650838988, new SectionHolder((byte) 0, 2), composer), composer, 1572870, 60);
                        // The field always shows the current text of searchQuery. Edits flow back
                        // through the cached SearchTextUpdater, which writes into the same holder.
                        String query = (String) searchQuery.getValue();
                        // The focus requester is attached before the vertical centring scope. The
                        // field has no width of its own beyond fillWidth.
                        UiModifier fieldModifier = ComposeExtensions.focusRequester(fillWidth, focusRequester).then(new ScopeProvider(Alignments.centerVertically));
                        // The selection handle uses the accent colour, and the selected text
                        // background uses the same accent at 40 percent alpha.
                        SelectionColors selectionColors = new SelectionColors(((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).accent,
                                ColorValues.withAlpha(0.4F, ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).accent));
                        long transparent = ColorValues.TRANSPARENT;
                        // Several of the field's colours are transparent, so the field blends into
                        // the secondaryBackground bar, while the cursor uses the accent.
                        TextFieldColorSet fieldColors = InputDefaults.textFieldColors(0L, 0L, 0L, transparent, transparent, 0L, 0L,
                                ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).accent, selectionColors, transparent, transparent, 0L, 0L, 0L, 0L, 0L,
                                composer, 2147476175);
                        TextFieldStyle defaultStyle = TextFieldStyle.DEFAULT;
                        long fontSize = Sizes.sp(15);
                        // The input text uses the theme text colour at 15 sp. All other style
                        // values are left as the defaults copied from DEFAULT.
                        TextFieldStyle searchStyle = TextFieldStyle.copy(defaultStyle, ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).textColor, fontSize, null, null, 0L, null, 0,
                                0L, null, null, 16777212);
                        Object onQueryChange = composer.rememberedValue();
                        if (onQueryChange == ComposerSentinels.EMPTY) {
                            onQueryChange = new SearchTextUpdater(13, searchQuery);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        // The placeholder comes from shared placeholder content. The trailing slot
                        // is ClearSearchLambda, which holds both the query and the search flag.
                        TextFields.textField(query, (UnaryFunction) onQueryChange, fieldModifier, false, searchStyle, PolicyUtils.placeholderContent,
                                LambdaFactory.composableLambda(-1486431281, new ClearSearchLambda(searchQuery, searchActive, 1), composer),
                                null, null, null, true, 0, 0, null, fieldColors, composer, 817889328);
                        // This closes the search row node and then the search branch's replace
                        // group.
                        composer.end(true);
                        composer.end(false);
                    }
                    List pages;
                    // A non-empty query keeps the pages whose description contains it, ignoring
                    // case, in a new ArrayList built on each run. For example, the query "api"
                    // keeps a page described "Public API". An empty query uses the view model's
                    // list directly, not a copy.
                    if (((String) searchQuery.getValue()).length() > 0) {
                        MutableStatusPages allPages = statusPageViewModel.statusPages;
                        ArrayList filtered = new ArrayList<>();
                        pages = filtered;
                        ListIterator iterator = allPages.listIterator();
                        while (iterator.hasNext()) {
                            Object page = iterator.next();
                            // The query is read again for each page rather than once before the
                            // loop. With the ignore-case flag set to true, upper and lower case
                            // match each other.
                            if (StringSearch.contains(((StatusPage) page).description, (String) searchQuery.getValue(), true)) {
                                filtered.add(page);
                            }
                        }
                    } else {
                        pages = statusPageViewModel.statusPages;
                    }
                    // The list area sits on secondaryBackground with 16 padding at the start, end
                    // and bottom, under whichever header was shown.
                    UiModifier listAreaModifier = PolicyUtils.paddingWithDefaults(ListUtils.background(PaddingScope.INSTANCE, ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).secondaryBackground, ShapeConstants.RECTANGLE), 16.0F, 0.0F, 16.0F, 16.0F, 2);
                    ColumnPolicy listPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap listLocalMap = composer.currentLocalMap();
                    UiModifier listAreaMaterialized = ComposeUtils.materialize(composer, listAreaModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, listPolicy);
                    CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, listLocalMap);
                    StringBuilderUtil.updateKeyHash(listKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                    CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, listAreaMaterialized);
                    // An empty result, whether from no pages at all or from a query that matches
                    // nothing, shows a single card with shared empty-list content instead of a
                    // list.
                    boolean empty = pages.isEmpty();
                    // This stays 0 in light theme, so the non-empty list gets no visible border
                    // there.
                    float borderWidth = 0.0F;
                    if (empty) {
                        composer.startReplaceGroup(-1350887307);
                        long cardColor;
                        // In dark theme the empty card is transparent and has a 1-wide outline
                        // stroke. In light theme it uses primaryBackground with a zero-width
                        // transparent stroke. Corners have radius 20.
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-1151949009);
                            composer.end(false);
                            cardColor = ColorValues.TRANSPARENT;
                        } else {
                            composer.startReplaceGroup(-1151947637);
                            cardColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).primaryBackground;
                            composer.end(false);
                        }
                        CardColorSpec cardColors = ComposeHelpers.cardColors(cardColor, composer);
                        float strokeWidth = AppUtils.isDarkTheme() ? 1.0F : 0.0F;
                        long strokeColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-1151939348);
                            strokeColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).outline;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1151938705);
                            composer.end(false);
                            strokeColor = ColorValues.TRANSPARENT;
                        }
                        StrokeSpec stroke = StrokeFactory.borderStroke(strokeWidth, strokeColor);
                        CardComponents.card(fillWidth, ElevationValue.roundedCorners(20.0F), cardColors, null, stroke, PolicyUtils.emptyListContent, composer, 196614, 8);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1349285847);
                        // The list container repeats the empty card's look: an outline border only
                        // in dark theme, and a primaryBackground fill only in light theme.
                        if (AppUtils.isDarkTheme()) {
                            borderWidth = 1.0F;
                        }
                        long strokeColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-1151895540);
                            strokeColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).outline;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1151894897);
                            composer.end(false);
                            strokeColor = ColorValues.TRANSPARENT;
                        }
                        UiModifier bordered = BorderModifiers.border(fillWidth, borderWidth, strokeColor, ElevationValue.roundedCorners(20.0F));
                        long cardColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.startReplaceGroup(-1151885713);
                            composer.end(false);
                            cardColor = ColorValues.TRANSPARENT;
                        } else {
                            composer.startReplaceGroup(-1151884341);
                            cardColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).primaryBackground;
                            composer.end(false);
                        }
                        // The border and the background share corners of radius 20, and the items
                        // get symmetric padding of 16 and 8 inside them.
                        UiModifier listModifier = PolicyUtils.paddingSymmetric(ListUtils.background(bordered, cardColor, ElevationValue.roundedCorners(20.0F)), 16.0F, 8.0F);
                        // The item content is rebuilt when the page list, the current page, the
                        // selection or sheet state, the loader view model or the context changes.
                        // A filtered search always passes a newly built list.
                        boolean invalid = composer.changedInstance(pages) | composer.changed(currentPage) | composer.changed(selectedPageState) | composer.changed(sheetState)
                                | composer.changedInstance(loaderViewModel) | composer.changedInstance(context);
                        Object listContent = composer.rememberedValue();
                        if (invalid || listContent == ComposerSentinels.EMPTY) {
                            // ColorsLambda gets everything an item needs to mark the current page
                            // and to act on a tap: the selection and sheet states, the loader and
                            // the context.
                            listContent = new ColorsLambda(pages, currentPage, selectedPageState, sheetState, loaderViewModel, context, 1);
                            composer.updateRememberedValue(listContent);
                        }
                        CheckUtils.lazyColumn(listModifier, null, null, null, null, null, false, null, (UnaryFunction) listContent, composer, 0, 510);
                        composer.end(false);
                    }
                    // This closes the list area column node and then the outer column node opened
                    // at the top of this branch.
                    composer.end(true);
                    composer.end(true);
                } else {
                    // Skipping keeps the previously emitted header and list unchanged.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // The accounts and edit-mode states are only read here, so they are held as
                // ReadableState even though their slots store MutableStateHolder.
                ReadableState accountsState = (MutableStateHolder) this.second;
                ScopeHolder scope = (ScopeHolder) this.first;
                MutableStateHolder switchingState = (MutableStateHolder) this.third;
                AccountViewModel accountViewModel = (AccountViewModel) this.fourth;
                AppCompatActivity activity = (AppCompatActivity) this.sixth;
                ReadableState editModeState = (MutableStateHolder) this.fifth;
                MutableStateHolder removeDialogState = (MutableStateHolder) this.seventh;
                MutableStateHolder pendingRemovalState = (MutableStateHolder) this.eighth;
                ItemListLayout columnScope = (ItemListLayout) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // A null account list emits only an empty group, which shows nothing. An empty
                    // list emits the column with no rows.
                    Iterable accounts = (List) accountsState.getValue();
                    if (accounts == null) {
                        composer.startReplaceGroup(-309703324);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-309703323);
                        IntWrapper scrollState = TermsScreenCompose.rememberScrollState(composer);
                        // The whole list scrolls vertically, with 8 padding at the top and bottom
                        // and none at the sides.
                        UiModifier listModifier = PolicyUtils.paddingWithDefaults(TermsScreenCompose.verticalScroll(PaddingScope.INSTANCE, scrollState, true), 0.0F, 8.0F, 0.0F, 8.0F, 5);
                        ColumnPolicy listPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap listLocalMap = composer.currentLocalMap();
                        UiModifier listMaterialized = ComposeUtils.materialize(composer, listModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, listPolicy);
                        CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, listLocalMap);
                        StringBuilderUtil.updateKeyHash(listKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                        CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, listMaterialized);
                        // This replace group surrounds every row emitted by the loop. It stays
                        // open until the group-ending call after the loop.
                        composer.startReplaceGroup(1502588392);
                        // Each row is built in four steps: a clickable row, then an avatar column,
                        // a details column and an action column.
                        for (UserData data : (Iterable<UserData>) accounts) {
                            Object interaction = composer.rememberedValue();
                            if (interaction == ComposerSentinels.EMPTY) {
                                interaction = StringBuilderUtil.newInteractionSource(composer);
                            }
                            EventFlowHolder interactionSource = (EventFlowHolder) interaction;
                            // The click action is rebuilt when the account, the scope, the
                            // switching state, the view model or the activity changes. Each
                            // account row gets its own FrequencyCheckAction.
                            boolean invalid = composer.changedInstance(data) | composer.changedInstance(scope) | composer.changed(switchingState) | composer.changedInstance(accountViewModel)
                                    | composer.changedInstance(activity);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == ComposerSentinels.EMPTY) {
                                onClick = new FrequencyCheckAction(data, scope, accountViewModel, activity, switchingState, 4);
                                composer.updateRememberedValue(onClick);
                            }
                            // The whole row is clickable across its full width and padded 16 on
                            // every side, so the touch area includes the padding.
                            UiModifier rowModifier = PolicyUtils.padding(LambdaFactory.clickable(SizeModifiers.fillWidth, interactionSource, null, false, null, (Action) onClick, 28), 16.0F, 16.0F, 16.0F,
                                    16.0F);
                            // The three columns take weights of 0.15, 0.7 and 0.1. These add up to
                            // 0.95, so they share the width in that ratio.
                            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.top, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap rowLocalMap = composer.currentLocalMap();
                            UiModifier rowMaterialized = ComposeUtils.materialize(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                            } else {
                                composer.useNode();
                            }
                            CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, rowPolicy);
                            CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, rowLocalMap);
                            StringBuilderUtil.updateKeyHash(rowKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                            CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, rowMaterialized);
                            WeightScope weightScope = WeightScope.INSTANCE;
                            UiModifier avatarModifier = WeightScope.weight(weightScope, PaddingScope.INSTANCE, 0.15F);
                            ColumnPolicy avatarPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 6);
                            int avatarKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap avatarLocalMap = composer.currentLocalMap();
                            UiModifier avatarMaterialized = ComposeUtils.materialize(composer, avatarModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                            } else {
                                composer.useNode();
                            }
                            CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, avatarPolicy);
                            CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, avatarLocalMap);
                            StringBuilderUtil.updateKeyHash(avatarKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                            CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, avatarMaterialized);
                            // A null account gives a null zuid, which requireNonNull turns into a
                            // NullPointerException. Each listed account must therefore be non-null
                            // and have a zuid.
                            String zuid;
                            if (data != null) {
                                zuid = data.getZuid();
                            } else {
                                zuid = null;
                            }
                            Objects.requireNonNull(zuid);
                            // The photo is looked up through the view model by zuid. It is drawn
                            // 40 by 40, cropped to fill and clipped to corners of radius 5.
                            ComposeHelpers.image(AccountImages.rememberUserPhoto(accountViewModel, zuid, composer), "",
                                    CardComponents.clip(SizeModifiers.size(PaddingScope.INSTANCE, 40.0F, 40.0F), ElevationValue.roundedCorners(5.0F)), Alignments.center, ScaleModes.CROP,
                                    0.0F, null, composer, 27696, 96);
                            // This closes the avatar column node before the details column opens.
                            composer.end(true);
                            UiModifier detailsModifier = WeightScope.weight(weightScope, PaddingScope.INSTANCE, 0.7F);
                            ColumnPolicy detailsPolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignments.start, composer, 6);
                            int detailsKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap detailsLocalMap = composer.currentLocalMap();
                            UiModifier detailsMaterialized = ComposeUtils.materialize(composer, detailsModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                            } else {
                                composer.useNode();
                            }
                            CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, detailsPolicy);
                            CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, detailsLocalMap);
                            StringBuilderUtil.updateKeyHash(detailsKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                            CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, detailsMaterialized);
                            // String.valueOf turns a missing name into the text "null" rather than
                            // failing. The name is bold at 16 sp.
                            String displayName = String.valueOf(data != null ? data.getDisplayName() : null);
                            long nameSize = Sizes.sp(16);
                            String accountZuid = data != null ? data.getZuid() : null;
                            PageSettings pageSettings = AppUtils.pageSettings;
                            long nameColor;
                            // The signed-in account is highlighted
                            if (ComposeExtensions.areEqual(accountZuid, pageSettings.getCurrentUserId())) {
                                composer.startReplaceGroup(-1621171485);
                                nameColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).accent;
                            } else {
                                composer.startReplaceGroup(-1621170173);
                                nameColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).textColor;
                            }
                            composer.end(false);
                            TextComponents.text(displayName, null, nameColor, nameSize, FontWeightValue.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                                    262058);
                            // The email follows the same null handling as the name and uses the
                            // text colour at 14 sp.
                            String email = String.valueOf(data != null ? data.getEmail() : null);
                            long emailSize = Sizes.sp(14);
                            long emailColor = ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).textColor;
                            FontWeightValue normalWeight = FontWeightValue.NORMAL;
                            TextComponents.text(email, null, emailColor, emailSize, normalWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440,
                                    24960, 241578);
                            // The label is looked up in the view model by zuid. A null account
                            // shows an empty label.
                            String accountLabel;
                            if (data != null) {
                                String dataZuid = data.getZuid();
                                accountLabel = accountViewModel.getAccountLabel(dataZuid);
                            } else {
                                accountLabel = "";
                            }
                            long labelSize = Sizes.sp(14);
                            TextComponents.text(accountLabel, null, ((AppColorScheme) composer.consume(ThemeLocals.colorScheme)).textColor, labelSize, normalWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
                                    composer, 1597440, 24960, 241578);
                            // This closes the details column node.
                            composer.end(true);
                            UiModifier actionModifier = WeightScope.weight(weightScope, PaddingScope.INSTANCE, 0.1F);
                            // The action column centres its single icon both vertically and
                            // horizontally.
                            ColumnPolicy actionPolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54);
                            int actionKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap actionLocalMap = composer.currentLocalMap();
                            UiModifier actionMaterialized = ComposeUtils.materialize(composer, actionModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                            } else {
                                composer.useNode();
                            }
                            CheckUtils.setValue(EmptyMarker.SET_MEASURE_POLICY, composer, actionPolicy);
                            CheckUtils.setValue(EmptyMarker.SET_LOCAL_MAP, composer, actionLocalMap);
                            StringBuilderUtil.updateKeyHash(actionKeyHash, composer, EmptyMarker.SET_KEY_HASH, composer, EmptyMarker.APPLY_KEY_HASH);
                            CheckUtils.setValue(EmptyMarker.SET_MODIFIER, composer, actionMaterialized);
                            // In edit mode the column shows a remove icon. Otherwise it shows a
                            // tick only on the current user's row and nothing on the others.
                            if ((Boolean) editModeState.getValue()) {
                                // Edit mode: remove button per account
                                composer.startReplaceGroup(291665891);
                                // The remove icon is tinted red and has 20 padding at the top.
                                IconPainter removeIcon = DrawableResources.painter(R.drawable.ic_remove, composer);
                                UiModifier iconPadding = PolicyUtils.paddingWithDefaults(PaddingScope.INSTANCE, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                                Object removeInteraction = composer.rememberedValue();
                                if (removeInteraction == ComposerSentinels.EMPTY) {
                                    removeInteraction = StringBuilderUtil.newInteractionSource(composer);
                                }
                                EventFlowHolder removeSource = (EventFlowHolder) removeInteraction;
                                // The remove action is rebuilt only when the account instance
                                // changes. It holds the dialog state, the account and the
                                // pending-removal state, so a tap can record which account is
                                // being removed and show the dialog.
                                boolean dataChanged = composer.changedInstance(data);
                                Object onRemove = composer.rememberedValue();
                                if (dataChanged || onRemove == ComposerSentinels.EMPTY) {
                                    onRemove = new RemoveAccountAction(removeDialogState, data, pendingRemovalState, 1);
                                    composer.updateRememberedValue(onRemove);
                                }
                                IconComponents.icon(removeIcon, "", LambdaFactory.clickable(iconPadding, removeSource, null, false, null, (Action) onRemove, 28),
                                        ColorResources.color(R.color.red, composer), composer, 56, 0);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(293618829);
                                // This uses the same zuid comparison as the name colour, so the
                                // tick and the accent name always appear on the same row.
                                if (ComposeExtensions.areEqual(data != null ? data.getZuid() : null, pageSettings.getCurrentUserId())) {
                                    composer.startReplaceGroup(293940764);
                                    ComposeHelpers.image(DrawableResources.painter(R.drawable.ic_tick_mark, composer), "",
                                            PolicyUtils.paddingWithDefaults(PaddingScope.INSTANCE, 0.0F, 20.0F, 0.0F, 0.0F, 13), null, null, 0.0F, null, composer, 440,
                                            120);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(294689383);
                                    composer.end(false);
                                }
                                composer.end(false);
                            }
                            // This closes the action column node and then the row node for this
                            // account.
                            composer.end(true);
                            composer.end(true);
                        }
                        // It is called with false, true and false, which mirrors in reverse the
                        // three groups opened before the loop: the loop's replace group, the
                        // scrolling column node and the group for a non-null list.
                        StringFormat.endGroups(composer, false, true, false);
                    }
                } else {
                    // Skipping leaves the current rows as they are.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Here the config is read from fifth and the intent from fourth, matching the
                // widget constructor.
                ContentHost host = (ContentHost) this.first;
                String activeTitle = (String) this.second;
                WidgetData widgetData = (WidgetData) this.third;
                WidgetConfig config = (WidgetConfig) this.fifth;
                Intent intent = (Intent) this.fourth;
                UnaryFunction intentFactory = (UnaryFunction) this.sixth;
                String ongoingTitle = (String) this.seventh;
                String scheduledTitle = (String) this.eighth;
                WidgetScope scope = (WidgetScope) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                // This uses the same execute check as the list branches: the second argument is
                // false only when bit 4 is set and bit 0 is clear.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Sections are drawn in order: active incidents, then ongoing maintenance,
                    // then scheduled maintenance. Each section gets its own title, summary and
                    // list, the shared config and intent, and an intent built by intentFactory for
                    // its section.
                    host.drawSection(activeTitle, widgetData.getActiveIncidentsSummary(), widgetData.getActiveIncidents(), config, intent, (Intent) intentFactory.invoke(ActiveIncidents.ACTIVE_INCIDENTS), false, composer,
                            18354176);
                    // The boolean is true when an earlier section has items. Active always gets
                    // false, and ongoing gets true only if there are active incidents.
                    host.drawSection(ongoingTitle, widgetData.getOngoingMaintenanceSummary(), widgetData.getOngoingMaintenances(), config, intent, (Intent) intentFactory.invoke(ActiveIncidents.ONGOING_MAINTENANCE),
                            !widgetData.getActiveIncidents().isEmpty(), composer, 16781312);
                    // Scheduled gets true if either active incidents or ongoing maintenances
                    // exist. For example, with no active incidents and one ongoing maintenance,
                    // ongoing gets false and scheduled gets true.
                    host.drawSection(scheduledTitle, widgetData.getScheduledMaintenanceSummary(), widgetData.getScheduledMaintenances(), config, intent, (Intent) intentFactory.invoke(ActiveIncidents.SCHEDULED_MAINTENANCE),
                            !widgetData.getActiveIncidents().isEmpty() || !widgetData.getOngoingMaintenances().isEmpty(), composer, 16781312);
                } else {
                    // Skipping keeps the previously drawn sections.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
