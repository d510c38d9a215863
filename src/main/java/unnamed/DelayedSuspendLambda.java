/*
 * Continuation frame that stores the resumed result and label, then re-enters DelayedTask.execute
 * with itself to continue the suspended call.
 */
package unnamed;

public final class DelayedSuspendLambda
  extends ContinuationImpl
{
  public SpilledState spilledState;
  public SpilledRef spilledRef;
  public Object result;
  public int label;
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= 0x80000000;
    return DelayedTask.execute(null, 0L, this);
  }
  
  public DelayedSuspendLambda(Continuation continuation)
  {
    super(continuation);
  }
}
