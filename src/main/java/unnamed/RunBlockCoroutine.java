/*
 * Runs block with scope as a single-step coroutine, tracking progress in label.
 */
package unnamed;

public final class RunBlockCoroutine extends SuspendingContinuation {
    public final Function2 block;
    public int label;
    public final Continuation scope;

    public RunBlockCoroutine(Continuation continuation, Continuation scope, Function2 block) {
        super(continuation);
        this.block = block;
        this.scope = scope;
    }

    @Override // unnamed.SuspendingContinuation
    public final Object invokeSuspend(Object result) {
        // Label 0 starts the block with this object as its continuation and returns whatever the
        // block returns. Label 1 is a resumption, which checks the result and returns it. Any
        // later call fails because the coroutine has already completed.
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            CoreUtils.throwOnFailure(result);
            // Checks that block takes two arguments before invoking it.
            SharedHelpers.checkArity(2, this.block);
            return this.block.invoke(this.scope, this);
        }
        if (i == 1) {
            this.label = 2;
            CoreUtils.throwOnFailure(result);
            return result;
        }
        ComposeError.illegalState("This coroutine had already completed");
        return null;
    }
}
