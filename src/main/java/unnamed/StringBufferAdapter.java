/*
 * Reads and writes StringBuffer values as JSON strings, mapping JSON null to and from a null
 * buffer.
 */
package unnamed;

public class StringBufferAdapter extends TypeAdapterBase {
   @Override
   public final Object read(JsonReader2 reader) {
      // token 9 marks a JSON null
      if (reader.peek() == 9) {
         reader.nextNull();
         return null;
      } else {
         return new StringBuffer(reader.nextString());
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) {
      StringBuffer buffer = (StringBuffer) value;
      String text;
      // A null buffer is written as a null value rather than as text.
      if (buffer == null) {
         text = null;
      } else {
         text = buffer.toString();
      }

      writer.value(text);
   }
}
