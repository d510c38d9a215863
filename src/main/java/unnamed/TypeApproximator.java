/*
 * Approximates captured types inside type arguments, and the mode chosen at construction decides
 * whether approximateIfNeeded does anything. approximate unwraps a TypeArgument and runs
 * approximateCapturedType either on a plain type or on both bounds of an s62 flexible type. It
 * then recursively approximates any enhancement found by re3.asArgument and merges the two with
 * re3.combine. approximateCapturedType turns a ClassLikeType into a km4 built for subtyping. When
 * type.p0() holds, it rebuilds an intersection type with each member made nullable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class TypeApproximator extends ComposeHelpers2 {
  /**
   * Any mode other than 0 approximates, so SUBSTITUTING behaves like every nonzero mode.
   */
  public static final TypeApproximator IDENTITY = new TypeApproximator(0);
  public static final TypeApproximator SUBSTITUTING = new TypeApproximator(1);
  public final int mode;

  public TypeApproximator(int mode) {
    super();
    this.mode = mode;
  }

  public Type approximate(TypeArgumentType type) {
    // The input must be a TypeArgument; anything else reaches Checks.fail.
    if (type instanceof TypeArgument) {
      Type asType = ((TypeArgument) type).asType();
      Type approximated;
      if (asType instanceof PlainType) {
        approximated = approximateCapturedType((PlainType) asType);
      } else {
        if (!(asType instanceof s62)) {
          g.d();
          return null;
        }
        s62 flexibleType = (s62) asType;
        PlainType upperType = flexibleType.upper;
        PlainType lowerType = flexibleType.lower;
        PlainType lowerApproximatedType = approximateCapturedType(lowerType);
        PlainType upperApproximatedType = approximateCapturedType(upperType);
        // This is a reference comparison: when neither bound changed, the original flexible type
        // is reused instead of creating one with Flexibles.create.
        approximated = lowerApproximatedType == lowerType && upperApproximatedType == upperType
            ? asType
            : Flexibles.create(lowerApproximatedType, upperApproximatedType);
      }
      TypeArgument enhancement = re3.asArgument(asType);
      // The enhancement is looked up on the unapproximated type and approximated by the same
      // recursive call. When there is none, null is combined.
      return re3.combine(approximated, enhancement != null ? approximate(enhancement) : null);
    }
    Checks.fail("Failed requirement.");
    return null;
  }

  public static PlainType approximateCapturedType(PlainType type) {
    TypeAliasSupertype unwrappedType = type.unwrap();
    boolean isCaptured = unwrappedType instanceof ClassLikeType;
    IntersectionType nullableIntersection = null;
    if (isCaptured) {
      ClassLikeType capturedType = (ClassLikeType) unwrappedType;
      v47 projection = capturedType.projection;
      // Only an IN-variance projection supplies a lower type. Any other projection, or one whose
      // b() is null, leaves lowerType null.
      v47 inProjection = projection.a() == cb7.IN_VARIANCE ? projection : null;
      TypeArgument projectedType;
      Type lowerType;
      if (inProjection != null &&
          (projectedType = inProjection.b()) != null) {
        lowerType = projectedType.asType();
      } else {
        lowerType = null;
      }
      Constructor constructor = capturedType.constructor;
      // The constructor is built once from the projection and the supertypes' types, then cached
      // on the ClassLikeType so later calls reuse it.
      if (constructor == null) {
        Iterable supertypes = (Iterable) capturedType.f();
        ArrayList supertypeList = new ArrayList<>(CollectionUtils.sizeOrDefault(supertypes, 10));
        for (TypeArgument supertype : (Iterable<TypeArgument>) supertypes) {
          supertypeList.add(supertype.asType());
        }
        SupertypeList supertypesHolder = new SupertypeList(1, supertypeList);
        constructor = new Constructor(projection, supertypesHolder, null, 8);
        capturedType.constructor = constructor;
      }
      Nullability nullability = type.getNullability();
      boolean isNullable = type.p0();
      ApproximationMode approximationMode = ApproximationMode.FOR_SUBTYPING;
      // The result keeps the original type's nullability and its p0 value.
      return new km4(approximationMode, constructor, lowerType, nullability, isNullable, 32);
    }
    // Intersection types change only when type.p0() is true; every other type falls through and is
    // returned unchanged.
    if (unwrappedType instanceof IntersectionType && type.p0()) {
      IntersectionType intersectionType = (IntersectionType) unwrappedType;
      Iterable supertypes = intersectionType.supertypes;
      ArrayList supertypeList = new ArrayList<>(CollectionUtils.sizeOrDefault(supertypes, 10));
      boolean isChanged = false;
      for (TypeArgument supertype : (Iterable<TypeArgument>) supertypes) {
        supertypeList.add(AccountHelper.nullable(supertype));
        // isChanged becomes true at the first member, so an empty intersection skips the rebuild
        // and the original is approximated instead.
        isChanged = true;
      }
      if (isChanged) {
        TypeArgument first = intersectionType.first;
        Type anotherType = first != null ? AccountHelper.nullable(first) : null;
        supertypeList.isEmpty();
        // The LinkedHashSet drops duplicate members while keeping first-seen order.
        LinkedHashSet set = new LinkedHashSet<>(supertypeList);
        set.hashCode();
        nullableIntersection = new IntersectionType(set);
        // first is carried over to the rebuilt intersection, made nullable as well when present.
        nullableIntersection.first = anotherType;
      }

      // Either the rebuilt or the original intersection is approximated, and the result replaces
      // type.
      type = (nullableIntersection != null ? nullableIntersection : intersectionType).approximate();
    }

    return type;
  }

  /**
   * Returns the type unchanged in mode 0; otherwise approximates the captured types in it.
   * @param type TypeArgumentType to be approximated
   */
  @Override
  public final TypeArgumentType approximateIfNeeded(TypeArgumentType type) {
    TypeArgumentType result;
    switch (this.mode) {
      case 0:
        result = type;
        break;
      default:
        result = (TypeArgumentType) this.approximate(type);
    }

    return result;
  }
}
