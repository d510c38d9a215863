/*
 * Adapts a pk3 source by passing source.o0() to createFor, which each subclass implements.
 */
package unnamed;

public abstract class InstanceAdapterFactory extends z47 {
    public static final fv1 instanceFactory = new fv1(15);

    @Override
    public final v47 createAdapter(pk3 source) {
        return createFor(source.o0());
    }

    public abstract v47 createFor(TypeAliasSupertype typeAliasSupertype);
}
