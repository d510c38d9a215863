package unnamed;

import java.net.InetAddress;

/**
 * Type adapter that reads and writes InetAddress objects using strings.
 */
public class InetAddressTypeAdapter extends g27 {

    @Override
    public final Object b(e93 in) {
        try {
            // null token
            if (in.h0() == 9)  {
                in.b0();
                return null;
            }

            // getByName accepts an address literal or a host name, which may need a lookup. Any
            // failure is rethrown unchecked.
            return InetAddress.getByName(in.f0());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void c(j93 out, Object value) {
        InetAddress address = (InetAddress) value;
        // Writes the numeric address, so a host name that was read in is written back out as an
        // address. Null writes null.
        out.T(address == null ? null : address.getHostAddress());
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
