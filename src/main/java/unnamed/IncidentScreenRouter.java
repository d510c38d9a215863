/*
 * Renders one navigation destination's screen through the four-argument method e, whose switch on
 * screenRef picks one of the numbered cases 0 to 27 or the default. Most branches follow the same
 * sequence. They check the arguments, read the route of the entry's destination and obtain a view
 * model scoped either to the local store owner or to the back-stack entry for that route. They
 * then remember a Boolean state holder and an action built from the controller, and pass all of it
 * to one screen composable. Cases 22 to 27 delegate to private methods that repeat this sequence.
 * The controller given at construction is the only shared state, and each branch returns h77.a
 * unless no store owner is available, in which case it returns null.
 */
package unnamed;

import android.app.Activity;
import android.os.BaseBundle;

// Renders the screen of one navigation destination, chosen by the index given at construction.
public final class IncidentScreenRouter implements if2 {
    /**
     * Chooses the branch of e. Values 0 to 27 select a numbered case, and any other int, such as
     * 28 or -1, falls to the default branch. It is final, so one instance always renders the same
     * destination.
     */
    public final int screenRef;
    /**
     * Used by every branch. It is passed to each screen, searched for parent back-stack entries,
     * and compared on each call to decide whether remembered actions must be rebuilt. Three
     * branches also call navigateUp on it.
     */
    public final ClientSession navController;

    /**
     * Stores both values without validation. A null controller is accepted here, and no range
     * check is made on screenRef because the default branch absorbs any value.
     */
    public IncidentScreenRouter(ClientSession navController, int screenRef) {
        this.screenRef = screenRef;
        this.navController = navController;
    }

