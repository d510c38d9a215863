/*
 * Shared visitor singleton whose visit ignores every request and result.
 */
package unnamed;

public final class NoOpVisitor implements Visitor {
   public static final NoOpVisitor INSTANCE = new NoOpVisitor();

   @Override
   public void visit(ImageRequest request, Metadata result) {
   }
}
