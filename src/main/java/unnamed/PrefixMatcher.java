/*
 * Groups fg2 entries by their PathNode key. For a key and a string, findMatch returns a gg2
 * pairing the first entry whose b passes ai6.R and is followed only by decimal digits with the
 * parsed number. Entries that share a key are tried in list order. DEFAULT is built from four
 * entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PrefixMatcher {
    public static final PrefixMatcher DEFAULT;
    public final LinkedHashMap routesByKey;

    static {
        PrefixMatcher prefixMatcher = new PrefixMatcher(q71.L(new fg2[]{bg2.d, eg2.d, cg2.d, dg2.d}));
        DEFAULT = prefixMatcher;
    }

    /**
     * LinkedHashMap keeps keys in first-seen order, and each key's list keeps the input order,
     * which decides which entry wins in findMatch.
     */
    public PrefixMatcher(List list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : list) {
            PathNode key = ((fg2) obj).a;
            Object obj2 = linkedHashMap.get(key);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(key, obj2);
            }
            ((List) obj2).add(obj);
        }
        this.routesByKey = linkedHashMap;
    }

    public final gg2 findMatch(PathNode key, String str) {
        key.getClass();
        str.getClass();
        List list = (List) this.routesByKey.get(key);
        if (list == null) {
            return null;
        }
        for (fg2 entry : (List<fg2>) list) {
            if (ai6.R(str, entry.b, false)) {
                // The rest after the prefix must be a non-empty run of decimal digits
                String suffix = str.substring(entry.b.length());
                Integer number = null;
                if (suffix.length() != 0) {
                    int value = 0;
                    boolean digitsOnly = true;
                    int length = suffix.length();
                    // E.g. prefix "page" with "page42" leaves suffix "42", giving 0*10+4=4 and
                    // then 4*10+2=42; "page" alone or "page4x" yields no number, so the next entry
                    // is tried.
                    for (int i = 0; i < length; i++) {
                        int digit = suffix.charAt(i) - 48;
                        if (digit < 0 || digit >= 10) {
                            digitsOnly = false;
                            break;
                        }
                        value = value * 10 + digit;
                    }
                    if (digitsOnly) {
                        number = value;
                    }
                }
                if (number != null) {
                    return new gg2(entry, number.intValue());
                }
            }
        }
        // Null when the key has no group or none of its entries is followed by a digit suffix.
        return null;
    }
}
