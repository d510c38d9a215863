/*
 * Saves one EventRecord through the DAO taken from the database argument, as a suspend lambda
 * whose invokeSuspend is also its resume point. invoke builds a fresh instance via create, which
 * copies the captured event fields and stores the database, then runs it. DatabaseRunner may
 * suspend and later resume that same object.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlin.coroutines.Continuation

class SaveEventLambda(
    val appKey: String,
    val appName: String,
    val timestamp: Long,
    val isForeground: Boolean,
    val screenName: String,
    val sessionId: Long,
    completion: Continuation<Unit>?
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    var database: Any? = null

    private var saveStarted = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SaveEventLambda(
            appKey, appName, timestamp, isForeground, screenName, sessionId,
            completion as Continuation<Unit>
        )
        lambda.database = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AppticsDB, p2 as Continuation<Unit>) as SaveEventLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A resumed save only rethrows its failure; the record is not built or saved again.
        if (saveStarted) {
            ResultKt.throwOnFailure(result)
            return Unit
        }
        val dao = (database as AppticsDB).E()
        val event = EventRecord(appKey, appName, timestamp, isForeground)
        event.screenName = screenName
        event.sessionId = sessionId
        val localDatabase = dao.owner as LocalDatabase
        val task = DaoTask(dao, event, 0)
        // Set before perform, so that resuming with the save result takes the rethrow branch
        // instead of saving a second record.
        saveStarted = true
        val saveResult = DatabaseRunner.shared.perform(localDatabase, true, task, this)
        if (saveResult === CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return saveResult
        }
        return Unit
    }
}
