/*
 * Single-argument function that picks a screen transition, a value or a label according to an
 * integer kind fixed at construction. Most kinds receive an ActionFactory, read the route of its
 * initial or target entry's page, and choose between two builds, createPrimary or createSecondary,
 * with argument 0 or 1. Each of these builds uses a timed spec with duration argument 500. Some
 * kinds delegate to TransitionHelper with fixed arguments, kinds 16 and 17 combine a fade with a
 * slide, and kinds 24 to 28 and the default read state, configure a PropertyStore or produce form
 * labels.
 */
package unnamed;

import com.zoho.mestatusiq.data.Status;
import com.zoho.mestatusiq.data.Timezones;
import com.zoho.mestatusiq.form.NewMaintenanceUpdateForm;
import com.zoho.mestatusiq.form.NewUpdateForm;

import java.util.Iterator;

public final class NavigationFunction implements SingleArgFunction {
    /**
     * Chooses the branch in invoke; the argument's expected type depends on it, so a mismatched
     * argument fails with ClassCastException.
     */
    public final int kind;

    public NavigationFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        NoValue unit = NoValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                String route = (String) ((MaintenanceItem) factory.initialEntry()).page.pathInfo.route;
                // Example: initial route "home_screen" fails the second inequality, so
                // createPrimary gets 0; any other route, such as "edit_update", gets 1.
                return !ValueChecks.isEqual(route, "incidents_home_screen") && !ValueChecks.isEqual(route, "home_screen")
                        ? factory.createPrimary(1, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createPrimary(0, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 1:
                // Kinds 1, 3, 6, 9, 11, 18 and 20 all delegate here with the same fixed arguments
                // and last argument 0.
                return TransitionHelper.primaryTransition((ActionFactory) obj, 500, null, 6, 0);
            case 2:
                // Kinds 2, 5, 7, 10, 12 and 19 use secondaryTransition with last argument 1, the
                // counterpart of the primary cases.
                return TransitionHelper.secondaryTransition((ActionFactory) obj, 500, null, 6, 1);
            case 3:
                return TransitionHelper.primaryTransition((ActionFactory) obj, 500, null, 6, 0);
            case 4: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                String route = (String) ((MaintenanceItem) factory.initialEntry()).page.pathInfo.route;
                // When the initial route is one of the six edit or detail routes listed,
                // createPrimary gets 1; for any other route, for example "home_screen", it gets 0.
                return !ValueChecks.isEqual(route, "edit_incident") && !ValueChecks.isEqual(route, "new_update")
                        && !ValueChecks.isEqual(route, "edit_update") && !ValueChecks.isEqual(route, "new_postmortem")
                        && !ValueChecks.isEqual(route, "edit_affected_component")
                        && !ValueChecks.isEqual(route, "view_more_screen/{isTabletView}")
                        ? factory.createPrimary(0, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createPrimary(1, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 5:
                return TransitionHelper.secondaryTransition((ActionFactory) obj, 500, null, 6, 1);
            case 6:
                return TransitionHelper.primaryTransition((ActionFactory) obj, 500, null, 6, 0);
            case 7:
                return TransitionHelper.secondaryTransition((ActionFactory) obj, 500, null, 6, 1);
            case 8: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                // Unlike kinds 0 and 4, this case reads the target entry, not the initial one, and
                // builds with createSecondary.
                String route = (String) ((MaintenanceItem) factory.targetEntry()).page.pathInfo.route;
                // A target route of "incidents_home_screen", "on_boarding_screen" or "home_screen"
                // gives createSecondary 1; every other target gives 0.
                return !ValueChecks.isEqual(route, "incidents_home_screen") && !ValueChecks.isEqual(route, "on_boarding_screen")
                        && !ValueChecks.isEqual(route, "home_screen")
                        ? factory.createSecondary(0, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createSecondary(1, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 9:
                return TransitionHelper.primaryTransition((ActionFactory) obj, 500, null, 6, 0);
            case 10:
                return TransitionHelper.secondaryTransition((ActionFactory) obj, 500, null, 6, 1);
            case 11:
                return TransitionHelper.primaryTransition((ActionFactory) obj, 500, null, 6, 0);
            case 12:
                return TransitionHelper.secondaryTransition((ActionFactory) obj, 500, null, 6, 1);
            case 13: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                String route = (String) ((MaintenanceItem) factory.targetEntry()).page.pathInfo.route;
                // Mirrors kind 4 on the target side with reversed results: a target among the six
                // listed routes gives createSecondary 0, any other route gives 1.
                return !ValueChecks.isEqual(route, "edit_incident") && !ValueChecks.isEqual(route, "new_update")
                        && !ValueChecks.isEqual(route, "edit_update") && !ValueChecks.isEqual(route, "new_postmortem")
                        && !ValueChecks.isEqual(route, "edit_affected_component")
                        && !ValueChecks.isEqual(route, "view_more_screen/{isTabletView}")
                        ? factory.createSecondary(1, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createSecondary(0, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 14: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                // Only the single route "edit_affected_component" selects 1; for all other initial
                // routes the build uses 0.
                return ValueChecks.isEqual((String) ((MaintenanceItem) factory.initialEntry()).page.pathInfo.route, "edit_affected_component")
                        ? factory.createPrimary(1, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createPrimary(0, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 15: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                // Target "edit_affected_component" gives createSecondary 0, anything else 1, the
                // reverse of the kind 14 mapping.
                return ValueChecks.isEqual((String) ((MaintenanceItem) factory.targetEntry()).page.pathInfo.route, "edit_affected_component")
                        ? factory.createSecondary(0, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createSecondary(1, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 16:
                ((ActionFactory) obj).getClass();
                // Enter transition: a fade starting from 0.0f combined with a slide, both timed
                // with 1000 instead of the 500 used elsewhere.
                return TransitionFactory.fadeEnter(CoroutineUtils.timedSpec(1000, 6, null), 0.0f).combine(TransitionFactory.slideEnter(CoroutineUtils.timedSpec(1000, 6, null), 2));
            case 17:
                ((ActionFactory) obj).getClass();
                // Exit transition: a fade toward 0.0f with flag 4 combined with a slide, both
                // timed with 500.
                return TransitionFactory.fadeExit(CoroutineUtils.timedSpec(500, 6, null), 0.0f, 4).combine(TransitionFactory.slideExit(2, CoroutineUtils.timedSpec(500, 6, null)));
            case 18:
                return TransitionHelper.primaryTransition((ActionFactory) obj, 500, null, 6, 0);
            case 19:
                return TransitionHelper.secondaryTransition((ActionFactory) obj, 500, null, 6, 1);
            case 20:
                return TransitionHelper.primaryTransition((ActionFactory) obj, 500, null, 6, 0);
            case 21: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                // Here the match picks 0: initial route "msp_dashboard_screen" gives createPrimary
                // 0, every other route gives 1.
                return ValueChecks.isEqual((String) ((MaintenanceItem) factory.initialEntry()).page.pathInfo.route, "msp_dashboard_screen")
                        ? factory.createPrimary(0, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createPrimary(1, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 22: {
                ActionFactory factory = (ActionFactory) obj;
                factory.getClass();
                String route = (String) ((MaintenanceItem) factory.targetEntry()).page.pathInfo.route;
                // Target "msp_dashboard_screen" or "on_boarding_screen" gives createSecondary 1;
                // any other target gives 0.
                return !ValueChecks.isEqual(route, "msp_dashboard_screen") && !ValueChecks.isEqual(route, "on_boarding_screen")
                        ? factory.createSecondary(0, CoroutineUtils.timedSpec(500, 6, null))
                        : factory.createSecondary(1, CoroutineUtils.timedSpec(500, 6, null));
            }
            case 23: {
                PageNode page = ((MaintenanceItem) ((ActionFactory) obj).targetEntry()).page;
                page.getClass();
                // The target page must be a PageGroup; any other PageNode throws
                // ClassCastException before the walk, and the case always returns null.
                PageGroup group = (PageGroup) page;
                int sequence = PageNode.sequence;
                // Walks the page hierarchy without using its entries.
                for (Iterator iterator = PageTraversal.walk(group).iterator(); iterator.hasNext();) {
                    PageNode node = (PageNode) iterator.next();
                }
                return null;
            }
            case 24:
                // Here the argument is a MaintenanceItem, not an ActionFactory, and its state is
                // returned as is.
                return ((MaintenanceItem) obj).state;
            case 25:
                // Configures the given store with 4 and returns the unit value, not the store.
                KeyRegistry.configure((PropertyStore) obj, 4);
                return unit;
            case 26: {
                PropertyStore store = (PropertyStore) obj;
                return unit;
            }
            case 27:
                // Kinds 27 and 28 and the default map form enum values to their display labels
                // through the form helpers.
                return NewMaintenanceUpdateForm.statusLabel((Status) obj);
            case 28:
                return NewMaintenanceUpdateForm.timezoneLabel((Timezones) obj);
            default:
                return NewUpdateForm.statusName((Status) obj);
        }
    }
}
