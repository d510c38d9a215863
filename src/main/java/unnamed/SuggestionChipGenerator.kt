/*
 * Asks a text generator for tappable chips and keeps only answers it can map back to known input.
 * suggestChips handles a conversation. When the assistant is waiting on a question, it asks for
 * short replies and keeps those whose keywords appear in the question in order; otherwise it sends
 * the last four turns with the numbered command list and turns the matched reply lines into
 * command labels. suggestHomeChips ranks commands from usage counts, fills the list up to four
 * from the most used remaining commands and saves it with the current total. Both end early, with
 * an empty list or Unit, when there is no input or no reply.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.flow.first

class SuggestionChipGenerator(private val config: AssistantPrefs) {

    private val ioDispatcher = config.suggestionsFlow

    /**
     * The prompt for follow-up picks; tokenize and matchCommand parse the reply, and lines that
     * match no command are skipped.
     */
    private val SYSTEM_PROMPT_PICK = """
        You choose up to 3 follow-up chips for the StatusIQ mobile assistant, shown under
        its last reply. Each chip is a request the user can tap to have the assistant do
        that next.
        
        You are given the conversation and a numbered list of everything the assistant
        can do. That list is the only thing you may choose from.
        
        Rules:
        - Reply with at most 3 numbers from the list, one per line, and nothing else. No
          words, no bullets, no quotes, no explanation before or after.
        - Pick what follows naturally from the last thing the user asked about. Never pick
          what they have just asked for, and never pick the same number twice.
        - Never write a suggestion of your own, and never copy anything out of the
          conversation: whatever is not a number from the list is thrown away.
        - If nothing on the list follows naturally, reply with: none
    """.trimIndent()

    /**
     * Used when a question is pending; its reply is parsed as lines of free text, not as numbers.
     */
    private val SYSTEM_PROMPT_QUESTION = """
        The StatusIQ mobile assistant has just asked the user a question and is waiting
        for the answer. Write the replies the user is most likely to want, as buttons
        they can tap instead of typing.

        Rules:
        - At most 3 lines, one reply per line, and nothing else. No numbering, no bullets,
          no quotes, no explanation before or after.
        - Every reply must be one the question itself offers, in the question's own words.
          Never invent an option.
        - At most 4 words each, in the user's own voice.
    """.trimIndent()

    /**
     * Used only by suggestHomeChips, which keeps at most four matched picks from the reply.
     */
    private val SYSTEM_PROMPT_HOME = """
        You choose the four suggestion chips on the empty screen of the StatusIQ mobile
        assistant. Each chip is something the user can tap to have the assistant do it.

        You are given a numbered list of everything the assistant can do. That list is
        the only thing you may choose from.

        Rules:
        - Reply with exactly 4 numbers from the list, one per line, and nothing else. No
          words, no bullets, no quotes, no heading, no explanation before or after.
        - Rank by what this user asks for most, then fill the remaining lines with useful
          capabilities they have not tried.
        - Never pick the same number twice.
    """.trimIndent()

    suspend fun suggestChips(
        history: ArrayList<ChatTurn>,
        pendingQuestion: String?,
        key: (String) -> String?,
        generate: suspend (String, String) -> Result<String>,
    ): Serializable {
        // With no history there is nothing to follow up, so no chips are offered.
        if (history.isEmpty()) return emptyList<String>() as Serializable
        val question = pendingQuestion
        val system = if (question != null) SYSTEM_PROMPT_QUESTION else SYSTEM_PROMPT_PICK
        val prompt = if (question != null) {
            "The assistant asked:\n$question\n\nWrite the replies now."
        } else {
            buildString {
                append("The conversation so far:\n")
                // Only the last four turns are sent, each flattened to one line and cut to 220
                // characters, which bounds the size of the prompt.
                for (turn in history.takeLast(4)) {
                    append(if (turn.role == ChatRole.USER) "User: " else "Assistant: ")
                    append(turn.content.replace('\n', ' ').take(220))
                    append('\n')
                }
                append("\nWhat the assistant can do:\n")
                // An empty count map gives plain numbered lines with no usage counts.
                append(CommandMatcher.COMMANDS.withIndex().joinToString("\n", transform = capabilityLine(emptyMap())))
                append("\n\nReply with the numbers now.")
            }
        }

        // A failed generation gives no chips rather than an error.
        val reply = generate(system, prompt).getOrNull() ?: return emptyList<String>() as Serializable

        // The capability the user asked for last is not offered again.
        val unusable = history.lastOrNull { it.role == ChatRole.USER }?.content?.let { key.invoke(it) }
        val chips = ArrayList<String>()
        if (question != null) {
            for (line in CommandMatcher.tokenize(reply).map(CommandMatcher::normalizeInput)) {
                // Lines that are empty, contain a colon or run over 24 characters are dropped, so
                // a line such as "Answer: yes" is skipped.
                if (line.isEmpty() || ':' in line || line.length > 24) continue
                val words = CommandMatcher.extractKeywords(question)
                val shape = CommandMatcher.extractKeywords(line)
                // Only replies whose words appear in the question in the same order are kept.
                val echoed = shape.isNotEmpty() && shape.size <= words.size &&
                    words.windowed(shape.size).any { it == shape }
                // If the question's keywords are [a, b, c], a line with [b, c] matches a window of
                // size 2 and is kept, while [c, b] is not.
                if (!echoed) continue
                // Duplicates are compared without regard to case, and the loop stops as soon as
                // three chips are collected.
                if (chips.none { it.equals(line, ignoreCase = true) }) chips += line
                if (chips.size == 3) return chips
            }
            return chips
        }
        val seen = mutableSetOf<String>()
        for (raw in CommandMatcher.tokenize(reply)) {
            val phrase = CommandMatcher.matchCommand(key, raw) ?: continue
            // seen records every matched id first, so a repeated pick is skipped; the command
            // matching the user's last request is skipped as well.
            if (!seen.add(phrase.id) || phrase.id == unusable) continue
            chips += phrase.label
            if (chips.size == 3) break
        }
        return chips
    }

    suspend fun suggestHomeChips(key: (String) -> String?, generate: suspend (String, String) -> Result<String>): Any? {
        // Usage counts are keyed by command id, with a separate "question" entry for general
        // questions.
        val counts = config.usageCounts.first()
        if (counts.isEmpty()) return Unit
        // total is the sum of all counts; counts of 5, 2 and 1 give 8.
        var total = 0
        for (count in counts.values) {
            total += count
        }
        // With a saved total of 8, a current total of 10 keeps the saved chips and 11 regenerates
        // them; with no saved chips they are always regenerated.
        val lastTotal = config.suggestionsAfterFlow.first()
        // Saved chips are kept until the user has made at least three more requests.
        if (config.suggestionsFlow.first().isNotEmpty() && total - lastTotal < 3) return Unit
        // General questions are mentioned as a separate sentence rather than as a numbered
        // capability.
        val questions = counts["question"] ?: 0
        val prompt = buildString {
            append("What the assistant can do, with how often this user has asked for each:\n")
            append(CommandMatcher.COMMANDS.withIndex().joinToString("\n", transform = capabilityLine(counts)))
            if (questions > 0) {
                append("\n\nThis user has also asked $questions general how-to questions.")
            }
            append("\n\nReply with the four numbers now.")
        }

        val reply = generate(SYSTEM_PROMPT_HOME, prompt).getOrNull() ?: return Unit

        // picked follows the order of the reply and drops repeated ids; at most four are taken.
        val picked = mutableListOf<CommandResult>()
        val picks = LinkedHashSet<String>()
        for (raw in CommandMatcher.tokenize(reply)) {
            val pick = CommandMatcher.matchCommand(key, raw) ?: continue
            if (picked.any { it.id == pick.id }) continue
            picked += pick
            picks += pick.id
            if (picked.size == 4) break
        }
        // If nothing in the reply matched, the saved chips and total are left as they were.
        if (picked.isEmpty()) return Unit

        val chips = ArrayList<String>()
        for (pick in picked) {
            chips += pick.label
        }
        // Unpicked commands are appended by descending usage, so with two picks the two most used
        // remaining commands fill the last two places.
        val rest = CommandMatcher.COMMANDS.filter { it.id !in picks }
        for (capability in rest.sortedByDescending { counts[it.id] ?: 0 }) {
            if (chips.size < 4 && picks.add(capability.id)) {
                chips += capability.label
            }
        }
        // Storing total with the chips gives the three-request check above its baseline next time.
        return config.saveSuggestions(total, chips)
    }

    /**
     * One numbered line per capability, 1-based as the model answers with its number; a count of
     * uses follows when the user has asked for it.
     */
    private fun capabilityLine(counts: Map<String, Int>): (IndexedValue<CommandEntry>) -> CharSequence = { (index, capability) ->
        val count = counts[capability.id]
        "${index + 1}. ${capability.label}" + if (count != null && count > 0) " (asked $count times)" else ""
    }
}
