/*
 * Builds empty enum-keyed collections from a reflected generic type: kind 0 gives an EnumSet, and
 * every other kind gives an EnumMap. The enum class is read from the first type argument, so the
 * factory must be given a ParameterizedType such as EnumSet<Color>, which yields
 * EnumSet.noneOf(Color.class).
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements InstanceFactory {
    public final int kind;
    public final Type type;

    public EnumCollectionFactory(int i, Type type) {
        this.kind = i;
        this.type = type;
    }

    @Override
    public final Object create() {
        int i = this.kind;
        Type type = this.type;
        switch (i) {
            case 0:
                if (type instanceof ParameterizedType) {
                    // Only a plain Class argument works. A wildcard, a type variable or a nested
                    // generic argument, or a raw type, ends in TypeConstructionException naming
                    // the whole type.
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        return EnumSet.noneOf((Class) type2);
                    }
                    throw new TypeConstructionException("Invalid EnumSet type: " + type);
                }
                throw new TypeConstructionException("Invalid EnumSet type: " + type);
            default:
                if (type instanceof ParameterizedType) {
                    Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type3 instanceof Class) {
                        return new EnumMap((Class) type3);
                    }
                    throw new TypeConstructionException("Invalid EnumMap type: " + type);
                }
                throw new TypeConstructionException("Invalid EnumMap type: " + type);
        }
    }
}
