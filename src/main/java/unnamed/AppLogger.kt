package unnamed

import android.util.Log

/** The app's debug log: each analytics event MainActivity records is also written here. */
object AppLogger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("StatusIQ", message)
    }
}
