/*
 * Builds one of two UI content functions, chosen by kind: kind 0 draws account and settings cards
 * plus dialogs and a sheet, and kind 1 draws a padded widget configuration grid. Each constructor
 * fixes kind and fills shared Object fields, and invoke casts those fields back by kind, so a
 * field's runtime type depends on which constructor ran. Kind 0 emits the cards inside one layout
 * node, then reads several qh4 holders to decide which dialogs and which bottom sheet to show.
 * Callbacks are cached in composer slots and are rebuilt only when a slot is empty or a checked
 * input reports a change.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.UserSettings;
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity;

import java.util.WeakHashMap;

public final class StatusIqSettingsContent implements hf2 {
    /**
     * Only 0 or 1 is ever assigned; invoke's default branch handles kind 1.
     */
    public final int kind;
    public final boolean isCompact;
    /**
     * Holds an AccountViewModel for kind 0 and the widget configuration activity for kind 1.
     */
    public final Object viewModel;
    public final boolean isWidgetMode;
    /**
     * For kind 0 this is a jd6 state, and a ToastMessage value in it gates the unauthorised
     * dialog; for kind 1 it is the hf2 passed into WidgetConfigContent.
     */
    public final Object content;
    public final qh4 showLogoutDialog;
    public final qh4 showAccountDialog;
    public final qh4 showUnauthorisedDialog;
    public final qh4 isUnauthorised;
    public final qh4 showConfirmDialog;
    /**
     * For kind 0 this field and the next two hold ClientSession, UserSettings and PreferenceStore;
     * for kind 1 all three are qh4 holders passed straight into WidgetConfigContent.
     */
    public final Object sessionState;
    public final Object settings;
    public final Object strings;

    /**
     * Arguments reach fields by position, not by name: showAccountBottomSheet fills content,
     * showPrivacySheet fills showLogoutDialog, showOAuthForm fills showAccountDialog, focusState
     * fills showUnauthorisedDialog, showIntegrationsBottomSheet fills isUnauthorised, previewState
     * fills showConfirmDialog and isInitialLoadMutable fills strings.
     */
    public StatusIqSettingsContent(AccountViewModel accountViewModel, qh4 showAccountBottomSheet, qh4 showPrivacySheet, qh4 showOAuthForm, ClientSession options, qh4 focusState, boolean isCompact, qh4 showIntegrationsBottomSheet, qh4 previewState, UserSettings settings, PreferenceStore isInitialLoadMutable, boolean isWidgetMode) {
        this.kind = 0;
        this.viewModel = accountViewModel;
        this.content = showAccountBottomSheet;
        this.showLogoutDialog = showPrivacySheet;
        this.showAccountDialog = showOAuthForm;
        this.sessionState = options;
        this.showUnauthorisedDialog = focusState;
        this.isCompact = isCompact;
        this.isUnauthorised = showIntegrationsBottomSheet;
        this.showConfirmDialog = previewState;
        this.settings = settings;
        this.strings = isInitialLoadMutable;
        this.isWidgetMode = isWidgetMode;
    }

    /**
     * Puts the activity in viewModel and each holder in the field of the same name; invoke later
     * builds a WidgetConfigContent from these values.
     */
    public StatusIqSettingsContent(hf2 content, qh4 showLogoutDialog, qh4 showAccountDialog, qh4 showUnauthorisedDialog, qh4 isUnauthorised, qh4 showConfirmDialog, qh4 sessionState, qh4 settings, qh4 strings, StatusIqWidgetConfigActivity activity, boolean isCompact, boolean isWidgetMode) {
        this.kind = 1;
        this.isCompact = isCompact;
        this.viewModel = activity;
        this.isWidgetMode = isWidgetMode;
        this.content = content;
        this.showLogoutDialog = showLogoutDialog;
        this.showAccountDialog = showAccountDialog;
        this.showUnauthorisedDialog = showUnauthorisedDialog;
        this.isUnauthorised = isUnauthorised;
        this.showConfirmDialog = showConfirmDialog;
        this.sessionState = sessionState;
        this.settings = settings;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kind = this.kind;
        h77 unit = h77.a;
        // empty is the marker that composer.O() returns for a slot with nothing stored yet; each
        // cached value below is created only on this marker or on a reported input change, and is
        // then stored with m0.
        pl5 empty = rw0.a;
        Object strings = this.strings;
        Object settings = this.settings;
        Object sessionState = this.sessionState;
        Object content = this.content;
        Object viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    AccountViewModel accountViewModel = (AccountViewModel) viewModel;
                    jd6 contentState = (jd6) content;
                    ClientSession session = (ClientSession) sessionState;
                    UserSettings userSettings = (UserSettings) settings;
                    PreferenceStore preferenceStore = (PreferenceStore) strings;
                    dx4 paddingValues = (dx4) scope;
                    qg2 composer = (qg2) composerArg;
                    int changed = (Integer) changedArg;
                    // When neither bit 1 nor bit 2 is set, the composer is asked about
                    // paddingValues: f returning true adds 4 and false adds 2. Example: changed 0
                    // with new padding values becomes 4.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(paddingValues) ? 4 : 2;
                    }
                    // The body runs only when composer.R returns true. R gets bit 0 and whether
                    // changed & 0x13 differs from 18; for changed = 18, 18 & 19 = 18, so that
                    // second argument is false.
                    if (composer.R(changed & 1, (changed & 0x13) != 18)) {
                        oz4 shakePopupState = accountViewModel.showShakePopupState;
                        Context context = (Context) composer.j(xf.b);
                        // The same yx3.a local is read again inside the dialog branches as
                        // currentActivity.
                        nx0 localActivity = yx3.a;
                        Activity activity = (Activity) composer.j(localActivity);
                        // State derived by aj3.g from accountViewModel.requestFlow; a RetryMessage
                        // value in it shows the retry dialog further down.
                        jd6 requestState = aj3.g(accountViewModel.requestFlow, q67.a, composer, 48, 2);
                        // A holder created once by dj3.L(Boolean.FALSE) and reused on later
                        // passes; the account card, LogOutHandler and DismissStateAction(11) all
                        // receive this same holder.
                        Object remembered = composer.O();
                        if (remembered == empty) {
                            remembered = dj3.L(Boolean.FALSE);
                            composer.m0(remembered);
                        }
                        qh4 showLogoutAlert = (qh4) remembered;
                        sd4 scrollModifier = wf.L(k86.c, wf.K(composer), true);
                        float topPadding = paddingValues.d();
                        WeakHashMap insetsHolders = ni7.w;
                        d23 insetsPadding = vu4.i(lf3.o(composer).b, lf3.o(composer).g, composer);
                        ep1 localLayoutDirection = lx0.n;
                        // paddedModifier wraps scrollModifier: pn7.B and pn7.A turn insetsPadding
                        // into values for the current layout direction, and topPadding comes from
                        // paddingValues.d(); vu4.i is called once for each side.
                        sd4 paddedModifier = pn7.S(scrollModifier, pn7.B(insetsPadding, (tl3) composer.j(localLayoutDirection)), topPadding,
                                pn7.A(vu4.i(lf3.o(composer).b, lf3.o(composer).g, composer), (tl3) composer.j(localLayoutDirection)), 0.0F, 8);
                        // After f0, composer.S picks between k(lm3.c0) and p0(). c74.F then writes
                        // measurePolicy, the local map, the hash of composer.T and the modifier
                        // from mk7.D, and the node stays open until composer.p(true), so the cards
                        // come in between.
                        rs0 measurePolicy = ps0.a(jx.c, wp1.x, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        sd4 materializedModifier = mk7.D(composer, paddedModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(lm3.c0);
                        } else {
                            composer.p0();
                        }
                        c74.F(pl5.q, composer, measurePolicy);
                        c74.F(pl5.p, composer, localMap);
                        Integer compositeKey = hashCode;
                        c74.F(pl5.r, composer, compositeKey);
                        c74.C(composer, pl5.s);
                        c74.F(pl5.o, composer, materializedModifier);
                        DemoModeManager demoModeManager = DemoModeManager.INSTANCE;
                        boolean isDemoModeEnabled = DemoModeManager.isDemoModeEnabled();
                        qh4 showAccountDialog = this.showAccountDialog;
                        qh4 showUnauthorisedDialog = this.showUnauthorisedDialog;
                        pd4 modifier = pd4.a;
                        TzStore store;
                        // The icon button shows only when demo mode is off, the stored id is
                        // empty, and the primary or secondary option is enabled; because &&
                        // short-circuits, store is assigned before it is used.
                        if (!isDemoModeEnabled && (store = AppUtils.tzStore).getStoredId().equals("") && (store.isPrimaryEnabled() || store.isSecondaryEnabled())) {
                            // Every conditional branch opens a group with b0 and closes it with
                            // p(false), even when it emits nothing, so open and close calls match
                            // whichever branch runs.
                            composer.b0(816501502);
                            // The non-short-circuit | makes every change check run on each pass;
                            // the ActivityStateAction is rebuilt when activity, showAccountDialog
                            // or showUnauthorisedDialog changed.
                            boolean invalid = composer.h(activity) | composer.f(showAccountDialog) | composer.f(showUnauthorisedDialog);
                            Object iconAction = composer.O();
                            if (invalid || iconAction == empty) {
                                iconAction = new ActivityStateAction(activity, showAccountDialog, showUnauthorisedDialog, 1);
                                composer.m0(iconAction);
                            }
                            ComposeComponents.showIconButton(accountViewModel, (se2) iconAction, composer, 8);
                            ee3.d(composer, k86.c(modifier, 8.0F));
                            composer.p(false);
                        } else {
                            composer.b0(816936835);
                            composer.p(false);
                        }
                        // The three cards share the gt5.b(28.0F) shape and the rn7.D(62) border,
                        // and take their colour from hr0.E(composer): n in dark theme and a
                        // otherwise. They differ only in padding and content.
                        ft5 firstShape = gt5.b(28.0F);
                        wh0 firstBorder = rn7.D(62);
                        sd4 firstCardModifier = pn7.S(modifier, 20.0F, 0.0F, 20.0F, 8.0F, 2);
                        long firstColor;
                        // Each theme branch opens its own group, and the single p(false) after the
                        // if/else closes whichever group was opened.
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(2104574825);
                            firstColor = hr0.E(composer).n;
                        } else {
                            composer.b0(2104576166);
                            firstColor = hr0.E(composer).a;
                        }
                        composer.p(false);
                        boolean isCompact = this.isCompact;
                        // SettingsContent receives the shake popup state, the view model,
                        // isCompact, both dialog holders and the session.
                        ka7.a(firstCardModifier, firstShape, rn7.C(firstColor, composer), firstBorder, null,
                                g66.K(1441106541, new SettingsContent(shakePopupState, accountViewModel, isCompact, showAccountDialog, showUnauthorisedDialog, session), composer), composer, 196614, 16);
                        ft5 secondShape = gt5.b(28.0F);
                        wh0 secondBorder = rn7.D(62);
                        sd4 secondCardModifier = pn7.R(modifier, 16.0F, 8.0F, 16.0F, 8.0F);
                        long secondColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(2104694825);
                            secondColor = hr0.E(composer).n;
                        } else {
                            composer.b0(2104696166);
                            secondColor = hr0.E(composer).a;
                        }
                        composer.p(false);
                        // ThemeSheetContent takes selector 0 here and 1 in the next card; the
                        // session and isCompact are the same in both, so the selector alone tells
                        // the two cards apart.
                        ka7.a(secondCardModifier, secondShape, rn7.C(secondColor, composer), secondBorder, null, g66.K(1589362262, new ThemeSheetContent(0, session, isCompact), composer), composer, 196608,
                                16);
                        ft5 thirdShape = gt5.b(28.0F);
                        wh0 thirdBorder = rn7.D(62);
                        sd4 thirdCardModifier = pn7.R(modifier, 20.0F, 8.0F, 20.0F, 8.0F);
                        long thirdColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(2104765993);
                            thirdColor = hr0.E(composer).n;
                        } else {
                            composer.b0(2104767334);
                            thirdColor = hr0.E(composer).a;
                        }
                        composer.p(false);
                        ka7.a(thirdCardModifier, thirdShape, rn7.C(thirdColor, composer), thirdBorder, null, g66.K(-2047222155, new ThemeSheetContent(1, session, isCompact), composer), composer,
                                196608, 16);
                        // Account section is only shown when no stored id is set
                        if (AppUtils.tzStore.getStoredId().equals("")) {
                            // AccountAvatar is drawn only outside demo mode, but the account card
                            // after it is drawn whenever the stored id is empty, in demo mode or
                            // not.
                            composer.b0(824735753);
                            if (!DemoModeManager.isDemoModeEnabled()) {
                                composer.b0(824550373);
                                SettingsScreens.AccountAvatar(0, composer, session, isCompact);
                                composer.p(false);
                            } else {
                                composer.b0(824640707);
                                composer.p(false);
                            }
                            ft5 accountShape = gt5.b(28.0F);
                            wh0 accountBorder = rn7.D(62);
                            // The bottom padding of this card is computed by g66.j from
                            // lf3.o(composer).e, instead of the fixed 8.0F the other cards use.
                            sd4 accountCardModifier = pn7.R(modifier, 16.0F, 8.0F, 16.0F, g66.j(lf3.o(composer).e, composer).a());
                            long accountColor;
                            if (AppUtils.isDarkTheme()) {
                                composer.b0(2104839593);
                                accountColor = hr0.E(composer).n;
                            } else {
                                composer.b0(2104840934);
                                accountColor = hr0.E(composer).a;
                            }
                            composer.p(false);
                            // ComposeContentLambda receives showLogoutAlert, the holder that gates
                            // the logout alert below.
                            ka7.a(accountCardModifier, accountShape, rn7.C(accountColor, composer), accountBorder, null,
                                    g66.K(837505115, new ComposeContentLambda(accountViewModel, activity, context, showLogoutAlert, 10), composer),
                                    composer, 196608, 16);
                            composer.p(false);
                        } else {
                            composer.b0(832264227);
                            composer.p(false);
                        }
                        // Closes the layout node opened by f0; the dialogs and the sheet below are
                        // emitted after it.
                        composer.p(true);
                        // The unauthorised dialog needs both conditions: the content state's value
                        // is a ToastMessage and isUnauthorised holds true.
                        if (contentState.getValue() instanceof ToastMessage) {
                            composer.b0(77979991);
                            qh4 isUnauthorised = this.isUnauthorised;
                            if ((Boolean) isUnauthorised.getValue()) {
                                composer.b0(78012231);
                                yd7 storeOwner = ky3.a(composer);
                                // Without a store owner, jb.o gets the message and invoke returns
                                // null instead of unit.
                                if (storeOwner == null) {
                                    jb.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                                    return null;
                                }
                                ud7 factory = e84.X(dj3.C(storeOwner), composer);
                                s51 extras = dj3.B(storeOwner);
                                // This AccountViewModel comes from the store owner through aj3.F
                                // with factory and extras, apart from the one held in viewModel;
                                // the confirm action uses it.
                                AccountViewModel ownerViewModel = (AccountViewModel) aj3.F(qk5.a.b(AccountViewModel.class), storeOwner, factory, extras, composer);
                                Activity currentActivity = (Activity) composer.j(localActivity);
                                Integer messageRes = R.string.unAuthorised;
                                Object dismissAction = composer.O();
                                // The dismiss action captures only isUnauthorised and is made only
                                // when the slot is empty; the confirm action is rebuilt when
                                // ownerViewModel or currentActivity changes.
                                if (dismissAction == empty) {
                                    dismissAction = new DismissStateAction(10, isUnauthorised);
                                    composer.m0(dismissAction);
                                }
                                se2 onDismiss = (se2) dismissAction;
                                boolean invalid = composer.h(ownerViewModel) | composer.h(currentActivity);
                                Object confirmAction = composer.O();
                                if (invalid || confirmAction == empty) {
                                    confirmAction = new ActivityActionRunnable(ownerViewModel, currentActivity, isUnauthorised, 7);
                                    composer.m0(confirmAction);
                                }
                                ComposeComponents.showAccessDialog(messageRes, onDismiss, (se2) confirmAction, composer, 3072);
                                composer.p(false);
                            } else {
                                composer.b0(79740109);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            composer.b0(79753997);
                            composer.p(false);
                        }
                        if ((Boolean) showLogoutAlert.getValue()) {
                            composer.b0(79857847);
                            // When offline, this pass emits nothing for the alert and leaves
                            // showLogoutAlert unchanged.
                            if (AppUtils.isInternetAvailable(context)) {
                                composer.b0(79909307);
                                Activity currentActivity = (Activity) composer.j(localActivity);
                                // These strings come from context.getString, while the account
                                // logout dialog below reads its strings through de3.X and the
                                // composer.
                                String title = context.getString(R.string.logout_alert_title);
                                String text = context.getString(R.string.logout_alert_text);
                                String no = context.getString(R.string.no);
                                String yes = context.getString(R.string.yes);
                                boolean invalid = composer.h(context) | composer.h(currentActivity) | composer.h(accountViewModel);
                                Object confirmAction = composer.O();
                                if (invalid || confirmAction == empty) {
                                    // Rebuilt when context, currentActivity or accountViewModel
                                    // changes; it also captures showLogoutAlert.
                                    confirmAction = new LogOutHandler(context, currentActivity, accountViewModel, showLogoutAlert);
                                    composer.m0(confirmAction);
                                }
                                se2 onConfirm = (se2) confirmAction;
                                Object dismissAction = composer.O();
                                if (dismissAction == empty) {
                                    dismissAction = new DismissStateAction(11, showLogoutAlert);
                                    composer.m0(dismissAction);
                                }
                                ComposeComponents.showCancelDialog(title, text, yes, no, onConfirm, (se2) dismissAction, composer, 196608, 0);
                                composer.p(false);
                            } else {
                                composer.b0(82017741);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            composer.b0(82031629);
                            composer.p(false);
                        }
                        if (requestState.getValue() instanceof RetryMessage) {
                            composer.b0(82087739);
                            ComposeComponents.showRetryDialog(0, composer);
                            composer.p(false);
                        } else {
                            composer.b0(82135789);
                            composer.p(false);
                        }
                        qh4 showLogoutDialog = this.showLogoutDialog;
                        // showLogoutDialog is read once before branching. The ActionTask2 captures
                        // five values but is rebuilt only on changes to showAccountDialog,
                        // accountViewModel or activity.
                        boolean logoutRequested = (Boolean) showLogoutDialog.getValue();
                        qh4 showConfirmDialog = this.showConfirmDialog;
                        if (logoutRequested) {
                            composer.b0(82246242);
                            String logout = de3.X(R.string.logout, composer);
                            String confirmation = de3.X(R.string.logout_alert_account_confirmation, composer);
                            String yes = de3.X(R.string.yes, composer);
                            String no = de3.X(R.string.no, composer);
                            boolean invalid = composer.f(showAccountDialog) | composer.h(accountViewModel) | composer.h(activity);
                            Object confirmAction = composer.O();
                            if (invalid || confirmAction == empty) {
                                confirmAction = new ActionTask2(showLogoutDialog, accountViewModel, activity, showConfirmDialog, showAccountDialog, 5);
                                composer.m0(confirmAction);
                            }
                            se2 onConfirm = (se2) confirmAction;
                            Object dismissAction = composer.O();
                            if (dismissAction == empty) {
                                // Pairs showLogoutDialog with showConfirmDialog and, like the
                                // other empty-only caches, is made once.
                                dismissAction = new StatePairAction(showLogoutDialog, showConfirmDialog, 15);
                                composer.m0(dismissAction);
                            }
                            ComposeComponents.showCancelDialog(logout, confirmation, yes, no, onConfirm, (se2) dismissAction, composer, 196608, 0);
                            composer.p(false);
                        } else {
                            composer.b0(83855917);
                            composer.p(false);
                        }
                        // The sheet shows while showAccountDialog holds true; unlike the cards,
                        // its container colour is always hr0.E(composer).n, with no theme check.
                        if ((Boolean) showAccountDialog.getValue()) {
                            composer.b0(84739200);
                            sd4 sheetModifier = k86.o(modifier);
                            u56 sheetState = bd4.f(6, 2, composer, true);
                            ft5 sheetShape = gt5.d();
                            long scrimColor = sr0.b(0.6F, sr0.b);
                            long containerColor = hr0.E(composer).n;
                            cd4 sheetProperties = new cd4(0);
                            boolean invalid = composer.f(showAccountDialog);
                            Object dismissAction = composer.O();
                            if (invalid || dismissAction == empty) {
                                // Rebuilt whenever composer.f reports that showAccountDialog
                                // changed, or when the slot is empty.
                                dismissAction = new DismissStateAction(9, showAccountDialog);
                                composer.m0(dismissAction);
                            }
                            // AccountSheetContent gets paddingValues from scope, userSettings,
                            // preferenceStore, both flags and the dialog holders, so the sheet
                            // shares showLogoutDialog and showConfirmDialog with the logout dialog
                            // above.
                            bd4.a((se2) dismissAction, sheetModifier, sheetState, 0.0F, false, sheetShape, containerColor, 0L, scrimColor, null, new fw5(28), sheetProperties,
                                    g66.K(-187525118, new AccountSheetContent(paddingValues, userSettings, showAccountDialog, preferenceStore, isCompact, showUnauthorisedDialog, accountViewModel, showConfirmDialog, showLogoutDialog, this.isWidgetMode), composer), composer,
                                    805306416, 3462, 408);
                            composer.p(false);
                        } else {
                            composer.b0(110320493);
                            composer.p(false);
                        }
                        // Built from session and showAccountDialog and passed to mk7.c with false
                        // on every pass the body runs, whichever dialogs are open; it is rebuilt
                        // when either input changes.
                        boolean invalid = composer.f(showAccountDialog) | composer.h(session);
                        Object backAction = composer.O();
                        if (invalid || backAction == empty) {
                            backAction = new SwitchTask(24, session, showAccountDialog);
                            composer.m0(backAction);
                        }
                        mk7.c(false, (se2) backAction, composer, 0, 1);
                    } else {
                        // R returned false, so composer.U() runs and this pass emits no cards,
                        // dialogs or actions.
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    StatusIqWidgetConfigActivity activity = (StatusIqWidgetConfigActivity) viewModel;
                    hf2 widgetContent = (hf2) content;
                    qh4 sessionHolder = (qh4) sessionState;
                    qh4 settingsHolder = (qh4) settings;
                    qh4 stringsHolder = (qh4) strings;
                    ts0 constraintsScope = (ts0) scope;
                    qg2 composer = (qg2) composerArg;
                    int changed = (Integer) changedArg;
                    int noId = StatusIqWidgetConfigActivity.NO_ID;
                    // Kind 1 compares changed & 0x11 with 16: for changed = 16, 16 & 17 = 16, so
                    // R's second argument is false.
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        v42 fillModifier = k86.a;
                        fx4 contentPadding = new fx4(8.0F, 8.0F, 8.0F, 8.0F);
                        boolean isCompact = this.isCompact;
                        boolean invalid = composer.g(isCompact) | composer.h(activity);
                        boolean isWidgetMode = this.isWidgetMode;
                        // All four checks run because of |; the WidgetConfigContent is rebuilt
                        // when isCompact, activity, isWidgetMode or widgetContent changes, but not
                        // when only the qh4 holders change, since none of them is checked.
                        boolean invalidAll = invalid | composer.g(isWidgetMode) | composer.f(widgetContent);
                        Object remembered = composer.O();
                        if (invalidAll || remembered == empty) {
                            WidgetConfigContent gridContent = new WidgetConfigContent(widgetContent, this.showLogoutDialog, this.showAccountDialog, this.showUnauthorisedDialog, this.isUnauthorised, this.showConfirmDialog, sessionHolder, settingsHolder, stringsHolder, activity, isCompact, isWidgetMode);
                            composer.m0(gridContent);
                            remembered = gridContent;
                        }
                        // c74.a gets fillModifier, 8.0F padding on each side and the remembered
                        // WidgetConfigContent, with the other arguments null or false.
                        c74.a(fillModifier, null, contentPadding, null, null, null, false, null, (ve2) remembered, composer, 390, 506);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
