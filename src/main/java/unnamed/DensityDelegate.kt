/*
 * Forwards every Density conversion to delegate and adds a wait for an up or cancel signal, built
 * on a Mutex. reset locks the mutex and clears both flags, release or cancel sets its flag and
 * unlocks, and awaitUpOrCancel suspends until one of them unlocks. Call reset first: while the
 * mutex is unlocked, the wait returns at once.
 */
package unnamed

class DensityDelegate(val delegate: Density) : Density {
    /**
     * Used as a gate, not for mutual exclusion: it stays locked while waiting and is unlocked by
     * the first release or cancel.
     */
    val channel = Mutex()
    var upReceived = false
    var cancelReceived = false

    /**
     * Unlocks only while locked, because unlocking an unlocked kotlinx Mutex throws; repeated
     * cancel or release calls are harmless.
     */
    fun cancel() {
        cancelReceived = true
        if (channel.isLocked()) {
            channel.unlock(null)
        }
    }

    fun release() {
        upReceived = true
        if (channel.isLocked()) {
            channel.unlock(null)
        }
    }

    /**
     * Suspends if the mutex is still locked from an earlier reset, until release or cancel opens
     * it.
     */
    suspend fun reset() {
        channel.lock()
        upReceived = false
        cancelReceived = false
    }

    /**
     * Skips the lock when either flag is already set. Otherwise it locks, which waits for release
     * or cancel, and unlocks at once to leave the gate open. After a cancel with no up, it returns
     * false.
     */
    suspend fun awaitUpOrCancel(): Boolean {
        if (!upReceived && !cancelReceived) {
            channel.lock()
            channel.unlock(null)
        }
        return upReceived
    }

    override fun fontScale(): Float = delegate.fontScale()

    override fun convertDpToLong(f: Float): Long {
        return delegate.convertDpToLong(f)
    }

    override fun density(): Float = delegate.density()

    override fun convertIntToDp(i: Int): Float {
        return delegate.convertIntToDp(i)
    }

    override fun convertSpToDp(f: Float): Float {
        return delegate.convertSpToDp(f)
    }

    override fun roundSpToPx(l: Long): Int {
        return delegate.roundSpToPx(l)
    }

    override fun toPxFromSp(f: Float): Float {
        return delegate.toPxFromSp(f)
    }

    override fun toPxLong(f: Float): Long {
        return delegate.toPxLong(f)
    }

    override fun toPxSize(l: Long): Long {
        return delegate.toPxSize(l)
    }

    override fun roundDpToPx(f: Float): Int {
        return delegate.roundDpToPx(f)
    }

    override fun toDpSize(l: Long): Long {
        return delegate.toDpSize(l)
    }

    override fun toDpFromLong(l: Long): Float {
        return delegate.toDpFromLong(l)
    }

    override fun toSpFromPxLong(l: Long): Float {
        return delegate.toSpFromPxLong(l)
    }
}
