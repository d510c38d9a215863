/*
 * Property whose value source is built lazily on first use and then read on every get.
 * getValueHolder and getDescriptor return that same cached source, and invoke just calls get.
 */
package unnamed;

public class LazyProperty extends PropertyBase implements Accessor {
   public final LazyValue lazyValue;

   @Override
   public final AccessorGetter getValueHolder() {
      return (ValueSource) this.lazyValue.getValue();
   }

   @Override
   public final ValueHolder getDescriptor() {
      return (ValueSource) this.lazyValue.getValue();
   }

   public LazyProperty(Container owner, String name, Object initializer, Attributes attributes, Metadata metadata) {
      super(owner, name, initializer, attributes, metadata);
      // The initializer with selector 0 builds the source that every accessor below reads.
      this.lazyValue = LazyValues.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, 0));
      LazyValues.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, 1));
   }

   @Override
   public final Object get() {
      return ((ValueSource) this.lazyValue.getValue()).read();
   }

   @Override
   public final Object invoke() {
      return this.get();
   }

   @Override
   public Property copyWith(Container owner, Metadata metadata) {
      // The copy builds its own lazy source for the new owner and metadata. It keeps the name and
      // attributes and passes NoReceiver.INSTANCE as the initializer.
      return new LazyProperty(owner, this.name, NoReceiver.INSTANCE, this.attributes, metadata);
   }
}
