/*
 * Three states: focused, or unfocused and split by whether content is empty.
 */
package unnamed;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;

    private FocusState() {
    }

}
