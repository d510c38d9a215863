/*
 * Finds user-perceived character boundaries through a character BreakIterator, answering the
 * preceding and following boundary queries.
 */
package unnamed;

import java.text.BreakIterator;

public final class GraphemeBreaker extends ActionBarHost {
    public final BreakIterator breakIterator;

    public GraphemeBreaker(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        // The text is copied to a String once here, so later edits to a mutable CharSequence are
        // not seen by the iterator.
        characterInstance.setText(charSequence.toString());
        this.breakIterator = characterInstance;
    }

    @Override // unnamed.ActionBarHost
    public final int precedingBoundary(int i) {
        // Returns BreakIterator.DONE when no earlier boundary exists.
        return this.breakIterator.preceding(i);
    }

    @Override // unnamed.ActionBarHost
    public final int followingBoundary(int i) {
        return this.breakIterator.following(i);
    }
}
