/*
 * Resumption object for PostmortemPrompt.generateReport. invokeSuspend stores the resumed result
 * in resumeValue, sets the sign bit of suspendState, and calls generateReport again with null
 * arguments and this object.
 */
package unnamed;

public final class SuspendMaintenanceJob extends o11 {
   public q00 detailsSource;
   public QrAssistant scheduleSource;
   public Result2 apiClient;
   public int maxAttempts;
   public ModelSelectionState statusHolder;
   public int attempt;
   public Object payload;
   public String message;
   public int suspendState;
   public Object resumeValue;

   public SuspendMaintenanceJob(m11 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resumeValue = result;
      this.suspendState |= Integer.MIN_VALUE;
      return PostmortemPrompt.generateReport(null, null, null, this);
   }
}
