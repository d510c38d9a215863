/*
 * Plays one carousel round as Compose state. An item's text is typed out a letter at a time and
 * moved into history, then its next string is revealed word by word, and after a pause all state
 * resets. The queue and the last pick live in the companion object, so every instance shares them.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

class TextCarousel {
    companion object {
        var lastPicked: CarouselItem? = null
        var queue = emptyList<CarouselItem>()
    }

    val running get() = runningState.value
    val runningState = mutableStateOf(false)
    val typedText = mutableStateOf("")
    val history = mutableStateOf(emptyList<HighlightEntry>())
    val typing = mutableStateOf(false)
    val highlight = mutableStateOf<String?>(null)
    val visible = mutableStateOf(false)

    suspend fun runQueue(items: List<CarouselItem>) {
        if (items.isEmpty()) return
        // The queue is refilled with a fresh shuffle when it runs dry or holds an item no longer
        // in items. If the shuffle puts the last shown item first, that item moves to the end so
        // it does not show twice in a row.
        if (queue.isEmpty() || queue.any { it !in items }) {
            queue = items.toMutableList().apply {
                shuffle()
                if (size > 1 && first() == lastPicked) {
                    removeFirst().also { add(it) }
                }
            }
        }
        val k = queue.first()
        queue = queue.drop(1)
        lastPicked = k

        typeText(k.text)
        delay(450L)
        typedText.value = ""
        history.value += HighlightEntry(k.text, true)
        visible.value = true
        typing.value = true
        delay(1100L)

        typing.value = false
        animateHighlight(k.next)
        history.value += HighlightEntry(k.next, false)
        highlight.value = null
        delay(4000L)

        // Every piece of state returns to its initial value, runningState included.
        runningState.value = false
        typedText.value = ""
        history.value = emptyList()
        typing.value = false
        highlight.value = null
        visible.value = false
    }

    suspend fun animateHighlight(text: String) {
        var i = 0
        while (i < text.length) {
            // Each step extends the prefix through the next space. For "a **b c** d" the second
            // step cuts "a **b ", which splits into two pieces on "**", so "**" is appended.
            val next = text.indexOf(' ', i).let { if (it == -1) text.length else it + 1 }
            val s = text.substring(0, next)
            // close a bold marker left open by the cut
            highlight.value = if (s.split("**").size % 2 == 0) s + "**" else s
            delay(70L)
            i = next
        }
        highlight.value = text
    }

    suspend fun typeText(text: String) {
        // An empty text runs no iterations and leaves typedText unchanged.
        for (i in 1..text.length) {
            typedText.value = text.substring(0, i)
            delay(45L)
        }
    }

}
