/*
 * Three animation phases in declared order: before entry, visible, after exit.
 */
package unnamed;

public enum AnimationState {
    PreEnter,
    Visible,
    PostExit
}
