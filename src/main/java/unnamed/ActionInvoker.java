/*
 * Captures the arguments of an ActionComposable.render call so that invoke(composer, changed) can
 * replay it later. The caller's composer is passed in as the scope, and render gets the stored
 * flags with bit 1 added.
 */
package unnamed;

/**
 * All fields are final, so every invoke replays the same captured arguments.
 */
public final class ActionInvoker implements gf2 {
   public final boolean enabled;
   public final Action config;
   public final Modifier2 listener;
   public final long delay;
   public final IntWrapper modifier;
   public final StyleSpec style;
   public final ArrangementSpec arrangement;
   public final long duration;
   public final float alpha;
   public final Callback shape;
   public final int changedFlags;
   public final int defaultFlags;

   public ActionInvoker(boolean enabled, Action config, Modifier2 listener, long delay, IntWrapper modifier, StyleSpec style, ArrangementSpec arrangement, long duration, float alpha, Callback shape, int changedFlags, int defaultFlags) {
      this.enabled = enabled;
      this.config = config;
      this.listener = listener;
      this.delay = delay;
      this.modifier = modifier;
      this.style = style;
      this.arrangement = arrangement;
      this.duration = duration;
      this.alpha = alpha;
      this.shape = shape;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer must be a ComposeScope and changed must be an Integer, or these casts throw
      // ClassCastException.
      ComposeScope scope = (ComposeScope)composer;
      ((Integer)changed).intValue();
      // Bit 1 is always set before updateFlags, whatever is stored. For example, stored
      // changedFlags of 4 becomes 5 before the call.
      int updatedFlags = ApiClientProvider.updateFlags(this.changedFlags | 1);
      ActionComposable.render(this.enabled, this.config, this.listener, this.delay, this.modifier, this.style, this.arrangement, this.duration, this.alpha, this.shape, scope, updatedFlags, this.defaultFlags);
      return h77.a;
   }
}
