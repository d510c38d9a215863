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
        // A literal backslash followed by n, r or t must appear before the character pass runs.
        escapeSequencePattern = new Regex("\\\\[nrt]");
        // A template token may carry a role word after spaces or tabs, and the role word is
        // removed along with the token.
        chatTemplatePattern = new Regex("<\\|?(?:start_of_turn|end_of_turn|im_start|im_end|eot_id|end_of_text|s|/s)\\|?>(?:[ \\t]*(?:user|model|assistant|system)\\b)?");
    }

    public static final String unescape(String str) {
        // Empty input returns unchanged and skips template stripping and trimming.
        if (str.length() == 0) {
            return str;
        }
        if (escapeSequencePattern.containsMatchIn(str)) {
            StringBuilder sb = new StringBuilder(str.length());
            int i = 0;
            while (i < str.length()) {
                char charAt = str.charAt(i);
                // A trailing lone backslash, or one followed by an unknown letter, is copied as
                // is. For example, "a\q" stays "a\q".
                if (charAt == '\\' && i + 1 < str.length()) {
                    char charAt2 = str.charAt(i + 1);
                    // Escaped quotes and backslashes are decoded only when a \n, \r or \t
                    // triggered this pass.
                    Character ch = charAt2 != '\"' ? charAt2 != '\\' ? charAt2 != 'n' ? charAt2 != 'r' ? charAt2 != 't' ? null : '\t' : '\r' : '\n' : '\\' : '\"';
                    if (ch != null) {
                        sb.append(ch.charValue());
                        i += 2;
                        continue;
                    }
                }
                sb.append(charAt);
                i++;
            }
            str = sb.toString();
        }
        // Strip chat template tokens and the canned acknowledgement, then trim
        return StringsKt.trim((CharSequence) chatTemplatePattern.replace(str, "").replace("Understood. I will help with StatusIQ.", "")).toString();
    }
}
