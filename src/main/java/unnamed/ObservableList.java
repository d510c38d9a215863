/*
 * Combines the List contract with ClosableIterator in one interface that declares no members of
 * its own.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends ClosableIterator, List {
}
