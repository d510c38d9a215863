/*
 * Pseudo-class selector that passes its position data to its parent and prints as :last-of-type.
 */
package unnamed;

public final class LastOfTypeSelector extends PseudoClassSelector {
	
	public LastOfTypeSelector(final int line, final int charPosition, final int specificity) {
		
		super(line, charPosition, specificity);
	}
	
	@Override
	public final String toString() {
		
		return ":last-of-type";
	}
}
