/*
 * Runs one of two coroutine bodies for a draft maintenance request, chosen by caseIndex. Case 0
 * loads components from the view model's repository on the dispatcher, then reports that there are
 * none, folds a single component into the request for confirmation, or lists several numbered
 * choices and stores them as pending. Case 1 creates the maintenance from the request's title,
 * component ids and times, then handleResult turns the outcome into a message with an optional
 * link. Both cases set the loading flag before the background call and clear it once a result
 * arrives.
 */
package unnamed

import com.zoho.mestatusiq.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CreateMaintenanceCoroutine(
    private val viewModel: DraftViewModel,
    private val request: MaintenanceRequest,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation<Unit>, Any?> {
    private var label = 0

    @Override
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // create ignores value and makes a new instance with the same view model, request and
        // case, so each invoke runs from label 0.
        return when (caseIndex) {
            0 -> CreateMaintenanceCoroutine(viewModel, request, completion as Continuation<Any?>, 0)
            else -> CreateMaintenanceCoroutine(viewModel, request, completion as Continuation<Any?>, 1)
        }
    }

    @Override
    public override fun invoke(p1: CoroutineScope2, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CreateMaintenanceCoroutine).invokeSuspend(Unit)
    }

    @Override
    public override fun invokeSuspend(result: Any?): Any? {
        val model = viewModel
        when (caseIndex) {
            0 -> {
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        model.setLoading(true)
                        val repository = model.repository
                        // label is set before the call so that, if withContext suspends, the
                        // resumed invokeSuspend takes the label 1 branch and reads the loaded list
                        // from result.
                        label = 1
                        val result2 = CoroutineLauncher.withContext(
                            CoroutineStartOption.dispatcher,
                            ClientConfig2(repository, null, 0),
                            this
                        )
                        if (result2 === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        loaded = result2
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached on both the direct and the resumed path, so loading is cleared once the
                // list is in hand.
                model.setLoading(false)
                val components = loaded as List<Success2>
                // With an empty list no pending state is kept, and the user is told there are no
                // components.
                if (components.isEmpty()) {
                    model.setPendingResolve(null)
                    val msg = model.text(R.string.zia_create_mt_no_components)
                    model.showMessage(msg, null)
                } else {
                    val size = components.size
                    // With exactly one component, it replaces the request's components; the
                    // updated request is held as the pending confirmation and its description is
                    // shown.
                    if (size == 1) {
                        val updated = request.copy(
                            components = components
                        )
                        model.setPendingResolve(ConfirmingState(updated))
                        model.showMessage(model.describeDraft(updated), null)
                    } else {
                        // With several components, the original request and the full list are kept
                        // pending together while the user is asked to choose.
                        val pending = ValueWrapper2(request, components)
                        model.setPendingResolve(pending)
                        val list = ArrayList<String>(SortUtils.collectionSizeOrDefault(components, 10))
                        var i = 0
                        for (component in components) {
                            // i counts up from 0; a negative value would mean the Int index
                            // overflowed, which throwIndexOverflow reports.
                            if (i >= 0) {
                                val item = component as Success2
                                val number = i + 1
                                val name = item.name
                                // Lines are numbered from 1, so components A and B give "1. A" and
                                // "2. B", which are joined by newlines into the prompt.
                                val line = "$number. $name"
                                list.add(line)
                                i = number
                            } else {
                                ListUtils.throwIndexOverflow()
                                throw NullPointerException()
                            }
                        }
                        val join = JoinUtils.joinToString(list, "\n", null, null, null, 62)
                        model.showMessage(
                            model.text(R.string.zia_create_mt_components_ask, join),
                            null
                        )
                    }
                }
                return Unit
            }
            else -> {
                val req = request
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        model.setLoading(true)
                        val repository = model.repository
                        // Only the component ids are passed to the creation call, together with
                        // the title and the two times.
                        val ids = req.components.map { it.id }
                        label = 1
                        val result2 = CoroutineLauncher.withContext(
                            CoroutineStartOption.dispatcher,
                            MaintenanceSuspendLambda(
                                req.title,
                                repository,
                                ids,
                                req.startTime,
                                req.endTime,
                                null,
                                0
                            ),
                            this
                        )
                        if (result2 === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // The immediate result and the resumed result both go through
                        // handleResult.
                        return handleResult(model, req, result2)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return handleResult(model, req, result)
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }

    protected fun handleResult(
        model: DraftViewModel,
        req: MaintenanceRequest,
        outcome: Any?
    ): Any? {
        // Success gives the created title with formatted start and end dates, EmptyResult gives
        // the not-signed-in text, and ErrorResult gives the failure text with its message; any
        // other type throws.
        val actionResult = outcome as ActionResult
        model.setLoading(false)
        val msg: String
        when (actionResult) {
            is Success -> {
                msg = model.text(
                    R.string.zia_create_mt_success,
                    actionResult.title,
                    DraftViewModel.formatDate(req.startTime),
                    DraftViewModel.formatDate(req.endTime)
                )
            }
            EmptyResult -> {
                msg = model.text(R.string.zia_not_signed_in)
            }
            is ErrorResult -> {
                msg = model.text(R.string.zia_create_failed, actionResult.message)
            }
            else -> {
                ErrorReporter.throwNoWhenBranchMatched()
                return null
            }
        }
        var open: MessageAction? = null
        // A view action is attached only for a Success with a non-null id; it targets that id with
        // "scheduled".
        val id = (actionResult as? Success)?.id
        if (id != null) {
            val label = model.text(R.string.zia_action_view_maintenance)
            open = MessageAction(label, NavigationTarget(id, "scheduled", null, false), null)
        }
        model.showMessage(msg, open)
        return Unit
    }
}
