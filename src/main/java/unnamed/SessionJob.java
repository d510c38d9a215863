/*
 * Single-argument suspend lambda running one of two jobs chosen by kind. Kind 0 ends an
 * AnimationRunner's animation and sets both its internal value state and its target value state to
 * the argument clamped to bounds. Any other kind starts a timeout on a TimeoutScope with a value
 * read from the SessionWorker argument. invoke makes a fresh copy through create and runs
 * invokeSuspend on it at once.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

public final class SessionJob extends SuspendLambda2 implements UnaryFunction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionJob(Object target, Object argument, ContinuationRef continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation) {
        // The copy keeps target and argument; any kind other than 0 is rebuilt as kind 1.
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                return new SessionJob((AnimationRunner) target, argument, continuation, 0);
            default:
                return new SessionJob((TimeoutScope) target, (SessionWorker) argument, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ContinuationRef continuation = (ContinuationRef) obj;
        switch (i) {
            case 0:
                ((SessionJob) create(continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((SessionJob) create(continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                // The resumed value is passed to ResultChecks.throwIfFailure before any runner
                // state is touched.
                ResultChecks.throwIfFailure(obj);
                AnimationRunner runner = (AnimationRunner) target;
                runner.endAnimation();
                // Both states receive the same clamped value, so value and target agree once the
                // job finishes.
                Object clamped = runner.clampToBounds(argument);
                runner.internalState.valueState.setValue(clamped);
                runner.targetValueState.setValue(clamped);
                break;
            default:
                ResultChecks.throwIfFailure(obj);
                ((TimeoutScope) target).startTimeout(((SessionWorker) argument).i.c);
                break;
        }
        return unit;
    }
}
