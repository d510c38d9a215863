package unnamed

/**
 * Process-wide start state. skipStopWork is set while MainActivity relaunches itself (a widget's
 * account switch), so the stopping instance skips its onStop work.
 */
object AppState {
    @JvmField
    var skipStopWork: Boolean = false
}
