/*
 * One helper finishes a ScopeTask; the other fails on an already closed ScopeGuard and otherwise
 * runs CloseScopeJob within the scope's owner.
 */
package unnamed

suspend fun finishScopeTask(task: ScopeTask) {
    task.finish()
}

suspend fun closeScopeJob(scope: ScopeGuard): Any? {
    if (scope.closed.get()) {
        Checks.fail("This scope has already been closed.")
    } else {
        return CoroutineUtils.runWithin(scope.owner, CloseScopeJob(scope, null, 6))
    }
    return null
}
