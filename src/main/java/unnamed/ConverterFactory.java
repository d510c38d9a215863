/*
 * Subclasses map a reflected type and its annotations to an if0.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract if0 createConverter(Type type, Annotation[] annotations);
}
