/*
 * Callback contract with three notifications: start, stop and error.
 */
package unnamed;

public interface Listener {
    void onStart();

    void onStop();

    void onError();
}
