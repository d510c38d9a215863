/*
 * View model that, when cleared, tears down every loader held in its sparse list and then empties
 * the list. Each entry holds a DataLoader: the loader is cancelled, its observer's onDestroy runs,
 * and its owner link and run flags are reset before the list's slots are nulled.
 */
package unnamed;

public class ListenerViewModel extends IncidentRequest {
	
	public static final ViewModelFactory FACTORY = new ViewModelFactory(2);
	public final SparseList listeners = new SparseList(0);
	public boolean cleared = false;
	
	public ListenerViewModel() {
		super();
	}
	
	@Override
	public final void onCleared() {
		
		super.onCleared();
		SparseList listeners = this.listeners;
		int size = listeners.size();
		int listenerCount = 0;
		
		// Tear down every registered loader, then empty the list
		while(listenerCount < size) {
			
			LoaderInfoHolder listenerHolder = (LoaderInfoHolder)listeners.valueAt(listenerCount);
			DataLoader listener = listenerHolder.listener;
			listener.cancel();
			listener.abandoned = true;
			LoaderObserver data = listenerHolder.secondary;
			
			if(data != null) {
				
				listenerHolder.onDestroy(data);
			}
			
			LoaderInfoHolder listener2 = listener.owner;
			
			if(listener2 != null) {
				
				// A loader owned by another holder, or by none, ends the teardown with an error
				// and leaves the list uncleared.
				if(listener2 == listenerHolder) {
					
					listener.owner = null;
					
					if(data != null) {
						
						boolean isVoid = data.changed;
					}
					
					listener.reset = true;
					listener.started = false;
					listener.abandoned = false;
					listener.contentChanged = false;
					++listenerCount;
				}
				
				else {
					
					Checks.fail("Attempting to unregister the wrong listener");
					return;
				}
			}
			
			else {
				
				Checks.abort("No listener register");
				return;
			}
		}
		
		// Count and array are read directly so each used slot is nulled, letting holders be
		// collected, before the size returns to zero.
		int listenerCount2 = listeners.count;
		Object[] listeners2 = listeners.values;
		int index = 0;
		
		while(index < listenerCount2) {
			
			listeners2[index] = null;
			++index;
		}
		
		listeners.count = 0;
		listeners.dirty = false;
	}
}
