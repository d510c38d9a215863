/*
 * Returns a new ComposeState on each get() after reading three sources. Those sources sit in
 * Object-typed fields that the three constructors fill in different ways.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class NavViewModelProvider implements ValueProvider {
   public final Object navStore;
   public final Object argsProvider;
   public final Object lazyState;

   public NavViewModelProvider() {
      this.navStore = new WeakHashMap<>();
      this.argsProvider = new WeakHashMap<>();
      this.lazyState = new WeakHashMap<>();
   }

   public NavViewModelProvider(ValueProvider navStore, ValueProvider argsProvider, GeneralHelper lazyState) {
      this.navStore = navStore;
      this.argsProvider = argsProvider;
      this.lazyState = lazyState;
   }

   public NavViewModelProvider(StoreOwner owner) {
      uc0.k(Arrays.copyOf(new hy4[0], 0));
      ExtrasDefaults.instance.getClass();
      this.navStore = owner;
      this.argsProvider = "androidx.navigation.NavControllerViewModel";
      TypeRegistryHolder holder = new TypeRegistryHolder(29, this);
      this.lazyState = new LazyValue(holder);
   }

   /**
    * Requires navStore and argsProvider to be ValueProviders and lazyState a GeneralHelper whose
    * target is an ObjectWrapper2, as the second constructor sets them. The fetched values do not
    * feed into the returned state.
    */
   @Override
   public Object get() {
      Object store = ((ValueProvider)this.navStore).get();
      jr7 args = (jr7)((ValueProvider)this.argsProvider).get();
      Object delegate = ((ObjectWrapper2)((GeneralHelper)this.lazyState).target).delegate;
      StateBundle bundle = (StateBundle)store;
      ComposeState state = new ComposeState();
      Looper mainLooper = Looper.getMainLooper();
      new Handler(mainLooper);
      return state;
   }
}
