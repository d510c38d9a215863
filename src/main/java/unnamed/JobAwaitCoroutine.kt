package unnamed

/** Acquires the manager's mutex. */
internal suspend fun LlmInferenceManager.reloadLlm() {
    // Both functions only lock, so the mutex is still held on return and the caller must unlock
    // it.
    this.sessionLock.lock()
}

/** Acquires the manager's mutex. */
internal suspend fun LlmInferenceManager.releaseEngine() {
    this.sessionLock.lock()
}
