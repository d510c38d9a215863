/*
 * JSON type adapter between UUID and its string form. b reads either null or a parsed UUID, and c
 * writes either the string or null.
 */
package unnamed;

import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object b(JsonReader2 reader) {
        if (reader.h0() == 9) {
            reader.b0();
            return null;
        }
        String value = reader.f0();
        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException e) {
            // Parse failures are rethrown as z83, carrying the bad value, the reader's path and
            // the original exception.
            StringBuilder message = vu4.p("Failed parsing '", value, "' as UUID; at path ");
            message.append(reader.w(true));
            throw new z83(message.toString(), e);
        }
    }

    @Override
    public final void c(j93 writer, Object obj) {
        UUID uuid = (UUID) obj;
        writer.T(uuid == null ? null : uuid.toString());
    }
}
