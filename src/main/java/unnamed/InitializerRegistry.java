/*
 * Gathers entries into one LinkedHashMap. Initializers are keyed by class reference, and plain
 * values are keyed by string after primitive arrays are boxed. register refuses a second
 * initializer for the same class, while toInitializerArray and buildStore hand the collected
 * entries onward. The map keeps insertion order in every mode except 2, where reads also reorder
 * it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class InitializerRegistry {
   /**
    * Both kinds of entry share this map, so class keys and string keys live side by side.
    */
   public final LinkedHashMap entries;

   /**
    * Modes 1 and 3 and any other value create the same insertion-ordered map. Only mode 2 uses
    * access order, where a get moves that entry to the end.
    */
   public InitializerRegistry(int mode) {
      switch(mode) {
      case 1:
         this.entries = new LinkedHashMap<>();
         return;
      case 2:
         this.entries = new LinkedHashMap<>(0, 0.75F, true);
         return;
      case 3:
         this.entries = new LinkedHashMap<>();
         return;
      default:
         this.entries = new LinkedHashMap<>();
      }
   }

   /**
    * The getClass() calls throw NullPointerException on a null argument before the map is touched.
    * The first initializer for a class is kept; a duplicate goes to Checks.fail with the class's
    * qualified name and is not stored.
    */
   public void register(KClassRef initializers, ve2 factory) {
      initializers.getClass();
      factory.getClass();
      Map entries = this.entries;
      if(!entries.containsKey(initializers)) {
         entries.put(initializers, new Initializer(initializers, factory));
      } else {
         Checks.fail("A `initializer` with the same `clazz` has already been added: " + initializers.qualifiedName() + '.');
      }

   }

   /**
    * Values come out in map order and are copied into a new array, so later map changes do not
    * alter the returned array.
    */
   public ArrayCollector toInitializerArray() {
      Collection values = this.entries.values();
      values.getClass();
      Initializer[] array = (Initializer[])values.toArray(new Initializer[0]);
      return new ArrayCollector(2, (Initializer[])Arrays.copyOf(array, array.length));
   }

   public m71 buildStore() {
      m71 store = new m71(this.entries);
      fk5.Z(store);
      return store;
   }

   /**
    * A null value is stored as null. A value whose kind matches one of the listed scalar, String
    * or boxed-array kinds is stored unchanged. A boolean, byte, int, long, float or double array
    * is copied element by element into the matching boxed array; for example, int[]{1, 2} becomes
    * Integer[]{1, 2}. Any other kind is passed to MultiKeyHandler with the key and kind, and
    * nothing is stored.
    */
   public void putValue(Object value, String key) {
      key.getClass();
      if(value == null) {
         value = null;
      } else {
         Class type = value.getClass();
         rk5 factory = ReflectionAccess.factory;
         KClassRef kind = factory.b(type);
         // Primitive arrays are stored boxed; other supported types are stored as they are.
         if(!kind.equals(factory.b(boolean.class)) && !kind.equals(factory.b(byte.class)) && !kind.equals(factory.b(int.class))
               && !kind.equals(factory.b(long.class)) && !kind.equals(factory.b(float.class)) && !kind.equals(factory.b(double.class))
               && !kind.equals(factory.b(String.class)) && !kind.equals(factory.b(Boolean[].class))
               && !kind.equals(factory.b(Byte[].class)) && !kind.equals(factory.b(Integer[].class))
               && !kind.equals(factory.b(Long[].class)) && !kind.equals(factory.b(Float[].class))
               && !kind.equals(factory.b(Double[].class)) && !kind.equals(factory.b(String[].class))) {
            boolean isBooleanArray = kind.equals(factory.b(boolean[].class));
            int i = 0;
            Object[] boxed;
            if(isBooleanArray) {
               boolean[] flags = (boolean[])value;
               String text = Constants.text;
               int length = flags.length;
               Boolean[] result = new Boolean[length];
               boxed = result;
               for(; i < length; i++) {
                  result[i] = flags[i];
               }
            } else if(kind.equals(factory.b(byte[].class))) {
               byte[] bytes = (byte[])value;
               String text = Constants.text;
               int length = bytes.length;
               Byte[] result = new Byte[length];
               boxed = result;
               for(; i < length; i++) {
                  result[i] = bytes[i];
               }
            } else if(kind.equals(factory.b(int[].class))) {
               int[] ints = (int[])value;
               String text = Constants.text;
               int length = ints.length;
               Integer[] result = new Integer[length];
               boxed = result;
               for(; i < length; i++) {
                  result[i] = ints[i];
               }
            } else if(kind.equals(factory.b(long[].class))) {
               long[] longs = (long[])value;
               String text = Constants.text;
               int length = longs.length;
               Long[] result = new Long[length];
               boxed = result;
               for(; i < length; i++) {
                  result[i] = longs[i];
               }
            } else if(kind.equals(factory.b(float[].class))) {
               float[] floats = (float[])value;
               String text = Constants.text;
               int length = floats.length;
               Float[] result = new Float[length];
               boxed = result;
               for(; i < length; i++) {
                  result[i] = floats[i];
               }
            } else {
               if(!kind.equals(factory.b(double[].class))) {
                  MultiKeyHandler.throwIllegalArgumentWithValues("Key ", key, " has invalid type ", kind);
                  return;
               }

               double[] doubles = (double[])value;
               String text = Constants.text;
               int length = doubles.length;
               Double[] result = new Double[length];
               boxed = result;
               for(; i < length; i++) {
                  result[i] = doubles[i];
               }
            }

            value = boxed;
         }
      }

      this.entries.put(key, value);
   }

   /**
    * Entries go in the HashMap's iteration order, each one through putValue separately. Entries
    * stored before a rejected one therefore stay in the map.
    */
   public void putAllValues(HashMap values) {
      for(Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
         String key = (String)entry.getKey();
         putValue(entry.getValue(), key);
      }

   }
}
