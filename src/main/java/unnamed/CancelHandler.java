/*
 * Job node that disposes the disposable it was built with when its cancellation callback runs; it
 * reports itself as not cancellable.
 */
package unnamed;

public final class CancelHandler extends JobNode {
   public final Disposable disposable;

   public CancelHandler(Disposable disposable) {
      this.disposable = disposable;
   }

   @Override
   public final boolean isCancellable() {
      return false;
   }

   @Override
   public final void onCancelled(Throwable cause) {
      this.disposable.dispose();
   }
}
