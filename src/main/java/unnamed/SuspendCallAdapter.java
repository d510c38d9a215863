/*
 * Turns an HTTP call into the result of a suspend function: the call is adapted and enqueued with
 * a callback that resumes a cancellable continuation, and cancelling that continuation cancels the
 * call through CallCanceller.
 */
package unnamed;

import okhttp3.Call;

public final class SuspendCallAdapter extends ServiceMethodBase {
   public final ResponseCallAdapter requestFactory;

   public SuspendCallAdapter(RequestSpec requestSpec, Call.Factory callFactory, ResponseConverter converter, ResponseCallAdapter requestFactory) {
      super(requestSpec, callFactory, converter);
      this.requestFactory = requestFactory;
   }

   @Override
   public final Object adapt(HttpCall call, Object[] args) {
      ServiceCall adapted = (ServiceCall) this.requestFactory.adapt(call);
      // The continuation of a suspend function arrives as its last argument.
      Continuation continuation = (Continuation) args[args.length - 1];
      try {
         CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineUtils.intercepted(continuation));
         cancellable.initCancellability();
         cancellable.invokeOnCancellation(new CallCanceller(adapted, 2));
         adapted.enqueue(new IndexedHolder(25, cancellable));
         return cancellable.getResult();
      } catch (Exception e) {
         HtmlUtils.resumeWithException(e, continuation);
         return CoroutineSingletons2.COROUTINE_SUSPENDED;
      }
   }
}
