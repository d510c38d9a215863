/*
 * Treats the newest element of an EventFlow buffer as an int counter. getValue reads that element,
 * and addValue writes the element plus n through setLast.
 */
package unnamed;

public final class RingBufferCounter extends EventFlow implements ValueSource {
	@Override
	public final Object getValue() {
		Integer value;
		synchronized (this) {
			Object[] buffer = this.buffer;
			buffer.getClass();
			// The last written slot, wrapped to the power-of-two buffer size.
			value = ((Number) buffer[(int) (head + (int) (count() + tail - head) - 1L) & buffer.length - 1]).intValue();
		}
		return value;
	}

	public final void addValue(int n) {
		// The read and the setLast call share one lock, so synchronized callers cannot interleave
		// an add.
		synchronized (this) {
			Object[] buffer = this.buffer;
			buffer.getClass();
			// The int sum wraps on overflow, and a non-Number slot throws ClassCastException.
			setLast(((Number) buffer[(int) (head + (int) (count() + tail - head) - 1L) & buffer.length - 1]).intValue() + n);
		}
	}

	public RingBufferCounter(int replaySize, int extraCapacity, BufferPolicy policy) {
		super(replaySize, extraCapacity, policy);
	}
}
