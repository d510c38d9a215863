/*
 * Contract for resolving a name, presence check and string from an integer id.
 */
package unnamed;

public interface ResourceLookup {

    String lookupName(int id);
    boolean hasValue(int id);
    String getString(int id);
}
