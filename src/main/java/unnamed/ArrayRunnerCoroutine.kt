/*
 * Walks an array of StepKind values in order inside a resumable coroutine: it calls performPrimary
 * on the runner for ordinal 1, calls performSecondary for ordinal 2, and does nothing for ordinal
 * 0. invoke builds a fresh instance through create and starts invokeSuspend. When a runner call
 * suspends, the loop position and locals are stored in the fields and label records which call was
 * pending, so a later invokeSuspend carries on after that element. The count handed to the runner
 * always equals the element's position in the array.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ArrayRunnerCoroutine(
    private val initialItems: Array<StepKind>,
    private val initialRunner: Runner,
    private val initialState: RunnerState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<RunnerScope, Continuation<Unit>, Any?> {
    /**
     * These fields hold the loop's locals across a suspension; they are written just before each
     * runner call and read back only when label is 1 or 2.
     */
    private var items: Array<StepKind> = initialItems
    private var runner: Runner = initialRunner
    private var state: RunnerState = initialState
    private var index = 0
    private var savedIndex = 0
    private var size = 0
    private var label = 0

    @Override
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ArrayRunnerCoroutine(initialItems, initialRunner, initialState, completion as Continuation<Any?>)
    }

    @Override
    public override fun invoke(p1: RunnerScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ArrayRunnerCoroutine).invokeSuspend(Unit)
    }

    @Override
    public override fun invokeSuspend(result: Any?): Any? {
        var i: Int
        var count: Int
        var currentRunner: Runner
        var currentState: RunnerState
        var array: Array<StepKind>
        var length: Int
        // label 0 starts a fresh walk, 1 and 2 resume after a suspended performPrimary or
        // performSecondary, and any other value means a resume without a prior start.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                array = initialItems
                length = array.size
                i = 0
                currentRunner = initialRunner
                currentState = initialState
                count = 0
            }
            1, 2 -> {
                // Resumes at the element after the one whose call suspended, so that call is not
                // repeated; count comes from index, which was already advanced past it.
                i = savedIndex + 1
                count = index
                currentState = state
                currentRunner = runner
                array = items
                length = size
                // Rethrows a failure from the suspended runner call, which ends the walk.
                ResultKt.throwOnFailure(result)
            }
            else -> {
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (i < length) {
            val kind = array[i]
            // count rises by one for every element whatever its kind, so it matches i: for items
            // [0, 1, 2] the runner gets 1 for performPrimary and then 2 for performSecondary.
            val next = count + 1
            when (kind.ordinal) {
                0 -> {
                    count = next
                }
                1 -> {
                    // State is saved before the call because returning COROUTINE_SUSPENDED leaves
                    // the method and drops every local.
                    items = array
                    runner = currentRunner
                    state = currentState
                    index = next
                    savedIndex = i
                    size = length
                    label = 1
                    if (currentRunner.performPrimary(currentState, count, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    count = next
                }
                2 -> {
                    items = array
                    runner = currentRunner
                    state = currentState
                    index = next
                    savedIndex = i
                    size = length
                    label = 2
                    if (currentRunner.performSecondary(currentState, count, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    count = next
                }
                else -> {
                    // An ordinal above 2 ends here with an exception.
                    ErrorReporter.throwNoWhenBranchMatched()
                    return null
                }
            }
            i++
        }
        return Unit
    }
}
