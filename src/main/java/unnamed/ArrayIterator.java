/*
 * Iterator over an ElementList's backing array that skips null slots and yields each non-null
 * element in index order.
 */
package unnamed;

public final class ArrayIterator extends BaseIterator {
	
	public final ElementList buffer;
	public int index;
	
	public ArrayIterator(final ElementList buffer) {
		
		super();
		this.buffer = buffer;
		// Starting at -1 makes the first computeNext call look at slot 0.
		this.index = -1;
	}
	
	@Override
	public final void computeNext() {
		
		int i;
		Object[] elements;
		
		// Skip empty slots until the next element or the end of the array
		do  {
			i = this.index + 1;
			this.index = i;
			elements = this.buffer.elements;
		} 
		while(i < elements.length && elements[i] == null);
		
		// Past the end, state becomes 2 and nextValue is left unchanged; a found element sets
		// state 1.
		if(i >= elements.length) {
			
			this.state = 2;
		}
		
		else {
			
			Object element = elements[i];
			element.getClass();
			this.nextValue = element;
			this.state = 1;
		}
	}
}
