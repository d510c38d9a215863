/*
 * Contract for an event sink: an activity check, string sends and batched event dispatch.
 */
package unnamed;

public interface EventSink2 {
	
	public abstract boolean isActive();
	
	public abstract void send(String value);
	
	public abstract void dispatch(SinkEvent... events);
}
