/*
 * A one-argument suspend lambda whose index picks an action on the captured receiver. Indexes 0 to
 * 3 act on a ClipboardRequest and any other index starts an AnimationRunner. invoke builds a fresh
 * copy through create and runs its invokeSuspend at once.
 */
package unnamed;

public final class StateTaskLambda extends SuspendLambda2 implements Action1 {
    public final int index;
    public final Object receiver;

    public StateTaskLambda(Object obj, TaskContinuation continuation, int i) {
        // The 1 given to super is the lambda's arity, matching Action1.
        super(1, continuation);
        this.index = i;
        this.receiver = obj;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation) {
        // create copies the receiver and index into a new instance bound to the given
        // continuation. The receiver must be a ClipboardRequest for indexes 0 to 3 and an
        // AnimationRunner otherwise, or the cast throws.
        switch (this.index) {
            case 0:
                return new StateTaskLambda((ClipboardRequest) this.receiver, continuation, 0);
            case 1:
                return new StateTaskLambda((ClipboardRequest) this.receiver, continuation, 1);
            case 2:
                return new StateTaskLambda((ClipboardRequest) this.receiver, continuation, 2);
            case 3:
                return new StateTaskLambda((ClipboardRequest) this.receiver, continuation, 3);
            default:
                return new StateTaskLambda((AnimationRunner) this.receiver, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        TaskContinuation continuation = (TaskContinuation) obj;
        // Every branch runs a newly created instance, so separate invocations share only the
        // receiver. The result is always unit, whatever invokeSuspend returned.
        switch (this.index) {
            case 0:
                ((StateTaskLambda) create(continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((StateTaskLambda) create(continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((StateTaskLambda) create(continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((StateTaskLambda) create(continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((StateTaskLambda) create(continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        // If the resumed value is a failure result, this throws before any receiver is touched.
        ResultChecks.throwOnFailure(obj);
        int i10 = this.index;
        Object obj2 = this.receiver;
        switch (i10) {
            case 0:
                ((ClipboardRequest) obj2).enabled = false;
                return unit;
            case 1:
                ((ClipboardRequest) obj2).refresh();
                return unit;
            case 2:
                ClipboardRequest request = (ClipboardRequest) obj2;
                // Case 2 passes the request's current enabled value back into applyEnabled, so it
                // re-applies the existing state rather than toggling it.
                request.applyEnabled(request.enabled);
                return unit;
            case 3:
                ((ClipboardRequest) obj2).update();
                return unit;
            default:
                ((AnimationRunner) obj2).start();
                return unit;
        }
    }
}
