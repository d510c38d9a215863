/*
 * Abstract subclass of IncidentUiKt that declares no members of its own.
 */
package unnamed;

public abstract class PresetBase extends IncidentUiKt {
}
