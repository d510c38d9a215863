/*
 * Implements za6 with an a method whose body is empty.
 */
package unnamed;

public final class EmptyCallback implements za6 {
    @Override
    public final void a() {
    }
}
