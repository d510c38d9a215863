/*
 * Empty abstract androidx ViewModel base for subclasses; it adds no state or behaviour.
 */
package unnamed;

public abstract class AbstractHolder extends androidx.lifecycle.ViewModel {

}
