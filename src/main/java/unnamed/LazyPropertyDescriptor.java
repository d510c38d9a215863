/*
 * Property descriptor whose getter and setter both go through one delegate built on first use. The
 * delegate comes from a LazyInitializer bound to this descriptor and wrapped by
 * Preconditions3.lazy with LazyMode.PUBLICATION. getGetter and set both force it, so whichever
 * runs first creates it.
 */
package unnamed;

public final class LazyPropertyDescriptor extends PropertyBase implements MutableProperty {
    public final LazyValue lazyDelegate;
    public LazyPropertyDescriptor(ModuleContainer deserializationContext,
                                  String str, Object nameResolver, TypeHolder typeTable, FlagsHolder versionRequirementTable) {
        super(deserializationContext, str, nameResolver, typeTable, versionRequirementTable);
        LazyInitializer initializer = new LazyInitializer(3, this);
        lazyDelegate = Preconditions3.lazy(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final PropertyGetter getGetter() {
        return (PropertyDelegate) this.lazyDelegate.getValue();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((PropertyDelegate) this.lazyDelegate.getValue()).set(receiver, value);
    }

    @Override
    public final PropertyDescriptor copy(ModuleContainer nameResolver, FlagsHolder versionRequirementTable) {
        // The copy takes a new container and version table, keeps name and type, and passes
        // NO_RECEIVER in the name-resolver slot; its delegate is built afresh.
        return new LazyPropertyDescriptor(nameResolver, this.name, NoReceiver.NO_RECEIVER, this.type, versionRequirementTable);
    }

}
