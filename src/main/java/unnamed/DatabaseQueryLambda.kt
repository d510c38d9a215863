/*
 * Runs one of four database jobs over a list of items as a two-argument suspend lambda, with
 * caseIndex picking the job. invoke builds a fresh copy bound to the receiver, which is an
 * AppticsDB or, for case 1, a BatchContext, and starts it. invokeSuspend calls run() at label 0
 * and finishes at label 1. Cases 0, 2 and any other index each take an accessor from the database
 * and hand it with the items to DatabaseExecutors.runner.perform, while case 1 passes the items to
 * BatchProcessor.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DatabaseQueryLambda(
    val items: List<*>,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>) -> Any? {
    var label = 0
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Each invocation gets its own copy, so label and receiver are never shared between runs.
        val lambda = DatabaseQueryLambda(items, completion, caseIndex)
        lambda.receiver = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        // Only case 1 expects a BatchContext; every other index casts the argument to AppticsDB,
        // so a mismatched receiver fails here with a ClassCastException.
        val lambda = when (caseIndex) {
            1 -> create(value as BatchContext, completion)
            else -> create(value as AppticsDB, completion)
        }
        return (lambda as DatabaseQueryLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                label = 1
                // The query runs with this lambda as its completion and resumes it with label 1.
                return ::run.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                // The job's own result is dropped, and the lambda always completes with Unit.
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun run(): Any? {
        // Indexes above 2 fall into the last branch, so 3 and any larger value run the same job.
        when (caseIndex) {
            0 -> {
                val dao = (receiver as AppticsDB).y()
                DatabaseExecutors.runner.perform(dao.db, true, DaoTransactionBlock(2, dao, items))
            }
            1 -> {
                val context = receiver as BatchContext
                BatchProcessor.process(items, context)
            }
            2 -> {
                val dao = (receiver as AppticsDB).A()
                DatabaseExecutors.runner.perform(dao.db, true, DaoBatchBlock(dao, items, 2))
            }
            else -> {
                val dao = (receiver as AppticsDB).F()
                DatabaseExecutors.runner.perform(dao.db, true, DaoListBlock(dao, items, 3))
            }
        }
        return Unit
    }
}
