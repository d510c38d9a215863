/*
 * Maps an ActionFactory to a transition value chosen by kind. Most kinds delegate directly to
 * RegexHelper.primaryOf with final argument 0 or secondaryOf with final argument 1. The
 * route-dependent kinds read the route string from the factory's primary or secondary
 * MaintenanceItem and pick index 0 or 1 for createPrimary or createSecondary. Kind 28 and every
 * kind outside 0 to 28 combine two size specs with then(). Every spec is built by
 * CoroutineUtils.dimension with 500 and 6, except in kind 28, which uses 1000.
 */
package unnamed;

@SuppressWarnings("ALL")
public final class ScreenRouteMapper implements UnaryFunction {
	// Selects which transition this instance produces.
	public final int kind;

	public ScreenRouteMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object receiverObject) {
		ActionFactory receiver = (ActionFactory) receiverObject;
		// Only kinds 8, 13, 15, 16, 18, 25, 26 and 27 inspect the route. The other kinds ignore
		// the receiver's state.
		switch (kind) {
			case 0:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 1:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			case 2:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 3:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			case 4:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 5:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			case 6:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 7:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			// The dashboard route selects createPrimary(0), and any other route selects
			// createPrimary(1).
			case 8: {
				receiver.getClass();
				// The cast throws ClassCastException if primaryEntry() returns anything other than
				// a MaintenanceItem.
				String route = (String) ((MaintenanceItem) receiver.primaryEntry()).state.state.route;
				boolean isDashboard = ObjectChecks.areEqual(route, "msp_dashboard_screen");
				if (isDashboard) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(0, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(1, spec);
				}
			}
			case 9:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 10:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			case 11:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 12:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			// This case has three outcomes. The dashboard route returns a width spec from
			// SizeSpecs.widthOf with 2 rather than a create call. The three listed routes select
			// createPrimary(1), and all other routes select createPrimary(0).
			case 13: {
				receiver.getClass();
				String route = (String) ((MaintenanceItem) receiver.primaryEntry()).state.state.route;
				if (ObjectChecks.areEqual(route, "msp_dashboard_screen")) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return SizeSpecs.widthOf(spec, 2);
				} else if (ObjectChecks.areEqual(route, "incidents_home_screen") || ObjectChecks.areEqual(route, "settings_screen_from_dashboard") || ObjectChecks.areEqual(route, "analytics_on_launch")) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(1, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(0, spec);
				}
			}
			case 14:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			// This case reads the secondary entry. The four listed routes, including home_screen,
			// select createSecondary(0), and any other route selects createSecondary(1).
			case 15: {
				receiver.getClass();
				String route = (String) ((MaintenanceItem) receiver.secondaryEntry()).state.state.route;
				if (ObjectChecks.areEqual(route, "incidents_home_screen") || ObjectChecks.areEqual(route, "settings_screen_from_dashboard") || ObjectChecks.areEqual(route, "analytics_on_launch") || ObjectChecks.areEqual(route, "home_screen")) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createSecondary(0, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createSecondary(1, spec);
				}
			}
			// Only home_screen selects createPrimary(0), and any other route selects 1.
			case 16: {
				receiver.getClass();
				String route = (String) ((MaintenanceItem) receiver.primaryEntry()).state.state.route;
				boolean isHomeScreen = ObjectChecks.areEqual(route, "home_screen");
				if (isHomeScreen) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(0, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(1, spec);
				}
			}
			case 17:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			// The six editing routes select createPrimary(1), and other routes select 0. Case 27
			// tests the same six routes on the secondary entry, with the indexes swapped.
			case 18: {
				receiver.getClass();
				String route = (String) ((MaintenanceItem) receiver.primaryEntry()).state.state.route;
				if (ObjectChecks.areEqual(route, "edit_incident") || ObjectChecks.areEqual(route, "new_update") || ObjectChecks.areEqual(route, "edit_update") || ObjectChecks.areEqual(route, "new_postmortem") || ObjectChecks.areEqual(route, "edit_affected_component") || ObjectChecks.areEqual(route, "view_more_screen/{isTabletView}")) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(1, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(0, spec);
				}
			}
			case 19:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			case 20:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 21:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			case 22:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			case 23:
				return RegexHelper.primaryOf(receiver, 500, null, 6, 0);
			case 24:
				return RegexHelper.secondaryOf(receiver, 500, null, 6, 1);
			// Cases 25 and 26 test only edit_affected_component. On a match, case 25 selects
			// createPrimary(1) and case 26 selects createSecondary(0), and a non-match selects the
			// opposite index.
			case 25: {
				receiver.getClass();
				String route = (String) ((MaintenanceItem) receiver.primaryEntry()).state.state.route;
				boolean isEditingComponent = ObjectChecks.areEqual(route, "edit_affected_component");
				if (isEditingComponent) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(1, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createPrimary(0, spec);
				}
			}
			case 26: {
				receiver.getClass();
				String route = (String) ((MaintenanceItem) receiver.secondaryEntry()).state.state.route;
				boolean isEditingComponent = ObjectChecks.areEqual(route, "edit_affected_component");
				if (isEditingComponent) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createSecondary(0, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createSecondary(1, spec);
				}
			}
			case 27: {
				receiver.getClass();
				String route = (String) ((MaintenanceItem) receiver.secondaryEntry()).state.state.route;
				if (ObjectChecks.areEqual(route, "edit_incident") || ObjectChecks.areEqual(route, "new_update") || ObjectChecks.areEqual(route, "edit_update") || ObjectChecks.areEqual(route, "new_postmortem") || ObjectChecks.areEqual(route, "edit_affected_component") || ObjectChecks.areEqual(route, "view_more_screen/{isTabletView}")) {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createSecondary(0, spec);
				} else {
					Dimension spec = CoroutineUtils.dimension(500, 6, null);
					return receiver.createSecondary(1, spec);
				}
			}
			// Padding built with 0.0F from a 1000 dimension is chained with a width spec from a
			// second 1000 dimension, and padding comes first.
			case 28:
				receiver.getClass();
				return SizeSpecs.paddingOf(CoroutineUtils.dimension(1000, 6, null), 0.0F).then(SizeSpecs.widthOf(CoroutineUtils.dimension(1000, 6, null), 2));
			// Reached for any kind above 28 or below 0. A padding spec built with 0.0F and 4 is
			// chained with a height spec that takes 2, both from 500 dimensions.
			default:
				receiver.getClass();
				return SizeSpecs.paddingOf$default(CoroutineUtils.dimension(500, 6, null), 0.0F, 4).then(SizeSpecs.heightOf(2, CoroutineUtils.dimension(500, 6, null)));
		}
	}
}
