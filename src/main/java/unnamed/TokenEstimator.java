/*
 * Estimates prompt size in tokens from character counts. It also holds regexes for recognizing
 * token-limit error text: one matches any of four phrases, and the other two capture the number
 * after "remaining capacity:" and both numbers of an "a >= b" comparison.
 */
package unnamed;

import java.util.List;

import kotlin.text.Regex;

public abstract class TokenEstimator {
    public static final Regex TOKEN_LIMIT_PATTERN = new Regex("token ids are too long|exceeding the maximum number of tokens|too many tokens|exceeds available state entries");
    public static final Regex REMAINING_CAPACITY_PATTERN = new Regex("remaining capacity:\\s*(\\d+)");
    public static final Regex TOKEN_COMPARISON_PATTERN = new Regex("(\\d+)\\s*>=\\s*(\\d+)");

    /**
     * The list must hold ChatTurn elements, or the loop throws ClassCastException.
     */
    public static final int estimateTokens(String systemPrompt, String userMessage, List list) {
        // A fixed 64 is added to the system prompt and user message estimates before the turns are
        // counted. For example, strings of 7 and 10 characters give 2 + 3 + 64 = 69.
        int estimate = estimateTokenCount(systemPrompt) + estimateTokenCount(userMessage) + 64;
        for (ChatTurn message : (List<ChatTurn>) list) {
            estimate += estimateTokenCount(message.content);
        }
        return estimate;
    }

    // Rough estimate of about 3.5 characters per token
    public static final int estimateTokenCount(String text) {
        // An empty string gives 0; null text throws NullPointerException.
        return (int) Math.ceil(text.length() / 3.5d);
    }
}
