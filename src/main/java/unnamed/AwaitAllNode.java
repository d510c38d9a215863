/*
 * Completion handler for one of several awaited jobs that share one AwaitAllState and one
 * continuation. A failure resumes the continuation with an ErrorEvent and then disposes the
 * registered handles. A success atomically decrements the shared not-completed counter. Only the
 * node that brings the counter to zero collects every deferred's value and resumes with that list.
 * The disposer field is read through a raw field offset, which the static block looks up once at
 * class load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllNode extends JobNode {
    // Offset of the disposer field, read through the unsafe accessor.
    public static final long DISPOSER_OFFSET;
    private volatile Object _disposer$volatile;
    public Disposable handle;
    public final AwaitAllState awaitState;
    public final CancellableContinuation continuation;

    static {
        try {
            DISPOSER_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(AwaitAllNode.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public AwaitAllNode(AwaitAllState awaitState, CancellableContinuation cancellableContinuation) {
        super();
        this.awaitState = awaitState;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onCompletion(Throwable th) {
        CancellableContinuation cancellableContinuation = this.continuation;
        if (th != null) {
            // Resuming takes two steps; a null token stops here, leaving the continuation as it is
            // and skipping disposal.
            ResumeToken token = cancellableContinuation.tryResume(new ErrorEvent(th, false), null);
            if (token != null) {
                cancellableContinuation.completeResume(token);
                // The disposer may not be set yet, in which case nothing is disposed by this node.
                AwaitAllDisposer disposer = (AwaitAllDisposer) UnsafeAccess.UNSAFE.getObjectVolatile(this, DISPOSER_OFFSET);
                if (disposer != null) {
                    disposer.disposeAll();
                    return;
                }
            }
            return;
        }
        AtomicIntegerFieldUpdater updater = AwaitAllState.notCompletedCountUpdater;
        // Example: if the count starts at 3, the first two successes bring it to 2 and then 1, and
        // only the third success reaches 0 and builds the list.
        if (updater.decrementAndGet(this.awaitState) == 0) {
            ValueProducer[] valueProducerArr = this.awaitState.deferreds;
            ArrayList arrayList = new ArrayList(valueProducerArr.length);
            for (ValueProducer valueProducer : valueProducerArr) {
                // Values are read in array order, so the resumed list lines up index by index with
                // the deferreds array.
                arrayList.add(valueProducer.getValue());
            }
            cancellableContinuation.resumeWith(arrayList);
        }
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
