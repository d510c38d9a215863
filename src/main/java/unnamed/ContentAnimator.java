/*
 * Declares animation hooks: implementers supply canDismiss, animate and transformFraction, while
 * canExpand and isVisible default to true.
 */
package unnamed;

public interface ContentAnimator {
    boolean canDismiss();

    default boolean canExpand() {
        return true;
    }

    default boolean isVisible() {
        return true;
    }

    Object animate(wh4 mode, gf2 animationCallback, o11 continuation);

    float transformFraction(float fraction);
}
