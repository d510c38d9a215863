/*
 * Immutable pair of a name and a value string, both public final and stored as given, with no null
 * checks.
 */
package unnamed;

public final class NameValuePair2 {

    public final String name;
    public final String value;

    // --------------------------------------------------------
    // -------------- constructors ----------------------------
    // --------------------------------------------------------

    public NameValuePair2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
