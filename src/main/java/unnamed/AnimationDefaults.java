/*
 * Holds one shared composition local whose default comes from a factory.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final ProvidableCompositionLocal DefaultAnimationSpec = new ProvidableCompositionLocal(1, new FactoryLambda(28));
}