    // View models are scoped to the parent graph's back stack entry when the destination has a parent route.
    private final Object renderIncidentsOverview(Object contentScope, Object entry, Object currentComposer, Object dirtyFlags) {
        // The arguments arrive typed as Object through the interface signature. These casts throw
        // ClassCastException when the caller passes any other type, before anything is written to
        // the composer.
        ContentScope contentScope2 = (ContentScope) contentScope;
        MaintenanceItem entry2 = (MaintenanceItem) entry;
        ComposeScope composer = (ComposeScope) currentComposer;
        ((Integer) dirtyFlags).getClass();
        // These getClass calls act as null checks. A null scope or entry throws
        // NullPointerException before the outer group below is opened, so a bad call leaves no
        // half-open group.
        contentScope2.getClass();
        entry2.getClass();
        // Opens the outer group that the endGroup after the view-model lookup closes. The nested
        // owner-scoped group must open and close inside it on the path that finds an owner.
        composer.startGroup(1633862768);
        // The destination recorded on the entry may be null. When it is null, or when its route is
        // null, id stays null and the owner-scoped branch runs instead of the parent-entry lookup.
        cj4 navDestination = entry2.state.firstArg;
        String id = null;
        if (navDestination != null) {
            // The route is read as Object and cast, so a route stored as any non-String value
            // throws ClassCastException here.
            id = (String) navDestination.state.route;
        }
        ClientSession navController_copy = this.navController;
        // Remembered slots are compared by identity against this marker. A match means nothing has
        // been stored at that position yet, which is what makes the remember-once checks below
        // work.
        EmptyMarker emptyMarker = ComposerConstants.empty;
        IncidentRequest host;
        // The owner path opens its own nested group, closes it before the outer group closes, and
        // uses the composer-provided store owner as the scope.
        if (id == null) {
            composer.startGroup(-458490628);
            StoreOwner owner = StoreOwnerLocal.current(composer);
            // Without an owner, the method calls ErrorUtils.fail with the message and then returns
            // null rather than h77.a. Nothing after this point runs, so no state or action is
            // remembered.
            if (owner == null) {
                ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            // The factory and the creation extras are both derived from the same owner. The owner
            // is then passed again to obtainViewModel, so all three inputs refer to one scope.
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
            // The class key comes from IncidentActionsViewModel.class. obtainViewModel returns an
            // IncidentRequest, which is narrowed by a cast once the outer group is closed.
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
            composer.endGroup(false);
        } else {
            // changedInGroup compares entry2 with the value recorded under this key. A different
            // back-stack entry therefore makes the stored parent entry stale and forces a fresh
            // lookup.
            boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
            Object parentEntry = composer.rememberedValue();
            // The controller is searched only on first composition, when the slot holds the empty
            // marker, or when entry2 has changed. Otherwise the stored parent entry is reused, and
            // the lookup is skipped on later passes.
            if (isParentChanged || parentEntry == emptyMarker) {
                parentEntry = navController_copy.getBackStackEntry(id);
                composer.updateRememberedValue(parentEntry);
            }
            // The remembered Object is cast to MaintenanceItem, so getBackStackEntry must yield
            // that type or this cast throws.
            MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
            // The parent entry takes the owner's place in all three calls. The factory, the extras
            // and the scope handed to obtainViewModel all come from parentItem.
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
        }
        // Closes the outer group on both lookup paths. The owner path has already closed its own
        // nested group just before this.
        composer.endGroup(false);
        // The cast throws ClassCastException if obtainViewModel returned an instance of another
        // class for this key.
        IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
        // The Boolean holder is created with FALSE only when the slot is empty. Later passes get
        // the stored holder back, so a value set to true is not reset by recomposition.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == emptyMarker) {
            rememberedValue = HtmlUtils.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
        // The action is rebuilt when the controller differs from the one last seen or on first
        // composition. Otherwise the stored action is reused, so it always wraps the controller of
        // the current call.
        boolean isChanged = composer.changed(navController_copy);
        Object rememberedValue_copy = composer.rememberedValue();
        if (isChanged || rememberedValue_copy == emptyMarker) {
            // NavAction pairs the controller with the code 27. The inline cases and the other
            // methods pass different codes to the same constructor.
            rememberedValue_copy = new NavAction(navController_copy, 27);
            composer.updateRememberedValue(rememberedValue_copy);
        }
        // Passes the flag first, then the view model, controller and action. The trailing int is
        // forwarded as a fixed constant.
        fk5.renderIncidentsList(openSheerFlag, incidentActionsViewModel, navController_copy, (Action) rememberedValue_copy, composer, 70);
        return h77.a;
    }

    /**
     * Handles case 23. It follows case 0 in e step for step, differing only in the NavAction code,
     * 18 here and 8 there. Unlike renderIncidentsOverview, it also needs the Activity read from
     * the composer.
     */
    private final Object renderIncidentWithActivity(Object contentScope, Object entry, Object currentComposer, Object dirtyFlags) {
        ContentScope contentScope2 = (ContentScope) contentScope;
        MaintenanceItem entry2 = (MaintenanceItem) entry;
        ComposeScope composer = (ComposeScope) currentComposer;
        ((Integer) dirtyFlags).getClass();
        contentScope2.getClass();
        entry2.getClass();
        // The consumed value must be a non-null Activity. getClass throws on null and the cast
        // throws on any other type, and both happen before the outer group opens.
        Object object = composer.consume(yx3.current);
        object.getClass();
        Activity activity = (Activity) object;
        composer.startGroup(1633862768);
        cj4 navDestination = entry2.state.firstArg;
        String id = null;
        if (navDestination != null) {
            id = (String) navDestination.state.route;
        }
        ClientSession navController_copy = this.navController;
        EmptyMarker emptyMarker = ComposerConstants.empty;
        IncidentRequest host;
        // Same owner-or-parent resolution as renderIncidentsOverview. The class key is again
        // IncidentActionsViewModel.
        if (id == null) {
            composer.startGroup(-458490628);
            StoreOwner owner = StoreOwnerLocal.current(composer);
            if (owner == null) {
                ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
            composer.endGroup(false);
        } else {
            boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
            Object parentEntry = composer.rememberedValue();
            if (isParentChanged || parentEntry == emptyMarker) {
                parentEntry = navController_copy.getBackStackEntry(id);
                composer.updateRememberedValue(parentEntry);
            }
            MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
        }
        composer.endGroup(false);
        IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
        // The flag starts at FALSE and is kept across passes exactly as in the other branches.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == emptyMarker) {
            rememberedValue = HtmlUtils.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
        boolean isChanged = composer.changed(navController_copy);
        Object rememberedValue_copy = composer.rememberedValue();
        if (isChanged || rememberedValue_copy == emptyMarker) {
            // Code 18 is what distinguishes this action from the one built in case 0.
            rememberedValue_copy = new NavAction(navController_copy, 18);
            composer.updateRememberedValue(rememberedValue_copy);
        }
        // The argument order differs from renderIncidentsOverview: view model, then flag, then
        // Activity, controller and action.
        UtilityHelpers.IncidentContent(incidentActionsViewModel, openSheerFlag, activity, navController_copy, (Action) rememberedValue_copy, composer, 56);
        return h77.a;
    }

    /**
     * Handles case 24. It repeats case 1 in e with NavAction code 24 instead of 10, showing one
     * incident whose id comes from the view model's state, not from the entry's arguments.
     */
    private final Object renderIncidentById(Object contentScope, Object entry, Object currentComposer, Object dirtyFlags) {
        ContentScope contentScope2 = (ContentScope) contentScope;
        MaintenanceItem entry2 = (MaintenanceItem) entry;
        ComposeScope composer = (ComposeScope) currentComposer;
        ((Integer) dirtyFlags).getClass();
        contentScope2.getClass();
        entry2.getClass();
        composer.startGroup(1633862768);
        cj4 navDestination = entry2.state.firstArg;
        String id = null;
        if (navDestination != null) {
            id = (String) navDestination.state.route;
        }
        ClientSession navController_copy = this.navController;
        EmptyMarker emptyMarker = ComposerConstants.empty;
        IncidentRequest host;
        // The lookup here is the shared owner-or-parent sequence. Only after it does this method
        // differ, by reading the incident id.
        if (id == null) {
            composer.startGroup(-458490628);
            StoreOwner owner = StoreOwnerLocal.current(composer);
            if (owner == null) {
                ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
            composer.endGroup(false);
        } else {
            boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
            Object parentEntry = composer.rememberedValue();
            if (isParentChanged || parentEntry == emptyMarker) {
                parentEntry = navController_copy.getBackStackEntry(id);
                composer.updateRememberedValue(parentEntry);
            }
            MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
        }
        composer.endGroup(false);
        IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == emptyMarker) {
            rememberedValue = HtmlUtils.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
        // There is no null branch here, unlike cases 2, 16 and 20. If the view model's incident
        // has no id yet, the getClass below throws NullPointerException, so the id must be set
        // before this screen is composed.
        String incidentId = incidentActionsViewModel.state.incident.getIncidentId();
        incidentId.getClass();
        boolean isChanged = composer.changed(navController_copy);
        Object rememberedValue_copy = composer.rememberedValue();
        if (isChanged || rememberedValue_copy == emptyMarker) {
            // The action is rebuilt only when the controller changes, with code 24.
            rememberedValue_copy = new NavAction(navController_copy, 24);
            composer.updateRememberedValue(rememberedValue_copy);
        }
        // vi3.showIncident receives the flag, view model, id, controller and action in that order.
        vi3.showIncident(openSheerFlag, incidentActionsViewModel, incidentId, navController_copy, (Action) rememberedValue_copy, composer, 70);
        return h77.a;
    }

    /**
     * Handles case 25. It reads the isTabletView argument before any group is opened, then renders
     * IncidentTabletCompose.render with a remembered StaticAction in place of the Boolean flag and
     * NavAction.
     */
    private final Object renderTabletIncident(Object contentScope, Object entry, Object currentComposer, Object dirtyFlags) {
        ContentScope contentScope2 = (ContentScope) contentScope;
        MaintenanceItem entry2 = (MaintenanceItem) entry;
        ComposeScope composer = (ComposeScope) currentComposer;
        ((Integer) dirtyFlags).getClass();
        contentScope2.getClass();
        entry2.getClass();
        // Arguments may be absent. If the bundle is null, or the key is missing or not a String,
        // tabletArg stays null and the flag stays false.
        BaseBundle args = entry2.getArguments();
        String tabletArg = null;
        if (args != null) {
            tabletArg = args.getString("isTabletView");
        }
        boolean isTabletView = false;
        if (tabletArg != null) {
            // Boolean.parseBoolean ignores case and returns true only for the text true. For
            // example, "TRUE" gives true, while "yes" or "1" gives false.
            isTabletView = Boolean.parseBoolean(tabletArg);
        }
        composer.startGroup(1633862768);
        cj4 navDestination = entry2.state.firstArg;
        String id = null;
        if (navDestination != null) {
            id = (String) navDestination.state.route;
        }
        ClientSession navController_copy = this.navController;
        EmptyMarker emptyMarker = ComposerConstants.empty;
        IncidentRequest host;
        // Shared lookup. The tablet flag read above is already fixed and does not depend on which
        // path runs here.
        if (id == null) {
            composer.startGroup(-458490628);
            StoreOwner owner = StoreOwnerLocal.current(composer);
            if (owner == null) {
                ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
            composer.endGroup(false);
        } else {
            boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
            Object parentEntry = composer.rememberedValue();
            if (isParentChanged || parentEntry == emptyMarker) {
                parentEntry = navController_copy.getBackStackEntry(id);
                composer.updateRememberedValue(parentEntry);
            }
            MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
        }
        composer.endGroup(false);
        IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
        // StaticAction(29) takes no controller, so it is created once on first composition and
        // never rebuilt. There is no change check, unlike the NavAction branches.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == emptyMarker) {
            rememberedValue = new StaticAction(29);
            composer.updateRememberedValue(rememberedValue);
        }
        // Passes the controller first and the tablet Boolean third. Changing the order of the flag
        // read above would not affect this call.
        IncidentTabletCompose.render(navController_copy, incidentActionsViewModel, isTabletView, (Action) rememberedValue, composer, 3136);
        return h77.a;
    }

    /**
     * Handles case 26. It resolves the view model like the others, then reads four entry arguments
     * and draws the detail screen only when incidentBeganAt is present.
     */
    private final Object renderIncidentUpdate(Object contentScope, Object entry, Object currentComposer, Object dirtyFlags) {
        ContentScope contentScope2 = (ContentScope) contentScope;
        MaintenanceItem entry2 = (MaintenanceItem) entry;
        ComposeScope composer = (ComposeScope) currentComposer;
        ((Integer) dirtyFlags).getClass();
        contentScope2.getClass();
        entry2.getClass();
        composer.startGroup(1633862768);
        cj4 navDestination = entry2.state.firstArg;
        // Stays null. It is the value beganAt takes when the entry has no argument bundle.
        String none = null;
        String id = null;
        if (navDestination != null) {
            id = (String) navDestination.state.route;
        }
        ClientSession navController_copy = this.navController;
        IncidentRequest host;
        if (id == null) {
            composer.startGroup(-458490628);
            StoreOwner owner = StoreOwnerLocal.current(composer);
            if (owner == null) {
                ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
            composer.endGroup(false);
        } else {
            boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
            Object parentEntry = composer.rememberedValue();
            // Compares against ComposerConstants.empty directly instead of a hoisted local. The
            // test is the same identity check as in the other methods.
            if (isParentChanged || parentEntry == ComposerConstants.empty) {
                parentEntry = navController_copy.getBackStackEntry(id);
                composer.updateRememberedValue(parentEntry);
            }
            MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
        }
        composer.endGroup(false);
        IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
        // Each argument is read through a fresh getArguments call. A null bundle or a missing key
        // yields null for every value except incidentType, which is converted below.
        BaseBundle bundle = entry2.getArguments();
        String incidentId = bundle != null ? bundle.getString("incidentId") : null;
        BaseBundle bundle1 = entry2.getArguments();
        // String.valueOf turns a missing incidentType into the four-character text "null". The
        // detail screen therefore never receives a null reference for the type, only for the id,
        // toUpdate or the start time.
        String incidentType = String.valueOf(bundle1 != null ? bundle1.getString("incidentType") : null);
        BaseBundle bundle2 = entry2.getArguments();
        String toUpdate = bundle2 != null ? bundle2.getString("toUpdate") : null;
        BaseBundle bundle3 = entry2.getArguments();
        String beganAt = bundle3 != null ? bundle3.getString("incidentBeganAt") : none;
        // The start time decides the layout. With beganAt null, an empty group under a separate
        // key is emitted and nothing is drawn. With it present, incidentId may still be null on
        // the drawn path.
        if (beganAt != null) {
            composer.startGroup(-202239736);
            // toUpdate is passed to IntParser.parseBooleanOrDefault with the literal "true" and a
            // default of false, and the result fills the Boolean parameter. The leading false and
            // the two trailing ints are fixed constants.
            IncidentScreens.IncidentDetailScreen(false, navController_copy, incidentId, incidentType, beganAt, incidentActionsViewModel, IntParser.parseBooleanOrDefault(toUpdate, "true", false), composer, 262150, 0);
            composer.endGroup(false);
        } else {
            // This empty group gives the not-drawn branch its own key, so switching between
            // branches changes the group rather than reusing the detail screen's slots.
            composer.startGroup(-201794793);
            composer.endGroup(false);
        }
        return h77.a;
    }

    /**
     * Handles case 27. It has the same shape as renderIncidentWithActivity, but it resolves an
     * IncidentLoaderViewModel and renders uc0.renderAlert with null in the fifth position and
     * NavAction code 19.
     */
    private final Object renderIncidentAlert(Object contentScope, Object entry, Object currentComposer, Object dirtyFlags) {
        ContentScope contentScope2 = (ContentScope) contentScope;
        MaintenanceItem entry2 = (MaintenanceItem) entry;
        ComposeScope composer = (ComposeScope) currentComposer;
        ((Integer) dirtyFlags).getClass();
        contentScope2.getClass();
        entry2.getClass();
        // As in case 23, a null or non-Activity value read from the composer throws before any
        // group is opened.
        Object object = composer.consume(yx3.current);
        object.getClass();
        Activity activity = (Activity) object;
        composer.startGroup(1633862768);
        cj4 navDestination = entry2.state.firstArg;
        String id = null;
        if (navDestination != null) {
            id = (String) navDestination.state.route;
        }
        ClientSession navController_copy = this.navController;
        EmptyMarker emptyMarker = ComposerConstants.empty;
        IncidentRequest host;
        if (id == null) {
            composer.startGroup(-458490628);
            StoreOwner owner = StoreOwnerLocal.current(composer);
            if (owner == null) {
                ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
            // This is the only private method whose class key is IncidentLoaderViewModel. The
            // parent path below must use the same key so both paths yield the same type.
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentLoaderViewModel.class), owner, factory, extras, composer);
            composer.endGroup(false);
        } else {
            boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
            Object parentEntry = composer.rememberedValue();
            if (isParentChanged || parentEntry == emptyMarker) {
                parentEntry = navController_copy.getBackStackEntry(id);
                composer.updateRememberedValue(parentEntry);
            }
            MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
            ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
            ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
            host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentLoaderViewModel.class), parentItem, factory, extras, composer);
        }
        composer.endGroup(false);
        // The cast matches the class key above. Passing a different key on either path would make
        // this cast throw.
        IncidentLoaderViewModel incidentLoaderViewModel = (IncidentLoaderViewModel) host;
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == emptyMarker) {
            rememberedValue = HtmlUtils.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
        boolean isChanged = composer.changed(navController_copy);
        Object rememberedValue_copy = composer.rememberedValue();
        if (isChanged || rememberedValue_copy == emptyMarker) {
            // Code 19 keys this action. Like the others, it is rebuilt only on first composition
            // or when the controller changes.
            rememberedValue_copy = new NavAction(navController_copy, 19);
            composer.updateRememberedValue(rememberedValue_copy);
        }
        // Argument order: controller, Activity, view model, flag, then null, action, composer and
        // a fixed int.
        uc0.renderAlert(navController_copy, activity, incidentLoaderViewModel, openSheerFlag, null, (Action) rememberedValue_copy, composer, 3584);
        return h77.a;
    }

    /**
     * Implements the interface method. It switches on screenRef and either renders inline (cases 0
     * to 21 and the default) or delegates to a private method (cases 22 to 27). The locals hoisted
     * above the switch are shared by all inline cases.
     */
    @Override
    public final Object e(Object contentScope, Object entry, Object currentComposer, Object dirtyFlags) {
        int screenRef = this.screenRef;
        ClientSession navController = this.navController;
        EmptyMarker emptyMarker = ComposerConstants.empty;
        // Every inline case that completes returns unit. Only the store-owner failure paths return
        // null, and cases 5 to 13 have no such path.
        h77 unit = h77.a;
        // route is assigned only in case 11. In case 18 it is still null and serves as json's
        // value when the entry has no argument bundle.
        String route = null;
        switch (screenRef) {
            // Activity-aware incident content with NavAction code 8. The steps match
            // renderIncidentWithActivity, which uses code 18.
            case 0:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    // The Activity is consumed before the outer group opens, so a null or
                    // wrong-typed value throws without touching the group structure.
                    Object object = composer.consume(yx3.current);
                    object.getClass();
                    Activity activity = (Activity) object;
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    // host is declared with the shared type IncidentRequest so both lookup paths
                    // can assign it. It is narrowed to the concrete view model after the outer
                    // group closes.
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        // Code 8 is the only difference between this action and the one in
                        // renderIncidentWithActivity.
                        rememberedValue_copy = new NavAction(navController_copy, 8);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    // Same argument order as renderIncidentWithActivity: view model, flag,
                    // Activity, controller, action.
                    UtilityHelpers.IncidentContent(incidentActionsViewModel, openSheerFlag, activity, navController_copy, (Action) rememberedValue_copy, composer, 56);
                    return unit;
                }
            // Single-incident screen with NavAction code 10. It is otherwise identical to
            // renderIncidentById, which uses code 24.
            case 1:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    // The id is read from the view model state with no fallback. A null id makes
                    // the getClass below throw NullPointerException.
                    String incidentId = incidentActionsViewModel.state.incident.getIncidentId();
                    incidentId.getClass();
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        // The action is rebuilt only on first composition or when the controller
                        // changes.
                        rememberedValue_copy = new NavAction(navController_copy, 10);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    vi3.showIncident(openSheerFlag, incidentActionsViewModel, incidentId, navController_copy, (Action) rememberedValue_copy, composer, 70);
                    return unit;
                }
            // Form for the current incident. If the view model has no incident id, nothing is
            // drawn and the controller is told to navigate up instead.
            case 2:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    // state is read once and reused for statusText and both id reads. statusText
                    // is captured before the id check, so it is read even when the branch
                    // navigates up.
                    IncidentState2 state = incidentActionsViewModel.state;
                    String statusText = state.statusText;
                    // getIncidentId is called twice, once for this test and once for the value.
                    // The getClass after the second call null-checks that second read.
                    if (state.incident.getIncidentId() != null) {
                        composer.startGroup(611753278);
                        String incidentId = state.incident.getIncidentId();
                        incidentId.getClass();
                        // The flag and action are stored inside the keyed group opened above, not
                        // in the outer scope, so they belong to the drawn branch only.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == emptyMarker) {
                            rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                        boolean isChanged = composer.changed(navController_copy);
                        Object rememberedValue_copy = composer.rememberedValue();
                        if (isChanged || rememberedValue_copy == emptyMarker) {
                            // Code 7 keys this action. Case 20 and the default build the same form
                            // with codes 26 and 28.
                            rememberedValue_copy = new NavAction(navController_copy, 7);
                            composer.updateRememberedValue(rememberedValue_copy);
                        }
                        // The false and the trailing 3080 and 32 are fixed. Case 20 and the
                        // default make this same call and differ only in group keys and action
                        // code.
                        IncidentFormCompose.renderForm(incidentActionsViewModel, incidentId, statusText, openSheerFlag, navController_copy, false, (Action) rememberedValue_copy, composer, 3080, 32);
                        composer.endGroup(false);
                    } else {
                        // The empty group is opened and closed before navigateUp, so the group
                        // structure is complete when the controller is asked to leave this screen.
                        composer.startGroup(612295189);
                        composer.endGroup(false);
                        navController_copy.navigateUp();
                    }
                    return unit;
                }
            // Section screen through SessionCoordinator.renderSection with two false flags and
            // NavAction code 6. Case 21 repeats it with code 25.
            case 3:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        // Code 6 distinguishes this action from the one in case 21.
                        rememberedValue_copy = new NavAction(navController_copy, 6);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    // Two false flags occupy the third and fifth parameters, and the trailing 440
                    // and 16 are passed unchanged.
                    SessionCoordinator.renderSection(incidentActionsViewModel, openSheerFlag, false, navController_copy, false, (Action) rememberedValue_copy, composer, 440, 16);
                    return unit;
                }
            // Incidents list. It is identical to renderIncidentsOverview (case 22) except for
            // NavAction code 9 instead of 27.
            case 4:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        // Code 9 is the only difference from the action built in
                        // renderIncidentsOverview.
                        rememberedValue_copy = new NavAction(navController_copy, 9);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    fk5.renderIncidentsList(openSheerFlag, incidentActionsViewModel, navController_copy, (Action) rememberedValue_copy, composer, 70);
                    return unit;
                }
            // Needs no view model, groups or remembered state. Only the controller is passed to
            // CoroutineUtils.runCoroutine, after the same argument checks as the other cases.
            case 5:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).intValue();
                    contentScope2.getClass();
                    entry2.getClass();
                    // The composer and a fixed 0 are passed alongside the controller, and the
                    // call's result is not used.
                    CoroutineUtils.runCoroutine(navController, composer, 0);
                    return unit;
                }
            // Cases 6 and 7 both call StatusBadgeContent with the leading 6 and the controller.
            // They differ only in the final Boolean: true here, false in case 7.
            case 6:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    UtilityHelpers.StatusBadgeContent(6, composer, navController, true);
                    return unit;
                }
            // Same call as case 6 with the final Boolean set to false.
            case 7:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    UtilityHelpers.StatusBadgeContent(6, composer, navController, false);
                    return unit;
                }
            // Action bar with null as the second argument. No view model is resolved and nothing
            // is remembered.
            case 8:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    ActionBarHost.renderActionBar(navController, null, composer, 0);
                    return unit;
                }
            // Cases 9 and 10 render fixed web pages by the literal "Terms" or "Privacy" with the
            // constant 48. Case 11 takes the page name from the arguments instead.
            case 9:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).intValue();
                    contentScope2.getClass();
                    entry2.getClass();
                    WebPageCompose.renderWebPage(navController, "Terms", composer, 48);
                    return unit;
                }
            // Same as case 9 with the literal "Privacy".
            case 10:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).intValue();
                    contentScope2.getClass();
                    entry2.getClass();
                    WebPageCompose.renderWebPage(navController, "Privacy", composer, 48);
                    return unit;
                }
            // Web page chosen by the "screen" argument. It passes 0 rather than the 48 used for
            // the fixed pages in cases 9 and 10.
            case 11:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).intValue();
                    contentScope2.getClass();
                    entry2.getClass();
                    BaseBundle args = entry2.getArguments();
                    // With no bundle, or no "screen" key, route stays null and only an empty keyed
                    // group is emitted, so nothing is drawn.
                    if (args != null) {
                        route = args.getString("screen");
                    }
                    if (route != null) {
                        composer.startGroup(1513524834);
                        WebPageCompose.renderWebPage(navController, route, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1513614207);
                        composer.endGroup(false);
                    }
                    return unit;
                }
            // Placeholder screen with null as its second argument. It needs no view model or
            // remembered state.
            case 12:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    fk5.renderPlaceholder(navController, null, composer, 0);
                    return unit;
                }
            // Menu screen with null as its second argument, in the same pattern as case 12.
            case 13:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    MenuCompose.renderMenu(navController, null, composer, 0);
                    return unit;
                }
            // First of cases 14 to 18, which resolve an IncidentWrapper instead of
            // IncidentActionsViewModel. This one renders the tablet status screen with NavAction
            // code 20.
            case 14:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        // Both lookup paths must use the IncidentWrapper key, because the cast
                        // below expects that type.
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentWrapper incidentWrapper = (IncidentWrapper) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        rememberedValue_copy = new NavAction(navController_copy, 20);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    // Passes the flag, wrapper, controller and action, followed by the fixed 70.
                    IncidentTabletCompose.renderTabletStatus(openSheerFlag, incidentWrapper, navController_copy, (Action) rememberedValue_copy, composer, 70);
                    return unit;
                }
            // Activity-aware dialog over an IncidentWrapper with NavAction code 21. The Activity
            // is read before any group opens, as in case 0.
            case 15:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    Object object = composer.consume(yx3.current);
                    object.getClass();
                    Activity activity = (Activity) object;
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentWrapper incidentWrapper = (IncidentWrapper) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        // Code 21 keys this action. It is rebuilt only when the controller
                        // changes.
                        rememberedValue_copy = new NavAction(navController_copy, 21);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    // Argument order: wrapper, flag, Activity, controller, action.
                    o43.renderDialog(incidentWrapper, openSheerFlag, activity, navController_copy, (Action) rememberedValue_copy, composer, 56);
                    return unit;
                }
            // Timeline for the wrapper's incident. Unlike cases 1 and 2, a missing incident id
            // neither throws nor navigates up but falls back to an empty string.
            case 16:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentWrapper incidentWrapper = (IncidentWrapper) host;
                    // FormState is read before the flag is remembered. Only its incident id is
                    // used in this branch.
                    FormState state = incidentWrapper.state;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    String incidentId;
                    // getIncidentId is called again after the null test, and getClass checks that
                    // second read. When the first read is null, incidentId becomes "".
                    if (state.incident.getIncidentId() != null) {
                        incidentId = state.incident.getIncidentId();
                        incidentId.getClass();
                    } else {
                        incidentId = "";
                    }
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        rememberedValue_copy = new NavAction(navController_copy, 23);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    // renderTimeline takes the fixed int first, then action, composer, wrapper,
                    // flag, controller and id. This order differs from the other screens.
                    IncidentTimelineCompose.renderTimeline(70, (Action) rememberedValue_copy, composer, incidentWrapper, openSheerFlag, navController_copy, incidentId);
                    return unit;
                }
            // Incident history. It follows renderTabletIncident's pattern with an IncidentWrapper,
            // StaticAction(28) and IncidentHistoryContent.
            case 17:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    BaseBundle bundle = entry2.getArguments();
                    String isTablet = null;
                    // As in case 25, a missing bundle or key leaves the text null and the tablet
                    // flag false.
                    if (bundle != null) {
                        isTablet = bundle.getString("isTabletView");
                    }
                    boolean isTablet_copy = false;
                    if (isTablet != null) {
                        // Parsing follows the same rule as case 25: only the text true, ignoring
                        // case, gives true.
                        isTablet_copy = Boolean.parseBoolean(isTablet);
                    }
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentWrapper incidentWrapper = (IncidentWrapper) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        // Created once and never rebuilt, because this StaticAction has no
                        // controller to track.
                        rememberedValue = new StaticAction(28);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Controller first, tablet Boolean third, and a fixed 3136 last, mirroring the
                    // call in renderTabletIncident.
                    UtilityHelpers.IncidentHistoryContent(navController_copy, incidentWrapper, isTablet_copy, (Action) rememberedValue, composer, 3136);
                    return unit;
                }
            // Detail screen over an IncidentWrapper. It reads the same four arguments as
            // renderIncidentUpdate plus a json argument, and renders FlowUtils.renderDetail.
            case 18:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentWrapper.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentWrapper incidentWrapper = (IncidentWrapper) host;
                    BaseBundle args1 = entry2.getArguments();
                    String incidentId = args1 != null ? args1.getString("incidentId") : null;
                    BaseBundle args2 = entry2.getArguments();
                    // A missing incidentType becomes the text "null" through String.valueOf, so
                    // the type passed on is never a null reference.
                    String incidentType = String.valueOf(args2 != null ? args2.getString("incidentType") : null);
                    BaseBundle args3 = entry2.getArguments();
                    String toUpdate = args3 != null ? args3.getString("toUpdate") : null;
                    BaseBundle args4 = entry2.getArguments();
                    String beganAt;
                    // With no bundle, beganAt is null and the empty group below is emitted instead
                    // of the detail screen.
                    if (args4 != null) {
                        beganAt = args4.getString("incidentBeganAt");
                    } else {
                        beganAt = null;
                    }
                    BaseBundle args5 = entry2.getArguments();
                    // json falls back to route, which is still null in this case. A missing bundle
                    // therefore gives null json, and a bundle without the key also gives null.
                    String json = args5 != null ? args5.getString("json") : route;
                    // As in renderIncidentUpdate, only the start time gates drawing. A null
                    // incidentId or json still reaches FlowUtils.renderDetail.
                    if (beganAt != null) {
                        composer.startGroup(1321052567);
                        // toUpdate goes through IntParser.parseBooleanOrDefault with the literal
                        // "true" and default false. json is passed after that Boolean, and the
                        // last two ints are fixed.
                        FlowUtils.renderDetail(false, navController_copy, incidentId, incidentType, beganAt, incidentWrapper, IntParser.parseBooleanOrDefault(toUpdate, "true", false), json, composer, 262150, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1321535950);
                        composer.endGroup(false);
                    }
                    return unit;
                }
            // Bottom sheet over an IncidentViewModel with NavAction code 22. It is the only inline
            // case that keys obtainViewModel with IncidentViewModel.
            case 19:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    // A null or non-Activity value read from the composer throws here, before the
                    // outer group is opened.
                    Object object = composer.consume(yx3.current);
                    object.getClass();
                    Activity activity = (Activity) object;
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentViewModel incidentViewModel = (IncidentViewModel) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        rememberedValue_copy = new NavAction(navController_copy, 22);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    // Passes the controller, view model and flag, then null, the action and the
                    // fixed 448.
                    ListUtils.renderSheet(navController_copy, incidentViewModel, openSheerFlag, null, (Action) rememberedValue_copy, composer, 448);
                    return unit;
                }
            // Same form screen as case 2, with different group keys and NavAction code 26. A
            // missing incident id again leads to navigateUp.
            case 20:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    IncidentState2 state = incidentActionsViewModel.state;
                    String statusText = state.statusText;
                    // The id is read twice, and only the second read is null-checked with
                    // getClass, as in case 2.
                    if (state.incident.getIncidentId() != null) {
                        composer.startGroup(-1195179173);
                        String incidentId = state.incident.getIncidentId();
                        incidentId.getClass();
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == emptyMarker) {
                            rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                        boolean isChanged = composer.changed(navController_copy);
                        Object rememberedValue_copy = composer.rememberedValue();
                        if (isChanged || rememberedValue_copy == emptyMarker) {
                            rememberedValue_copy = new NavAction(navController_copy, 26);
                            composer.updateRememberedValue(rememberedValue_copy);
                        }
                        IncidentFormCompose.renderForm(incidentActionsViewModel, incidentId, statusText, openSheerFlag, navController_copy, false, (Action) rememberedValue_copy, composer, 3080, 32);
                        composer.endGroup(false);
                    } else {
                        // The not-drawn branch closes its empty group before calling navigateUp on
                        // the controller.
                        composer.startGroup(-1194637262);
                        composer.endGroup(false);
                        navController_copy.navigateUp();
                    }
                    return unit;
                }
            // Section screen identical to case 3 apart from NavAction code 25.
            case 21:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                    boolean isChanged = composer.changed(navController_copy);
                    Object rememberedValue_copy = composer.rememberedValue();
                    if (isChanged || rememberedValue_copy == emptyMarker) {
                        // Code 25 is the only difference from the action built in case 3.
                        rememberedValue_copy = new NavAction(navController_copy, 25);
                        composer.updateRememberedValue(rememberedValue_copy);
                    }
                    SessionCoordinator.renderSection(incidentActionsViewModel, openSheerFlag, false, navController_copy, false, (Action) rememberedValue_copy, composer, 440, 16);
                    return unit;
                }
            // Cases 22 to 27 hand the four raw arguments to the private methods, which do their
            // own casts, null checks and lookups and return either h77.a or null.
            case 22:
                return renderIncidentsOverview(contentScope, entry, currentComposer, dirtyFlags);
            case 23:
                return renderIncidentWithActivity(contentScope, entry, currentComposer, dirtyFlags);
            case 24:
                return renderIncidentById(contentScope, entry, currentComposer, dirtyFlags);
            case 25:
                return renderTabletIncident(contentScope, entry, currentComposer, dirtyFlags);
            case 26:
                return renderIncidentUpdate(contentScope, entry, currentComposer, dirtyFlags);
            case 27:
                return renderIncidentAlert(contentScope, entry, currentComposer, dirtyFlags);
            // Reached for any screenRef outside 0 to 27, including negatives. It shows the same
            // form as cases 2 and 20, using NavAction code 28.
            default:
                {
                    ContentScope contentScope2 = (ContentScope) contentScope;
                    MaintenanceItem entry2 = (MaintenanceItem) entry;
                    ComposeScope composer = (ComposeScope) currentComposer;
                    ((Integer) dirtyFlags).getClass();
                    contentScope2.getClass();
                    entry2.getClass();
                    composer.startGroup(1633862768);
                    cj4 navDestination = entry2.state.firstArg;
                    String id = null;
                    if (navDestination != null) {
                        id = (String) navDestination.state.route;
                    }
                    ClientSession navController_copy = this.navController;
                    IncidentRequest host;
                    if (id == null) {
                        composer.startGroup(-458490628);
                        StoreOwner owner = StoreOwnerLocal.current(composer);
                        if (owner == null) {
                            ErrorUtils.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(owner), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(owner);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), owner, factory, extras, composer);
                        composer.endGroup(false);
                    } else {
                        boolean isParentChanged = GroupHelpers.changedInGroup(composer, -1815906237, false, entry2);
                        Object parentEntry = composer.rememberedValue();
                        if (isParentChanged || parentEntry == emptyMarker) {
                            parentEntry = navController_copy.getBackStackEntry(id);
                            composer.updateRememberedValue(parentEntry);
                        }
                        MaintenanceItem parentItem = (MaintenanceItem) parentEntry;
                        ModelFactory factory = UtilityHelpers.createViewModelFactory(HtmlUtils.getViewModelProviderFactory(parentItem), composer);
                        ModelExtras extras = HtmlUtils.getViewModelCreationExtras(parentItem);
                        host = SessionCoordinator.obtainViewModel(qk5.a.b(IncidentActionsViewModel.class), parentItem, factory, extras, composer);
                    }
                    composer.endGroup(false);
                    IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) host;
                    // statusText is read before the id check, so it is fetched even when this
                    // branch ends by navigating up.
                    IncidentState2 state = incidentActionsViewModel.state;
                    String statusText = state.statusText;
                    if (state.incident.getIncidentId() != null) {
                        composer.startGroup(-419628796);
                        String incidentId = state.incident.getIncidentId();
                        incidentId.getClass();
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == emptyMarker) {
                            rememberedValue = HtmlUtils.createState(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        MutableStateHolder openSheerFlag = (MutableStateHolder) rememberedValue;
                        boolean isChanged = composer.changed(navController_copy);
                        Object rememberedValue_copy = composer.rememberedValue();
                        if (isChanged || rememberedValue_copy == emptyMarker) {
                            // Code 28 keys this action. It is rebuilt only on first composition or
                            // when the controller changes.
                            rememberedValue_copy = new NavAction(navController_copy, 28);
                            composer.updateRememberedValue(rememberedValue_copy);
                        }
                        IncidentFormCompose.renderForm(incidentActionsViewModel, incidentId, statusText, openSheerFlag, navController_copy, false, (Action) rememberedValue_copy, composer, 3080, 32);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-419063077);
                        composer.endGroup(false);
                        // With no incident id, nothing is drawn, and leaving the screen through
                        // the controller is the only effect of this branch.
                        navController_copy.navigateUp();
                    }
                    return unit;
                }
        }
    }
}
