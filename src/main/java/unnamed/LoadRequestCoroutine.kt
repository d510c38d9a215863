/*
 * Sends the loader one event: a Bundle in EventPayload for kind 0, otherwise a String in Label.
 * Any other input type fails the cast.
 */
package unnamed

import android.os.Bundle

public class LoadRequestCoroutine(private val kind: Int, private val input: Any?) {

    suspend operator fun invoke(host: EventHost, loader: Listener, flag: Boolean) {
        when (kind) {
            0 -> loader.onEvent(EventPayload(input as Bundle))
            else -> loader.onEvent(Label(input as String))
        }
    }
}
