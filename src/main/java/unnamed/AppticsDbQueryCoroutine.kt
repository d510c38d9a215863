/*
 * Runs one suspendable query through an AppticsDB handle with the a, b and c fields of info.
 * create copies info and flavor into a new instance holding the received database, and invoke
 * always goes through create before invokeSuspend, so every run starts on its own instance at step
 * 0. Flavor 0 calls a on the object from A() and any other flavor on the object from F(); both
 * pass the same arguments, with a fixed 0 in third place.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB

class AppticsDbQueryCoroutine(
    val info: my1,
    continuation: m11?,
    val flavor: Int,
) : xk6(2, continuation), gf2 {

    /**
     * 0 before the query is issued and 1 after it; invokeSuspend reads it to tell a first run from
     * a resumption.
     */
    var step: Int = 0
    /**
     * Assigned only by create; invokeSuspend casts it to AppticsDB, so a value of another type
     * throws ClassCastException there.
     */
    var database: Any? = null

    override fun create(value: Any?, completion: m11): m11 {
        when (flavor) {
            0 -> {
                val coroutine = AppticsDbQueryCoroutine(info, completion, 0)
                coroutine.database = value
                return coroutine
            }
            else -> {
                val coroutine = AppticsDbQueryCoroutine(info, completion, 1)
                coroutine.database = value
                return coroutine
            }
        }
    }

    override fun invoke(db: Any?, completion: Any?): Any? {
        val unit = h77.a
        val appticsDb = db as AppticsDB
        val continuation = completion as m11
        when (flavor) {
            0 -> return (create(appticsDb, continuation) as AppticsDbQueryCoroutine).invokeSuspend(unit)
            else -> return (create(appticsDb, continuation) as AppticsDbQueryCoroutine).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended: Any = l31.COROUTINE_SUSPENDED
        when (flavor) {
            0 -> {
                val current = step
                if (current != 0) {
                    if (current == 1) {
                        vi3.F(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    vi3.F(outcome)
                    val dao = (database as AppticsDB).A()
                    val first = info.a
                    val second = info.b
                    val time = info.c
                    // Set before the call so that, if it suspends, the resumed invokeSuspend
                    // returns the delivered result instead of querying again.
                    step = 1
                    outcome = dao.a(first, second, 0, time, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val current = step
                if (current != 0) {
                    if (current == 1) {
                        vi3.F(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    vi3.F(outcome)
                    val dao = (database as AppticsDB).F()
                    val first = info.a
                    val second = info.b
                    val time = info.c
                    step = 1
                    outcome = dao.a(first, second, 0, time, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
