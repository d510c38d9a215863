/*
 * Three plain constants with no fields; declaration order fixes each ordinal.
 */
package unnamed;

public enum PinStatus {
    PIN_REQUESTED,
    ALREADY_PINNED,
    NOT_SUPPORTED,
}
