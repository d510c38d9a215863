/*
 * Runs a stored action against an IncidentWrapper for one key: mode 0 only selects the key, while
 * every other mode selects it and then deselects it.
 */
package unnamed;

public final class KeyedAction implements Action {
   public final int mode;
   public final IncidentWrapper controller;
   public final String key;

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      String key = this.key;
      IncidentWrapper controller = this.controller;
      switch (mode) {
         case 0:
            controller.selectKey(key);
            return unit;
         // Mode 1 and all higher modes share the same select-then-deselect order.
         case 1:
            controller.selectKey(key);
            controller.deselectKey(key);
            return unit;
         default:
            controller.selectKey(key);
            controller.deselectKey(key);
            return unit;
      }
   }

   public KeyedAction(IncidentWrapper controller, String key, int mode) {
      this.mode = mode;
      this.controller = controller;
      this.key = key;
   }
}
