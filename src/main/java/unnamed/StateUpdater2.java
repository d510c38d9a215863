/*
 * Callbacks tied to a StatusPageViewModel and a ClientSession. Mode 0 turns three flags into a
 * page index and a PageStateValue published on errorState, then navigates to the online or offline
 * route when needed. The other modes are render steps that draw content, an overlay or a footer
 * for the same router and state, or else skip their group.
 */
package unnamed;

import java.util.Iterator;

// Three-argument callbacks; the mode picks which body runs.
public final class StateUpdater2 implements Function3 {
   public final int mode;
   public final StatusPageViewModel state;
   public final ClientSession router;

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      boolean shouldRender;
      switch (mode) {
         case 0: {
            boolean online = (Boolean) first;
            boolean secondState = (Boolean) second;
            boolean thirdState = (Boolean) third;
            String route = (online ? PageFilter.ONLINE : PageFilter.OFFLINE).value;
            this.state.pageIndex = online ? 1 : 0;
            int status;
            // Status table: online with third set gives 1, online with only second set gives 2,
            // offline with second set gives 1, and everything else gives 0; e.g. online, second
            // true, third false gives 2.
            if (online && thirdState) {
               status = 1;
            } else if (online && secondState) {
               status = 2;
            } else if (!online && secondState) {
               status = 1;
            } else {
               status = 0;
            }

            PageStateValue pageState = new PageStateValue(online, status);
            this.state.errorState.setValue(pageState);
            // Navigation is skipped when a child of the current destination already has the target
            // route; with no current destination it always navigates.
            NavDestination current = this.router.navigation.current();
            if (current != null) {
               int destinationId = NavDestination.ID;
               Iterator iterator = TextUtils2.childrenOf(current).iterator();

               while (iterator.hasNext()) {
                  if (Intrinsics.areEqual((String) ((NavDestination) iterator.next()).arguments.route, route)) {
                     return unit;
                  }
               }
            }

            this.router.navigate(new NavigateAction(this.router, 2), route);
            return unit;
         }
         case 1: {
            ComposeScope scope = (ComposeScope) second;
            int flags = (Integer) third;
            // shouldRender is false only when bit 16 is set and bit 1 is clear: flags 16 gives
            // false, while 17 or 0 gives true.
            if ((flags & 17) != 16) {
               shouldRender = true;
            } else {
               shouldRender = false;
            }

            // When shouldSkip returns true the content is drawn, otherwise the group is skipped;
            // modes 2 and above repeat this with the overlay and the footer.
            if (scope.shouldSkip(flags & 1, shouldRender)) {
               CoroutineUtils.renderContent(this.router, this.state, scope, 64);
            } else {
               scope.skipCurrentGroup();
            }

            return unit;
         }
         case 2: {
            ComposeScope scope = (ComposeScope) second;
            int flags = (Integer) third;
            if ((flags & 17) != 16) {
               shouldRender = true;
            } else {
               shouldRender = false;
            }

            if (scope.shouldSkip(flags & 1, shouldRender)) {
               CoroutineUtils.renderOverlay(this.router, this.state, null, scope, 64);
            } else {
               scope.skipCurrentGroup();
            }

            return unit;
         }
         default: {
            ComposeScope scope = (ComposeScope) second;
            int flags = (Integer) third;
            if ((flags & 17) != 16) {
               shouldRender = true;
            } else {
               shouldRender = false;
            }

            if (scope.shouldSkip(flags & 1, shouldRender)) {
               CoroutineUtils.renderFooter(this.router, this.state, scope, 64);
            } else {
               scope.skipCurrentGroup();
            }

            return unit;
         }
      }
   }

   public StateUpdater2(ClientSession router, StatusPageViewModel state, int mode) {
      this.mode = mode;
      this.router = router;
      this.state = state;
   }

   /**
    * Defaults to mode 0.
    */
   public StateUpdater2(StatusPageViewModel state, ClientSession router) {
      this.mode = 0;
      this.state = state;
      this.router = router;
   }
}
