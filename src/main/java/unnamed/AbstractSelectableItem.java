/*
 * Abstract type that declares nothing of its own and inherits everything from IncidentUiKt.
 */
package unnamed;

public abstract class AbstractSelectableItem
extends IncidentUiKt {
}
