/*
 * Registers screen destinations on a navigation graph builder passed to invoke. When the mode's
 * ordinal is 0, it adds one composable destination per route, each built from two route-argument
 * objects and a Callback around an IncidentScreenRouter bound to the shared ClientSession. Variant
 * 0 adds the incident route set, and any other variant adds the maintenance set. Ordinal 1
 * registers nothing, and any other ordinal is reported and yields null.
 */
package unnamed;

public final class NavRouteRegistrar implements Function1 {
    /**
     * 0 selects the eight incident routes; any other value selects the seven maintenance routes.
     */
    public final int variant;
    public final NavMode mode;
    /**
     * Shared by every router created in invoke; each route gets its own IncidentScreenRouter over
     * this same session.
     */
    public final ClientSession owner;

    public NavRouteRegistrar(NavMode navMode, ClientSession clientSession, int n) {
        this.variant = n;
        this.mode = navMode;
        this.owner = clientSession;
    }

    @Override
    public final Object invoke(Object object) {
        // The result stays Unit unless the mode ordinal is neither 0 nor 1, in which case it
        // becomes null.
        Unit unit = Unit.INSTANCE;
        ClientSession clientSession = this.owner;
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) object;
        switch (this.variant) {
            case 0: {
                // Throws NullPointerException for a null builder before the mode is checked.
                navGraphBuilder.getClass();
                int ordinal = this.mode.ordinal();
                // Ordinal 1 falls through with no registration and still returns Unit; ordinals 2
                // and up call reportUnexpected and return null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Logger2.reportUnexpected();
                        unit = null;
                    }
                } else {
                    // Each registration passes the builder, the route pattern, the two argument
                    // objects, two nulls, a Callback holding the router, and 230; the RouteArgs
                    // numbers and the router selector numbers differ for each route.
                    RouteArgs routeArgs = new RouteArgs(4);
                    RouteArgs routeArgs2 = new RouteArgs(13);
                    IncidentScreenRouter routeNavigator = new IncidentScreenRouter(clientSession, 26);
                    // Braced segments are path arguments, so this pattern needs four values:
                    // incident_detail_screen/A/B/C/D fills incidentId=A, incidentType=B,
                    // incidentBeganAt=C and toUpdate=D.
                    ErrorUtils.composable(navGraphBuilder, "incident_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}/{toUpdate}", routeArgs, routeArgs2, null, null, new Callback(1520121259, routeNavigator, true), 230);
                    RouteArgs routeArgs3 = new RouteArgs(16);
                    RouteArgs routeArgs4 = new RouteArgs(17);
                    IncidentScreenRouter routeNavigator2 = new IncidentScreenRouter(clientSession, 27);
                    // Fixed routes without braces take no path arguments.
                    ErrorUtils.composable(navGraphBuilder, "create_incident", routeArgs3, routeArgs4, null, null, new Callback(-967769452, routeNavigator2, true), 230);
                    RouteArgs routeArgs5 = new RouteArgs(18);
                    RouteArgs routeArgs6 = new RouteArgs(19);
                    IncidentScreenRouter routeNavigator3 = new IncidentScreenRouter(clientSession, 28);
                    ErrorUtils.composable(navGraphBuilder, "edit_incident", routeArgs5, routeArgs6, null, null, new Callback(38911795, routeNavigator3, true), 230);
                    RouteArgs routeArgs7 = new RouteArgs(20);
                    RouteArgs routeArgs8 = new RouteArgs(5);
                    IncidentScreenRouter routeNavigator4 = new IncidentScreenRouter(clientSession, 21);
                    ErrorUtils.composable(navGraphBuilder, "new_update", routeArgs7, routeArgs8, null, null, new Callback(1045593042, routeNavigator4, true), 230);
                    RouteArgs routeArgs9 = new RouteArgs(6);
                    RouteArgs routeArgs10 = new RouteArgs(7);
                    IncidentScreenRouter routeNavigator5 = new IncidentScreenRouter(clientSession, 22);
                    ErrorUtils.composable(navGraphBuilder, "edit_update", routeArgs9, routeArgs10, null, null, new Callback(2052274289, routeNavigator5, true), 230);
                    RouteArgs routeArgs11 = new RouteArgs(9);
                    RouteArgs routeArgs12 = new RouteArgs(10);
                    IncidentScreenRouter routeNavigator6 = new IncidentScreenRouter(clientSession, 23);
                    ErrorUtils.composable(navGraphBuilder, "edit_affected_component", routeArgs11, routeArgs12, null, null, new Callback(-1236011760, routeNavigator6, true), 230);
                    RouteArgs routeArgs13 = new RouteArgs(11);
                    RouteArgs routeArgs14 = new RouteArgs(12);
                    IncidentScreenRouter routeNavigator7 = new IncidentScreenRouter(clientSession, 24);
                    ErrorUtils.composable(navGraphBuilder, "new_postmortem", routeArgs13, routeArgs14, null, null, new Callback(-229330513, routeNavigator7, true), 230);
                    RouteArgs routeArgs15 = new RouteArgs(14);
                    RouteArgs routeArgs16 = new RouteArgs(15);
                    IncidentScreenRouter routeNavigator8 = new IncidentScreenRouter(clientSession, 25);
                    // Last route in this set; its single braced segment means
                    // view_more_screen/true sets isTabletView to "true".
                    ErrorUtils.composable(navGraphBuilder, "view_more_screen/{isTabletView}", routeArgs15, routeArgs16, null, null, new Callback(777350734, routeNavigator8, true), 230);
                }
                return unit;
            }
            // Makes the same three-way mode check as variant 0, but registers the maintenance
            // routes, mostly with ScreenRouteMapper argument objects.
            default: {
                navGraphBuilder.getClass();
                int ordinal = this.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Logger2.reportUnexpected();
                        unit = null;
                    }
                } else {
                    ScreenRouteMapper screenRouteMapper = new ScreenRouteMapper(18);
                    ScreenRouteMapper screenRouteMapper2 = new ScreenRouteMapper(27);
                    IncidentScreenRouter routeNavigator9 = new IncidentScreenRouter(clientSession, 18);
                    // Matches the incident detail pattern plus a fifth json segment, so five path
                    // values are required.
                    ErrorUtils.composable(navGraphBuilder, "maintenance_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}/{toUpdate}/{json}", screenRouteMapper, screenRouteMapper2, null, null, new Callback(-1416569708, routeNavigator9, true), 230);
                    ScreenRouteMapper screenRouteMapper3 = new ScreenRouteMapper(28);
                    ScreenRouteMapper screenRouteMapper4 = new ScreenRouteMapper(29);
                    IncidentScreenRouter routeNavigator10 = new IncidentScreenRouter(clientSession, 19);
                    ErrorUtils.composable(navGraphBuilder, "create_maintenance", screenRouteMapper3, screenRouteMapper4, null, null, new Callback(17240893, routeNavigator10, true), 230);
                    RouteArgs routeArgs17 = new RouteArgs(1);
                    RouteArgs routeArgs18 = new RouteArgs(2);
                    IncidentScreenRouter routeNavigator11 = new IncidentScreenRouter(clientSession, 20);
                    // The route names edit_incident, edit_update, edit_affected_component,
                    // new_postmortem and view_more_screen repeat those of variant 0, with
                    // different argument objects and routers.
                    ErrorUtils.composable(navGraphBuilder, "edit_incident", routeArgs17, routeArgs18, null, null, new Callback(1070277660, routeNavigator11, true), 230);
                    RouteArgs routeArgs19 = new RouteArgs(3);
                    ScreenRouteMapper screenRouteMapper5 = new ScreenRouteMapper(19);
                    IncidentScreenRouter routeNavigator12 = new IncidentScreenRouter(clientSession, 14);
                    // This registration mixes a RouteArgs with a ScreenRouteMapper as its two
                    // argument objects.
                    ErrorUtils.composable(navGraphBuilder, "edit_update", routeArgs19, screenRouteMapper5, null, null, new Callback(2123314427, routeNavigator12, true), 230);
                    ScreenRouteMapper screenRouteMapper6 = new ScreenRouteMapper(20);
                    ScreenRouteMapper screenRouteMapper7 = new ScreenRouteMapper(21);
                    IncidentScreenRouter routeNavigator13 = new IncidentScreenRouter(clientSession, 15);
                    ErrorUtils.composable(navGraphBuilder, "edit_affected_component", screenRouteMapper6, screenRouteMapper7, null, null, new Callback(-1118616102, routeNavigator13, true), 230);
                    ScreenRouteMapper screenRouteMapper8 = new ScreenRouteMapper(23);
                    ScreenRouteMapper screenRouteMapper9 = new ScreenRouteMapper(24);
                    IncidentScreenRouter routeNavigator14 = new IncidentScreenRouter(clientSession, 16);
                    ErrorUtils.composable(navGraphBuilder, "new_postmortem", screenRouteMapper8, screenRouteMapper9, null, null, new Callback(-65579335, routeNavigator14, true), 230);
                    ScreenRouteMapper screenRouteMapper10 = new ScreenRouteMapper(25);
                    ScreenRouteMapper screenRouteMapper11 = new ScreenRouteMapper(26);
                    IncidentScreenRouter routeNavigator15 = new IncidentScreenRouter(clientSession, 17);
                    ErrorUtils.composable(navGraphBuilder, "view_more_screen/{isTabletView}", screenRouteMapper10, screenRouteMapper11, null, null, new Callback(987457432, routeNavigator15, true), 230);
                }
                // Returns the same Unit-or-null result as variant 0.
                return unit;
            }
        }
    }
}
