@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Serves four different suspend bodies, chosen by caseIndex. label is 0 on first entry and 1 when
 * resuming after the body's only suspension point.
 */
class CoroutineTask2(
    private val owner: EngineViewModel,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any? = Unit
        var status: Any? = unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (caseIndex) {
            0 -> {
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        loaded = owner.repository.findImportedFile(this)
                        // When the repository suspends, the marker is returned at once. The loaded
                        // file then arrives later through result, with label already set to 1.
                        if (loaded == suspended) return suspended
                    }
                    // getOrThrow rethrows here if findImportedFile failed.
                    1 -> loaded = result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val file = loaded as ImportedFile?
                owner.errorState.value = file?.errorText
                // With no imported file, the error is cleared and progress drops to 0.
                owner.progressState.value = file?.progress ?: 0L
            }

            1 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    label = 1
                    if (owner.engineProvider.updates.collect(StateCollector(owner, 1), this) == suspended) status = suspended
                }
                1 -> result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The result of collect is ignored and the marker is always returned. A
                        // resume at label 1 goes to failUnreachable, so this collection is never
                        // expected to complete.
                        owner.selectionJob.collect(StateCollector(owner, 2), this)
                        return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        FlowChecks.failUnreachable()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }

            else -> when (label) {
                0 -> {
                    result.getOrThrow()
                    label = 1
                    val provider = owner.engineProvider
                    val labelOf = SuggestionSource(
                        1,
                        owner.engineState,
                        IncidentAssistant::class.java,
                        "suggestibleLabelOf",
                        "suggestibleLabelOf(Ljava/lang/String;)Ljava/lang/String;",
                        0,
                        2,
                    )
                    val handler = PairSuspendLambda(owner, null, 1)
                    if (provider.observeLabels(labelOf, handler, this) == suspended) status = suspended
                }
                1 -> result.getOrThrow()
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Unit if collect or observeLabels finished without suspending, otherwise the suspension
        // marker.
        return status
    }

    /**
     * value is ignored. Each call returns a new instance with label 0, so each run keeps its own
     * state. Any caseIndex above 2 maps to 3, which runs the else body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val c = completion as Continuation<Any?>
        @Suppress("UNCHECKED_CAST")
        return when (caseIndex) {
            0 -> CoroutineTask2(owner, c, 0)
            1 -> CoroutineTask2(owner, c, 1)
            2 -> CoroutineTask2(owner, c, 2)
            else -> CoroutineTask2(owner, c, 3)
        } as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val unit = Result.success<Any?>(Unit)
        return when (caseIndex) {
            0 -> (create(scope, completion) as CoroutineTask2).invokeSuspend(unit)
            1 -> (create(scope, completion) as CoroutineTask2).invokeSuspend(unit)
            2 -> {
                (create(scope, completion) as CoroutineTask2).invokeSuspend(unit)
                // Case 2 reports suspended no matter what invokeSuspend returned.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> (create(scope, completion) as CoroutineTask2).invokeSuspend(unit)
        }
    }
}
