/*
 * Callback contract that receives the exception when an error is reported.
 */
package unnamed;

public interface ErrorListener {
    void onError(Exception exception);
}
