/*
 * Enum of two constants, SUPERTYPE with ordinal 0 and COMMON with ordinal 1.
 */
package unnamed;

public enum SupertypeScope {
    SUPERTYPE,
    COMMON;
}
