/*
 * Re-runs one of twelve render calls from a single two-argument callback, choosing the call by
 * switchId, which is fixed at construction. Each constructor puts up to four captured objects into
 * the slots first to fourth. Each case casts the slots in the same layout its constructor wrote,
 * so a constructor and a switchId must be paired to match. The first argument to invoke is passed
 * on as the composer, and the second must be an Integer whose value is never read. Every branch
 * returns h77.a after rendering.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.data.Incidents;

public final class ComposeLambda3 implements gf2 {
    /**
     * Any value outside 0 to 10 falls through to the default branch, so 11 and every other number
     * render a page item.
     */
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Most cases set bit 0 before converting this with RangeUtils.changedFlags. Cases 3 and 10
     * instead pass it raw as a separate int argument and convert a fixed constant for the flags.
     */
    public final int changedBits;

    /**
     * Stores the four objects in parameter order and flags in changedBits. The dummy argument is
     * not stored.
     */
    public ComposeLambda3(Object event, Object item, Object viewModel, int flags, Object destination, int dummy, int switchId) {
        this.switchId = switchId;
        this.first = event;
        this.second = item;
        this.third = viewModel;
        this.changedBits = flags;
        this.fourth = destination;
    }

    /**
     * The four objects land in first to fourth in parameter order, and flags follows them.
     */
    public ComposeLambda3(Object offsetController, Object callback, Object footerView, Object fabButton, int flags, int switchId) {
        this.switchId = switchId;
        this.first = offsetController;
        this.second = callback;
        this.third = footerView;
        this.fourth = fabButton;
        this.changedBits = flags;
    }

    /**
     * Fixes switchId to 2. The callback goes to fourth, which case 2 invokes, and the other three
     * go to first to third, which case 2 forwards unchanged.
     */
    public ComposeLambda3(Callback onFilterApply, Object menuSheetState, Object searchQuery, Object onQueryChange, int flags) {
        this.switchId = 2;
        this.fourth = onFilterApply;
        this.first = menuSheetState;
        this.second = searchQuery;
        this.third = onQueryChange;
        this.changedBits = flags;
    }

    /**
     * Fixes switchId to 1. The slots are filled out of parameter order (modifierOverride goes to
     * fourth, primaryColor to second), matching the casts in case 1.
     */
    public ComposeLambda3(FlingOffsetComputer snapOffset, Callback modifierOverride, Lock2 primaryColor, Callback iconRenderer, int flags) {
        this.switchId = 1;
        this.first = snapOffset;
        this.fourth = modifierOverride;
        this.second = primaryColor;
        this.third = iconRenderer;
        this.changedBits = flags;
    }

    /**
     * The first three parameters fill second to fourth and the last one fills first. This is why
     * cases 0, 4 and 5 read their se2 value from first.
     */
    public ComposeLambda3(qh4 isExpandedState, ViewModel2 menuSheetState, Analytics2 searchQuery, se2 onQueryChange, int flags, int switchId) {
        this.switchId = switchId;
        this.second = isExpandedState;
        this.third = menuSheetState;
        this.fourth = searchQuery;
        this.first = onQueryChange;
        this.changedBits = flags;
    }

    /**
     * Passes the composer and converted change flags to the target chosen by switchId. The cast of
     * obj2 throws if it is not an Integer, and its getClass call throws if it is null.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.switchId) {
            case 0: {
                ExpandedState isExpandedState = (ExpandedState) this.second;
                MenuSheetState menuSheetState = (MenuSheetState) this.third;
                Callback searchQuery = (Callback) this.fourth;
                se2 onQueryChange = (se2) this.first;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                // Setting bit 0 before conversion means, for example, that changedBits 6 is
                // converted as 7.
                ComposeButtons.render(onQueryChange, isExpandedState, menuSheetState, searchQuery, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
            case 1: {
                FlingOffsetComputer snapOffset = (FlingOffsetComputer) this.first;
                Callback modifierOverride = (Callback) this.fourth;
                Lock2 primaryColor = (Lock2) this.second;
                Callback iconRenderer = (Callback) this.third;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                ComposeColorConverter.render(snapOffset, modifierOverride, primaryColor, iconRenderer, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
            case 2: {
                Callback footerView = (Callback) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                // Unlike the other cases, the conversion happens first and bit 0 is set on the
                // result, so bit 0 of the returned flags is always on.
                int flags = RangeUtils.changedFlags(this.changedBits) | 1;
                // fourth is called as a five-argument callback that gets first to third exactly as
                // they were captured.
                footerView.invoke(this.first, this.second, this.third, composer, flags);
                return h77.a;
            }
            case 3: {
                qh4 isExpandedState = (qh4) this.first;
                FormState menuSheetState = (FormState) this.second;
                Context onDismiss = (Context) this.third;
                qh4 searchQuery = (qh4) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                // The converted constant 71 is the flags argument here, while changedBits goes to
                // AlertCompose.show as a plain int in fourth position.
                int flags = RangeUtils.changedFlags(71);
                AlertCompose.show(isExpandedState, menuSheetState, onDismiss, this.changedBits, searchQuery, composer, flags);
                return h77.a;
            }
            case 4: {
                qh4 incidentListState = (qh4) this.second;
                IncidentListViewModel incidentListViewModel = (IncidentListViewModel) this.third;
                Analytics2 filterState = (Analytics2) this.fourth;
                se2 actionDispatcher = (se2) this.first;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                // Follows the same layout as case 0, with the se2 dispatcher in first and the view
                // model in third.
                IncidentTabletCompose.content(incidentListState, incidentListViewModel, filterState, actionDispatcher, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
            case 5: {
                qh4 incidentState = (qh4) this.second;
                IncidentViewModel incidentViewModel = (IncidentViewModel) this.third;
                Analytics2 incidentIdRef = (Analytics2) this.fourth;
                se2 actionDispatcher = (se2) this.first;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                IncidentScreenCompose.render(incidentState, incidentViewModel, incidentIdRef, actionDispatcher, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
            case 6: {
                IncidentDetailArgs incidentId = (IncidentDetailArgs) this.first;
                String fetchTrigger = (String) this.second;
                Modifier2 modifier = (Modifier2) this.third;
                ProviderHolder onNavigateBack = (ProviderHolder) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                // first to fourth are passed in slot order, so the constructor must have stored
                // the detail arguments, the string, the modifier and the holder in that order.
                IncidentDetailScreenCompose.render(incidentId, fetchTrigger, modifier, onNavigateBack, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
            case 7: {
                Boolean checked = (Boolean) this.first;
                iu3 colors = (iu3) this.third;
                ve2 onCheckedChange = (ve2) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                int flags = RangeUtils.changedFlags(this.changedBits | 1);
                // second is passed on uncast, so any object captured there reaches
                // SwitchCompose.render as is.
                SwitchCompose.render(checked, this.second, colors, onCheckedChange, composer, flags);
                return h77.a;
            }
            case 8: {
                qh4 selectedTabState = (qh4) this.first;
                DataStoreHolder pagerState = (DataStoreHolder) this.second;
                Context context = (Context) this.third;
                AppCompatActivity drawerState = (AppCompatActivity) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                HomeCompose.render(selectedTabState, pagerState, context, drawerState, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
            case 9: {
                String title = (String) this.first;
                Incidents incidents = (Incidents) this.second;
                PostmortemViewModel postmortemViewModel = (PostmortemViewModel) this.third;
                PostmortemActions actions = (PostmortemActions) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                IncidentDialogCompose.render(title, incidents, postmortemViewModel, actions, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
            case 10: {
                PageRenderer renderer = (PageRenderer) this.first;
                Navigation navigation = (Navigation) this.second;
                DestinationColumn column = (DestinationColumn) this.third;
                ve2 onPageSelected = (ve2) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                // As in case 3, a fixed constant (32833) is converted for the flags, and
                // changedBits goes to renderAccountRow as its third argument.
                int flags = RangeUtils.changedFlags(32833);
                renderer.renderAccountRow(navigation, column, this.changedBits, onPageSelected, composer, flags);
                return h77.a;
            }
            // This branch expects a PageRenderer, a Navigation.Row, a DestinationColumn and an
            // Intent in first to fourth. The casts throw if an unmatched switchId was built with
            // other objects.
            default: {
                PageRenderer renderer = (PageRenderer) this.first;
                Navigation.Row row = (Navigation.Row) this.second;
                DestinationColumn column = (DestinationColumn) this.third;
                Intent intent = (Intent) this.fourth;
                qg2 composer = (qg2) obj1;
                ((Integer) obj2).getClass();
                renderer.renderPageItem(row, column, intent, composer, RangeUtils.changedFlags(this.changedBits | 1));
                return h77.a;
            }
        }
    }
}
