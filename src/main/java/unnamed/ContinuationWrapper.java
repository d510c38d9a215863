/*
 * Resume frame for a suspended Producer.produce call: on resumption it stores the result, sets the
 * sign bit of flags and re-enters produce with itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
	
	public DispatcherType buffer;
	
	public int flags;
	public int label;
	public Object result;
	
	public final Producer owner;
	
	public ContinuationWrapper(final Producer owner, final ContinuationImpl continuation) {
		
		super(continuation);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return this.owner.produce(0, null, this);
	}
}
