/*
 * Subinterface of EventSource that declares no members of its own.
 */
package unnamed;

public interface UiEventSource extends EventSource {
}
