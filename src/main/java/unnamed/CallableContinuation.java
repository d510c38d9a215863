/*
 * Holds the suspended state of CallableExecutor.execute. invokeSuspend stores the resumed result,
 * sets the top bit of label and re-enters execute with this frame as its last argument.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableContinuation extends ContinuationFrame {
   public Callable callable;
   public Object result;
   public int label;
   public final CallableExecutor outer;

   public CallableContinuation(CallableExecutor outer, ContinuationHandle completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.execute(null, false, null, this);
   }
}
