/*
 * Callback that runs FlowUtils.statefulLayout with the session, scope, incident wrapper, state,
 * enabled flag and seven state holders captured at construction. Each invoke passes them in the
 * same order, followed by the ComposeScope it receives and the adjusted flags, and then returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class StatefulLayoutFunction implements TwoArgFunction {
   public final ClientSession session;
   public final IncidentWrapper wrapper;
   public final boolean enabled;
   public final MutableStateHolder subtitleProvider;
   public final MutableStateHolder tooltipProvider;
   /**
    * Bit flags forwarded to statefulLayout after bit 0 is forced on and RecomposeFlags.update is
    * applied.
    */
   public final int flags;
   public final CoroutineScope2 scope;
   public final MutableStateHolder state;
   public final MutableStateHolder titleProvider;
   public final MutableStateHolder iconProvider;
   public final MutableStateHolder trailingProvider;
   public final MutableStateHolder leadingProvider;
   public final MutableStateHolder badgeProvider;

   public StatefulLayoutFunction(ClientSession session, CoroutineScope2 scope, IncidentWrapper wrapper, MutableStateHolder state, boolean enabled, MutableStateHolder titleProvider, MutableStateHolder subtitleProvider, MutableStateHolder iconProvider, MutableStateHolder trailingProvider, MutableStateHolder leadingProvider, MutableStateHolder badgeProvider, MutableStateHolder tooltipProvider, int flags) {
      this.session = session;
      this.scope = scope;
      this.wrapper = wrapper;
      this.state = state;
      this.enabled = enabled;
      this.titleProvider = titleProvider;
      this.subtitleProvider = subtitleProvider;
      this.iconProvider = iconProvider;
      this.trailingProvider = trailingProvider;
      this.leadingProvider = leadingProvider;
      this.badgeProvider = badgeProvider;
      this.tooltipProvider = tooltipProvider;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposeScope composeScope = (ComposeScope)composer;
      ((Integer)changed).intValue();
      // Bit 0 is set before update whatever the stored value is; for example, stored flags 6
      // become 7 and 7 stays 7.
      int updatedFlags = RecomposeFlags.update(this.flags | 1);
      FlowUtils.statefulLayout(this.session, this.scope, this.wrapper, this.state, this.enabled, this.titleProvider, this.subtitleProvider, this.iconProvider, this.trailingProvider, this.leadingProvider, this.badgeProvider, this.tooltipProvider, composeScope, updatedFlags);
      return UnitValue.INSTANCE;
   }
}
