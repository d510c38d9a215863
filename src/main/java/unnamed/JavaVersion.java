/*
 * Derives the running Java major version once, when the class loads, from the java.version
 * property; 6 is used when no number can be read.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int MAJOR_VERSION;

    static {
        String property = System.getProperty("java.version");
        int i = -1;
        try {
            // "1.8.0_x" style versions carry the major number in the second part
            String[] split = property.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            // For example "1.8.0_292" gives 8 and "17.0.2" gives 17.
            i = (parseInt == 1 && split.length > 1) ? Integer.parseInt(split[1]) : parseInt;
        } catch (NumberFormatException unused) {
        }
        if (i == -1) {
            // fall back to the leading digits of the version string
            try {
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < property.length(); index++) {
                    char charAt = property.charAt(index);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                // For example "9-ea" fails the split parse but yields 9 here; a string with no
                // leading digit leaves an empty builder, which fails to parse too.
                i = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        }
        MAJOR_VERSION = i == -1 ? 6 : i;
    }
}
