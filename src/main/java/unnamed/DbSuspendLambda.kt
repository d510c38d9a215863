/*
 * Runs one of two database calls chosen by id: 2 and 3 return its result, others return Unit.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB

suspend fun DbSuspendLambda(db: AppticsDB, id: Int, receiver: pv): Any? {
    return when (id) {
        2, 3 -> db.B().r(if (receiver.d) receiver.f else receiver.a)
        else -> {
            db.E().q(receiver)
            Unit
        }
    }
}
