/*
 * Builds and adapts reflection objects. Most adapt methods return their argument unchanged.
 * createClassifier and createClassRef wrap a Class, and createType builds a ResolvedType from a
 * classifier and its argument list. copyWithFlags and getSignatureName derive new values from
 * existing ones.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class ReflectionAdapter {
  public FunctionClassifier adaptFunction(FunctionRef function) {
    return function;
  }

  public KClassRef createClassifier(Class cls) {
    return new ClassBasedClassifier(cls);
  }

  public ClassifierRef createClassRef(Class cls) {
    return new ClassKey(cls);
  }

  public KTypeLike copyWithFlags(KTypeLike type) {
    ResolvedType resolved = (ResolvedType) type;
    Classifier classifier = type.getClassifier();
    List list = type.getArguments();
    // The cast and getClass require a non-null ResolvedType; any other KTypeLike fails the cast.
    resolved.getClass();
    int i = resolved.flags;
    // Sets bit 2 on a copy with the same classifier and arguments; the passed type keeps its
    // flags.
    int flags = i | 2;
    return new ResolvedType(classifier, list, flags);
  }

  public TypeProjectionLike adaptType(TypeProjectionImpl projection) {
    return projection;
  }

  public MutableProperty adaptProperty(PropertyAccessor property) {
    return property;
  }

  public KParameterLike adaptParameter(StateValueReference reference) {
    return reference;
  }

  public KBoundLike adaptBound(BoundImpl bound) {
    return bound;
  }

  public KVarianceLike adaptVariance(VarianceImpl variance) {
    return variance;
  }

  public String getSignatureName(FunctionLike function) {
    String genericInterfaces = function.getClass().getGenericInterfaces()[0].toString();
    // Uses the first generic interface, so the class must implement at least one. The 21-character
    // prefix "kotlin.jvm.functions." is removed, e.g. "kotlin.jvm.functions.Function1<...>"
    // becomes "Function1<...>".
    return genericInterfaces.startsWith("kotlin.jvm.functions.") ? genericInterfaces.substring(21) : genericInterfaces;
  }

  public String getTypeName(LambdaBase lambda) {
    return getSignatureName(lambda);
  }

  public KTypeLike createType(KClassRef classifier, List list, boolean z) {
    // Both classifier and list must be non-null; z true gives flags 1, false gives 0.
    return new ResolvedType(Objects.requireNonNull(classifier), Objects.requireNonNull(list), z ? 1 : 0);
  }
}
