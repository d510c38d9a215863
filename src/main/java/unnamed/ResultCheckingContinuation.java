/*
 * Resume step that hands the incoming result to ResultChecks.throwOnFailure and, if that returns,
 * gives the same result back unchanged.
 */
package unnamed;

public final class ResultCheckingContinuation extends LambdaFrame {
    public ResultCheckingContinuation(ContinuationHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return result;
    }
}
