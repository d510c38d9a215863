/*
 * Single-method callback that receives a fragment instance.
 */
package unnamed;

public interface FragmentCallback {
    void accept(androidx.fragment.app.l fragment);
}
