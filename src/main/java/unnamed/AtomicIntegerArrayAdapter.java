/*
 * Converts an AtomicIntegerArray to and from a list of ints. c writes each element in index order
 * between out.g() and out.n(). b reads ints between in.d() and in.n() and copies them into a new
 * array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends g27 {

  @Override
  public final void c(j93 out, Object value) {
    AtomicIntegerArray array = (AtomicIntegerArray) value;
    out.g();
    int length = array.length();
    for (int i = 0; i < length; ++i) {
      out.Q(array.get(i));
    }
    out.n();
  }

  @Override
  public final Object b(JsonReader2 in) {
    // Values are buffered in a list because the count is known only once in.y() reports no more
    // elements.
    ArrayList<Integer> list = new ArrayList<>();
    in.d();
    while (in.y()) {
      try {
        int intValue = in.Q();
        list.add(intValue);
      } catch (NumberFormatException e) {
        throw new z83(e);
      }
    }
    in.n();

    int length = list.size();
    AtomicIntegerArray array = new AtomicIntegerArray(length);
    for (int i = 0; i < length; ++i) {
      array.set(i, list.get(i));
    }
    return array;
  }
}
