/*
 * Receives callbacks for state changes, item selection and scroll position with an offset.
 */
package unnamed;

public interface FieldWriter {
   void onStateChanged(int state);

   void onItemSelected(int position);

   void onScrolled(int position, float offset);
}
