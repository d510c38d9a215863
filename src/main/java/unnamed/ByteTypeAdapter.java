/*
 * Reads and writes byte values for the JSON layer. Reading takes an integer token and narrows it
 * to a byte; writing emits a number's byte value, or a JSON null when the value is null.
 */
package unnamed;

public class ByteTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        int i;
        // Peek code 9 is consumed with skipValue and mapped to null instead of being parsed as an
        // integer.
        if (jsonReader.peek() == 9) {
            jsonReader.skipValue();
            return null;
        }
        try {
            i = jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // Accepts -128 to 255, so unsigned byte values also pass. For example, 200 is stored as
        // (byte) 200 = -56, while 256 throws with the reader's path.
        if (i > 255 || i < -128) {
            throw new JsonSyntaxException(StringFormat.concat("Lossy conversion from ", i, " to byte; at path ").append(jsonReader.getPath(true)).toString());
        }
        return Byte.valueOf((byte) i);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) {
        Number number = (Number) o;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(number.byteValue());
        }
    }
}
