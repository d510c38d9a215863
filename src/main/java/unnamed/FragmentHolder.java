/*
 * Keeps one final androidx.fragment.app.p reference supplied at construction.
 */
package unnamed;

public final class FragmentHolder {

	public final androidx.fragment.app.p fragment;

	public FragmentHolder(final androidx.fragment.app.p fragment) {
		super();
		this.fragment = fragment;
	}
}
