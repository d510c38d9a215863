/*
 * Drives a session record as a coroutine, with flavor choosing between a start-or-toggle run and a
 * stop run. Both flavors look the record up by key and label on dispatcher, pass the current
 * activeSessionId to manager.observer when one exists, then write the record and report through
 * applySession or stopCallback. Flavor 0 inserts a new record when none is found, reports a
 * running one with applySession(id, false) and starts an idle one; flavor 1 stops a running record
 * and does nothing when none is found or it is already stopped. state keeps the record across
 * suspensions and step names the resume point.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class FeedSyncCoroutine(
    val repository: SessionManager,
    val key: String,
    val label: String,
    continuation: m11?,
    val flavor: Int,
) : xk6(2, continuation), gf2 {

    /**
     * In flavor 0 it is set before steps 2, 3 and 5 and cleared before 4, 6 and 7; in flavor 1 it
     * is set before step 2 and cleared before step 3.
     */
    var state: SessionRecord? = null
    /**
     * Flavor 0 uses values 0 to 8 and flavor 1 uses 0 to 4; any other value reaches
     * Failures.illegalState.
     */
    var step: Int = 0

    override fun create(value: Any?, completion: m11): m11 {
        when (flavor) {
            0 -> return FeedSyncCoroutine(repository, key, label, completion, 0)
            else -> return FeedSyncCoroutine(repository, key, label, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = h77.a
        val coroutineScope = scope as k31
        val continuation = completion as m11
        when (flavor) {
            0 -> return (create(coroutineScope, continuation) as FeedSyncCoroutine).invokeSuspend(unit)
            else -> return (create(coroutineScope, continuation) as FeedSyncCoroutine).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = l31.COROUTINE_SUSPENDED
        val unit: Any = h77.a
        val manager = repository
        // activeSessionId is shared with manager: flavor 0 sets it to the started or inserted id,
        // and flavor 1 resets it to -1 when it stops a record.
        val counter: AtomicInteger = manager.activeSessionId
        val dispatcher = manager.dispatcher

        when (flavor) {
            0 -> {
                // A freshly inserted record becomes the active one.
                fun afterInsert(inserted: Any?): Any? {
                    // The inserted id arrives as a Long and is narrowed with toInt, so an id of 42
                    // makes both the counter and the applySession argument 42; a null id skips
                    // both and just returns unit.
                    val id = inserted as Long?
                    if (id != null) {
                        counter.set(id.toInt())
                        val sessionId = id.toInt()
                        step = 8
                        if (manager.applySession(sessionId, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return unit
                }

                fun notifyStopped(record: SessionRecord): Any? {
                    val id = record.id
                    // Unlike notifyStarted, this path leaves the counter unchanged.
                    state = null
                    step = 6
                    if (manager.applySession(id, false, this) === suspended) {
                        return suspended
                    }
                    return unit
                }

                fun notifyStarted(record: SessionRecord): Any? {
                    counter.set(record.id)
                    val id = record.id
                    state = null
                    step = 4
                    if (manager.applySession(id, true, this) === suspended) {
                        return suspended
                    }
                    return unit
                }

                fun afterObserver(record: SessionRecord?): Any? {
                    if (record == null) {
                        // A missing record is built from key, the value of ia7.c().f() and true,
                        // given label, then inserted on dispatcher; afterInsert receives the
                        // insert's result.
                        val created = SessionRecord(key, ia7.c().f(), true)
                        created.label = label
                        val insert = SessionWriteBlock(created, null, 4)
                        state = null
                        step = 7
                        val inserted = ia7.s(dispatcher, insert, this)
                        if (inserted === suspended) {
                            return suspended
                        }
                        return afterInsert(inserted)
                    }
                    // A running record is written back as is and reported with false; an idle one
                    // has running set to true before its write and is then reported with true.
                    if (record.running) {
                        val write = SessionWriteBlock(record, null, 3)
                        state = record
                        step = 5
                        if (ia7.s(dispatcher, write, this) === suspended) {
                            return suspended
                        }
                        return notifyStopped(record)
                    }
                    record.running = true
                    val write = SessionWriteBlock(record, null, 2)
                    state = record
                    step = 3
                    if (ia7.s(dispatcher, write, this) === suspended) {
                        return suspended
                    }
                    return notifyStarted(record)
                }

                fun afterLookup(found: Any?): Any? {
                    val record = found as SessionRecord?
                    val observer = manager.observer
                    if (observer != null) {
                        // The observer gets the counter as it stands before this run changes it.
                        val current = counter.get()
                        state = record
                        step = 2
                        if (observer.onSessionChanged(current, this) === suspended) {
                            return suspended
                        }
                    }
                    return afterObserver(record)
                }

                // Resumes at the saved step.
                when (step) {
                    0 -> {
                        vi3.F(result)
                        val lookup = SessionQueryBlock(key, label, null, 0)
                        step = 1
                        val found = ia7.s(dispatcher, lookup, this)
                        if (found === suspended) {
                            return suspended
                        }
                        return afterLookup(found)
                    }
                    1 -> {
                        vi3.F(result)
                        return afterLookup(result)
                    }
                    2 -> {
                        val record = state
                        vi3.F(result)
                        return afterObserver(record)
                    }
                    3 -> {
                        val record = state
                        vi3.F(result)
                        return notifyStarted(record!!)
                    }
                    // Each of these is the last suspension of its path, so resuming there just
                    // returns unit.
                    4, 6, 8 -> {
                        vi3.F(result)
                        return unit
                    }
                    5 -> {
                        val record = state
                        vi3.F(result)
                        return notifyStopped(record!!)
                    }
                    7 -> {
                        vi3.F(result)
                        return afterInsert(result)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                fun afterStop(): Any? {
                    val stopCallback = manager.stopCallback
                    if (stopCallback != null) {
                        step = 4
                        if (stopCallback.onStop(this) === suspended) {
                            return suspended
                        }
                    }
                    return unit
                }

                fun stopRecord(record: SessionRecord): Any? {
                    // An already stopped record returns without writing, resetting the counter or
                    // calling stopCallback.
                    if (!record.running) {
                        return unit
                    }
                    record.running = false
                    // The counter is reset to -1 before the write, so it no longer holds this
                    // record's id even if the write suspends.
                    counter.set(-1)
                    val write = SessionWriteBlock(record, null, 6)
                    state = null
                    step = 3
                    if (ia7.s(dispatcher, write, this) === suspended) {
                        return suspended
                    }
                    return afterStop()
                }

                fun afterLookup(found: Any?): Any? {
                    // No record found means there is nothing to stop.
                    val record = found as SessionRecord? ?: return unit
                    val observer = manager.observer
                    if (observer != null) {
                        val current = counter.get()
                        state = record
                        step = 2
                        if (observer.onSessionChanged(current, this) === suspended) {
                            return suspended
                        }
                    }
                    return stopRecord(record)
                }

                // Resumes at the saved step.
                val current = step
                // Same resume scheme as flavor 0 written as nested checks: 1 goes to afterLookup,
                // 2 to stopRecord with the saved record, 3 to afterStop and 4 to the end.
                if (current != 0) {
                    if (current != 1) {
                        if (current != 2) {
                            if (current != 3) {
                                if (current == 4) {
                                    vi3.F(result)
                                    return unit
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            vi3.F(result)
                            return afterStop()
                        }
                        val record = state
                        vi3.F(result)
                        return stopRecord(record!!)
                    }
                    vi3.F(result)
                    return afterLookup(result)
                }
                vi3.F(result)
                val lookup = SessionQueryBlock(key, label, null, 2)
                step = 1
                val found = ia7.s(dispatcher, lookup, this)
                if (found === suspended) {
                    return suspended
                }
                return afterLookup(found)
            }
        }
    }
}
