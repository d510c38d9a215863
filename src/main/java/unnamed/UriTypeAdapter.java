/*
 * Converts java.net.URI to and from JSON strings: b reads a string token into a URI, and c writes
 * a URI's ASCII form, or null.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends g27 {
    @Override
    public final Object b(e93 jsonReader) {
        // When h0 reports 9, the token is consumed with b0 and null is returned.
        if (jsonReader.h0() == 9) {
            jsonReader.b0();
            return null;
        }
        try {
            String string = jsonReader.f0();
            // The literal text null also maps to a null result rather than a URI.
            if (!string.equals("null")) return new URI(string);
        } catch (URISyntaxException uRISyntaxException) {
            // Malformed text is rethrown wrapped in z83 rather than as a checked
            // URISyntaxException.
            throw new z83(uRISyntaxException);
        }
        return null;
    }

    @Override
    public final void c(j93 jsonWriter, Object object) {
        URI uRI = (URI) object;
        jsonWriter.T(uRI == null ? null : uRI.toASCIIString());
    }
}
