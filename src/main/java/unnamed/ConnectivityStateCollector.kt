/*
 * Picks a connectivity state from variant (0 Available, 1 Losing, 2 Lost, anything else
 * Unavailable) and emits it on the source's states flow. The source must be a
 * DefaultConnectivitySource.
 */
package unnamed

class ConnectivityStateCollector(
    private val source: ConnectivitySource,
    private val variant: Int,
) {
    suspend fun collect() {
        val state = when (variant) {
            0 -> ConnectivityState.Available
            1 -> ConnectivityState.Losing
            2 -> ConnectivityState.Lost
            else -> ConnectivityState.Unavailable
        }
        (source as DefaultConnectivitySource).states.emit(state)
    }
}
