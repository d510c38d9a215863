/*
 * Enum of three constants with no behavior attached.
 */
package unnamed;

public enum CoroutineSingletons2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
