/*
 * Empty BaseView subclass that adds no members or behavior of its own.
 */
package unnamed;

public final class ViewPlaceholder extends BaseView {
}
