/*
 * Cleans chat-model text. It first turns backslash escapes into real characters, then deletes
 * chat-template markers along with an optional role word. It also deletes one fixed
 * acknowledgement sentence and finally trims the result.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ChatTextSanitizer {
    public static final Regex escapeSequencePattern;
    public static final Regex chatTemplatePattern;

    static {
        Pattern.compile("(?<=[.!?])\\s+");
        Pattern.compile("^([-*+]\\s+|\\d+[.)]\\s+)");
        // Only \n, \r or \t triggers the unescape pass. Text whose only escapes are \" or \\ skips
        // it and keeps those backslashes.
        escapeSequencePattern = new Regex("\\\\[nrt]");
        // Matches markers such as <start_of_turn>, <|im_end|> or <s>, with the pipes optional,
        // plus an optional following role word. For example, "<start_of_turn>model Hi" becomes "
        // Hi", and the trim turns that into "Hi".
        chatTemplatePattern = new Regex("<\\|?(?:start_of_turn|end_of_turn|im_start|im_end|eot_id|end_of_text|s|/s)\\|?>(?:[ \\t]*(?:user|model|assistant|system)\\b)?");
    }

    public static final String unescape(String text) {
        // Empty input is returned unchanged.
        if (text.length() == 0) {
            return text;
        }
        if (escapeSequencePattern.containsMatchIn(text)) {
            StringBuilder sb = new StringBuilder(text.length());
            int i = 0;
            while (i < text.length()) {
                char current = text.charAt(i);
                // A trailing backslash, or one followed by an unlisted letter such as \x, is
                // copied as-is, one character at a time.
                if (current == '\\' && i + 1 < text.length()) {
                    char escaped = text.charAt(i + 1);
                    // Maps the character after the backslash: " to ", \ to \, n to newline, r to
                    // carriage return, t to tab, and anything else to null.
                    Character decoded = escaped != '\"' ? escaped != '\\' ? escaped != 'n' ? escaped != 'r' ? escaped != 't' ? null : '\t' : '\r' : '\n' : '\\' : '\"';
                    if (decoded != null) {
                        sb.append(decoded.charValue());
                        i += 2;
                        continue;
                    }
                }
                sb.append(current);
                i++;
            }
            text = sb.toString();
        }
        // Strip chat template tokens and the canned acknowledgement, then trim
        return StringsKt.trim((CharSequence) chatTemplatePattern.replace(text, "").replace("Understood. I will help with StatusIQ.", "")).toString();
    }
}
