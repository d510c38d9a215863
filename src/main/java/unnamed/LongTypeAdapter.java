/*
 * Reads a JSON long: a peek result of 9 is consumed by nextNull and read as null, and a
 * NumberFormatException from nextLong becomes a JsonParseException.
 */
package unnamed;

public class LongTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        try {
            return jsonReader.nextLong();
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Any Number is narrowed with longValue, so a Double 3.9 is written as 3.
            jsonWriter.value(number.longValue());
        }
    }
}
