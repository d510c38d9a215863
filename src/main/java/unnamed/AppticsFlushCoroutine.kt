/*
 * Runs one DaoQuery, built from key and code, through CoroutineQueries.execute against the
 * SqlDatabase behind the DAO from db.C().
 */
package unnamed

import com.zoho.apptics.core.AppticsDB

class AppticsFlushCoroutine(private val code: Int, private val key: Long) : suspend (AppticsDB) -> Unit {
    override suspend fun invoke(db: AppticsDB) {
        val dao = db.C()
        val database = dao.database as SqlDatabase
        val query = DaoQuery(dao, key, code, 1)
        CoroutineQueries.execute(database, true, query)
    }
}
