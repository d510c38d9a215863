/*
 * Loads stats rows whose rowId is in a given list; caseIndex 0 reads ANRStats and any other value
 * reads CrashStats. The database arrives as the invoke argument and create stores it in db.
 * invokeSuspend then writes one placeholder per id, binds each id as a long or as NULL from
 * position 1, and hands the query to the executor along with a new CancellationSignal. The
 * executor's return value is passed straight back, and label 1 covers a query that finishes after
 * suspending.
 */
package unnamed

import android.os.CancellationSignal
import com.zoho.apptics.core.AppticsDB
import kotlin.coroutines.Continuation

class LoadStatsByRowIdsCoroutine(
    private val rowIds: ArrayList<Int?>,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(2, completion), Function2<AppticsDB, Continuation<Unit>, Any?> {
    private var label = 0
    /**
     * Holds the invoke argument; create sets it on the fresh instance, and invokeSuspend casts it
     * to the database type.
     */
    private var db: Any? = null

    @Override
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (caseIndex) {
            // Both branches keep the same case number and id list, so the new instance queries the
            // same table.
            0 -> LoadStatsByRowIdsCoroutine(rowIds, completion as Continuation<Any?>, 0).also {
                it.db = value
            }
            else -> LoadStatsByRowIdsCoroutine(rowIds, completion as Continuation<Any?>, 1).also {
                it.db = value
            }
        }
    }

    @Override
    public override fun invoke(p1: AppticsDB, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadStatsByRowIdsCoroutine).invokeSuspend(Unit)
    }

    @Override
    public override fun invokeSuspend(result: Any?): Any? {
        val executor = RoomCoroutines.companion
        val ids = rowIds
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val dao = (db as AppticsDB).y()
                        // label is set to 1 before execute, so a suspended query resumes into the
                        // branch that returns result as the loaded rows.
                        label = 1
                        val builder = StringBuilder()
                        builder.append("SELECT * FROM ANRStats WHERE rowId IN (")
                        val size = ids.size
                        // Writes one placeholder for each id; the loop below binds exactly that
                        // many arguments.
                        QueryBuilderUtils.appendPlaceholders(size, builder)
                        // acquire receives the argument count as well as the SQL, so the number of
                        // binds below has to match size.
                        val query = SqlQuery.acquire(size, builder.append(")").toString())
                        // SQL arguments are 1-based
                        var i = 1
                        for (id in ids) {
                            // A null id is bound as SQL NULL, and an IN test never matches NULL,
                            // so that entry finds no row.
                            if (id == null) {
                                query.bindNull(i)
                            } else {
                                query.bindLong(i, id.toLong())
                            }
                            i++
                        }
                        val cancellationSignal = CancellationSignal()
                        val loaded = executor.execute(
                            dao.database,
                            cancellationSignal,
                            DatabaseQueryCallable(0, dao, query),
                            this
                        )
                        // Returned as is: either the loaded rows or COROUTINE_SUSPENDED.
                        return loaded
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Same steps as case 0, but against CrashStats, with StatsQueryCallable as
                        // the query body.
                        val dao = (db as AppticsDB).A()
                        label = 1
                        val builder = StringBuilder()
                        builder.append("SELECT * FROM CrashStats WHERE rowId IN (")
                        val size = ids.size
                        QueryBuilderUtils.appendPlaceholders(size, builder)
                        val query = SqlQuery.acquire(size, builder.append(")").toString())
                        // SQL arguments are 1-based
                        var i = 1
                        for (id in ids) {
                            if (id == null) {
                                query.bindNull(i)
                            } else {
                                query.bindLong(i, id.toLong())
                            }
                            i++
                        }
                        val cancellationSignal = CancellationSignal()
                        val loaded = executor.execute(
                            dao.database,
                            cancellationSignal,
                            StatsQueryCallable(dao, query, 2),
                            this
                        )
                        return loaded
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
