/*
 * Runs one of three suspendable jobs as a single resumable coroutine body, chosen by kind, which
 * each constructor fixes: extending an ongoing maintenance through the assistant (0), applying new
 * widget options (1), or running a widget action (2). The constructors pack their arguments into
 * the shared slot, first, second and third fields in an order that differs by kind, and create and
 * invokeSuspend must unpack them in that same order. invoke builds a fresh instance through create
 * and starts it at once. label records whether the one suspending call has been made, so a resumed
 * instance goes straight to handling its result.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.widget.StatusIqWidgetReceiver

/**
 * The 2 passed to the superclass matches the two parameters that invoke takes.
 */
class ExtendOngoingAction : SuspendLambda, Function2<CoroutineScope2, Continuation, Any?> {
    /**
     * label is 0 before the body first runs and 1 once its suspending call has been made; any
     * other value is rejected as a resume before invoke.
     */
    private var label: Int = 0
    private val kind: Int
    /**
     * Holds the assistant for kind 0; for kinds 1 and 2 it holds the scope that create copies in
     * from its value argument.
     */
    private var receiverScope: Any? = null
    /**
     * The numeric id for every kind: the slot passed to the extension task for kind 0, and the app
     * widget id for kinds 1 and 2.
     */
    private val slot: Int
    /**
     * first, second and third change meaning by kind; the constructors show which argument lands
     * in which field.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(assistant: IncidentAssistant, action: String, slot: Int,
                text: String,
                selectedPageOverride: String,
                continuation: Continuation?) : super(2, continuation) {
        // Kind 0 keeps the action in first, the text shown in the success message in second, and
        // the page override used by the follow-up action in third.
        this.kind = 0
        this.receiverScope = assistant
        this.first = action
        this.slot = slot
        this.second = text
        this.third = selectedPageOverride
    }

    constructor(receiver: StatusIqWidgetReceiver, context: Context, appWidgetId: Int,
                newOptions: Bundle,
                continuation: Continuation?) : super(2, continuation) {
        // Kind 1 keeps receiver, context and options in first, second and third, in that order.
        this.kind = 1
        this.first = receiver
        this.second = context
        this.slot = appWidgetId
        this.third = newOptions
    }

    constructor(receiver: StatusIqWidgetReceiver, context: Context, appWidgetId: Int,
                action: String,
                continuation: Continuation?) : super(2, continuation) {
        // Kind 2 uses a different layout: the action in first, the receiver in second and the
        // context in third.
        this.kind = 2
        this.second = receiver
        this.third = context
        this.slot = appWidgetId
        this.first = action
    }

    /**
     * Returns a new instance of the same kind, with the same arguments, bound to the given
     * continuation, so every invoke starts from label 0.
     */
    override fun create(value: Any?, continuation: Continuation): Continuation {
        val next: Continuation
        when (this.kind) {
            // Kind 0 does not use the scope value, so it is not stored on the new instance.
            0 -> next =
                    ExtendOngoingAction(receiverScope as IncidentAssistant, first as String, slot, second as String, third as String,
                            continuation)

            1 -> {
                val createdNext = ExtendOngoingAction(first as StatusIqWidgetReceiver, second as Context, slot,
                    third as Bundle, continuation)
                // The scope passed to invoke becomes receiverScope, which invokeSuspend later
                // hands to applyOptions.
                createdNext.receiverScope = value
                next = createdNext
            }

            else -> {
                val createdNext = ExtendOngoingAction(second as StatusIqWidgetReceiver, third as Context, slot,
                    first as String, continuation)
                createdNext.receiverScope = value
                next = createdNext
            }
        }
        return next
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation): Any? {
        // Starts the body at once with Unit as its first result; the return is either the body's
        // value or the suspended marker.
        return (create(p1, p2) as ExtendOngoingAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                val action = first as String
                val assistant = receiverScope as IncidentAssistant
                var outcome = result
                val state = this.label
                // On a resume with label 1, the result of withContext arrives in result, so
                // outcome keeps it and control falls through to the result handling below.
                if (state != 0) {
                    if (state != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Set before the IO call and cleared after a result arrives, so the flag is
                    // true while the extension runs.
                    assistant.pendingExtension = true
                    val repository = assistant.maintenanceRepository
                    // label is set before the call so that a later resume lands in the label-1
                    // branch and does not start the extension again.
                    this.label = 1
                    // The extension task runs on the IO dispatcher; if it suspends, the marker is
                    // returned and this body runs again later through invokeSuspend with the
                    // task's result.
                    outcome = CoroutineBuilders.withContext(IoDispatcher.instance,
                            ExtendMaintenanceTask(repository, slot, action, null), this)
                    if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                val extendResult = outcome as ExtendResult
                assistant.pendingExtension = false
                // Each result maps to one string resource; only success and failure fill in
                // values, success combining the stored text with the extended amount.
                val message = when {
                    extendResult is ExtendResultSuccess -> assistant.text(R.string.zia_extend_success, second as String, extendResult.amount)
                    extendResult == ExtendResultNoLongerOngoing -> assistant.text(R.string.zia_extend_no_longer_ongoing)
                    extendResult == ExtendResultNotSignedIn -> assistant.text(R.string.zia_not_signed_in)
                    extendResult is ExtendResultMultiple -> assistant.text(R.string.zia_extend_now_multiple)
                    extendResult is FailureResult -> assistant.text(R.string.zia_extend_failed, extendResult.reason)
                    else -> {
                        // A result outside these five cases is reported, and the body ends with
                        // null instead of showing a message.
                        ErrorReporter.noWhenBranchMatched()
                        return null
                    }
                }
                // Only a successful extension offers a follow-up action, which opens the ongoing
                // view for the same action with the page override from third.
                val messageAction = if (extendResult is ExtendResultSuccess) {
                    MessageAction(assistant.text(R.string.zia_action_view_maintenance),
                            ZuidFetcherAction(action, "ongoing", third as String, false), null)
                } else {
                    null
                }
                assistant.showMessage(message, messageAction)
                return Unit
            }
            // Kinds 1 and 2 each delegate to one receiver method and return Unit when it
            // completes; outcome carries the suspended marker back when it does not.
            1 -> {
                var outcome: Any? = Unit
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    this.label = 1
                    // This instance is passed as the continuation, so when applyOptions resumes,
                    // invokeSuspend runs again with label 1 and only checks the result.
                    if ((this.first as StatusIqWidgetReceiver).applyOptions(this.receiverScope as CoroutineScope2,
                            this.second as Context, this.slot, this.third as Bundle, this as Continuation)
                            === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                var outcome: Any? = Unit
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    this.label = 1
                    // runAction gets the stored widget id and action string and is suspended and
                    // resumed the same way as applyOptions above.
                    if ((this.second as StatusIqWidgetReceiver).runAction(this.receiverScope as CoroutineScope2, this.third as Context,
                            this.slot, this.first as String, this as Continuation)
                            === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }

}
