/*
 * Holds statement adapters 0 and 1, and clears primary rows and then secondary rows as two
 * separate database tasks.
 */
package unnamed

class TaskCoordinator(private val owner: Database) {
    val primaryAdapter = StatementAdapter(0)
    val secondaryAdapter = StatementAdapter(1)

    suspend fun waitForChildren() {
        runDatabaseTask(owner, false, true) { connection -> clearPrimaryRows(connection) }
        runDatabaseTask(owner, false, true) { connection -> clearSecondaryRows(connection) }
    }
}
