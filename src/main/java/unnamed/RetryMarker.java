/*
 * Marker value printing as "Retry": every instance equals every other and shares a hash taken from
 * the class name, so all act as one value.
 */
package unnamed;

public final class RetryMarker extends SuspendSingleton {
	
	public RetryMarker() {
		super();
	}
	
	@Override
	public final boolean equals(Object obj) {
		
		if(this == obj) {
			
			return true;
		}
		
		else if(obj != null && RetryMarker.class == obj.getClass()) {
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public final int hashCode() {
		
		return RetryMarker.class.getName().hashCode();
	}
	
	@Override
	public final String toString() {
		
		return "Retry";
	}
}
