/*
 * Continuation that resumes a suspended StateHolder.update call.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StateHolder this$0;

   public SuspendingContinuation(StateHolder stateHolder, ContinuationImpl var2) {
      super(var2);
      this.this$0 = stateHolder;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      // Saves the resumed value, sets label's sign bit, then re-enters update with this
      // continuation as argument.
      this.result = var1;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.update(null, 0.0F, this);
   }
}
