/*
 * Interface for a type that hands out a ud3 store through getStore().
 */
package unnamed;

public interface ViewModelStoreHolder {
    ud3 getStore();
}
