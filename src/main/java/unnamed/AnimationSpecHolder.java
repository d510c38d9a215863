/*
 * Holds one shared ComponentFactory built with argument 17 when the class is first loaded.
 */
package unnamed;

public final class AnimationSpecHolder {
    public static final ComponentFactory sharedInstance = new ComponentFactory(17);
}
