/*
 * Resumption object for owner.updateShape. invokeSuspend saves the result, sets the sign bit of
 * resumeFlags, and re-enters updateShape with a null state and this object.
 */
package unnamed;

public final class SuspendRetryJob extends o11 {
   public NavHostState retryState;
   public Object resultValue;
   public final ShapeSpacingController owner;
   public int resumeFlags;

   public SuspendRetryJob(ShapeSpacingController owner, o11 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.owner.updateShape((NavHostState)null, this);
   }
}
