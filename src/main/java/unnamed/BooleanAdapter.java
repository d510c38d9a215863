/*
 * Reads and writes a nullable Boolean as JSON, accepting a JSON null, a string or a literal
 * boolean on input.
 */
package unnamed;

public class BooleanAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonReader reader) {
        // Token code 9 marks a null value, 6 a string value.
        int token = reader.peek();
        if (token == 9) {
            reader.nextNull();
            return null;
        }
        // A string goes through Boolean.parseBoolean, so "TRUE" reads as true and any other text,
        // such as "yes", reads as false.
        if (token == 6) {
            return Boolean.parseBoolean(reader.nextString());
        }
        return Boolean.valueOf(reader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter writer, Object obj) {
        try {
            Boolean bool = (Boolean) obj;
            if (bool == null) {
                writer.nullValue();
            }
            else {
                // The pending name and the separator must be written first, because the literal is
                // then written straight to the underlying output.
                writer.writePendingName();
                writer.beforeValue();
                writer.out.write(bool.booleanValue() ? "true" : "false");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
