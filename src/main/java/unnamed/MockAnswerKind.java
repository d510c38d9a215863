/*
 * Four plain constants with no fields; declaration order fixes each ordinal.
 */
package unnamed;

public enum MockAnswerKind {
    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL,
    RETURNS_RESULT_OF
}
