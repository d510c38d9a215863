/*
 * Pairs a Java annotation with the dispatcher handed up to ElementWrapper, exposing the annotation
 * as a public field.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper extends ElementWrapper {
   public final Annotation annotation;

   public AnnotationWrapper(Dispatcher dispatcher, Annotation annotation) {
      super(dispatcher);
      this.annotation = annotation;
   }
}
