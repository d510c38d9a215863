/*
 * Ends any active text composition by setting both bounds of the editing buffer to -1. The command
 * holds no state, so every instance equals every other and all share one hash derived from the
 * class.
 */
package unnamed;

// Edit command that clears the current composition range.
public final class FinishComposingTextCommand implements EditCommand {
   @Override
   public final void applyTo(EditingBuffer buffer) {
      buffer.compositionStart = -1;
      buffer.compositionEnd = -1;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof FinishComposingTextCommand;
   }

   @Override
   public final int hashCode() {
      return Reflection.factory.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
   }

   @Override
   public final String toString() {
      return "FinishComposingTextCommand()";
   }
}
