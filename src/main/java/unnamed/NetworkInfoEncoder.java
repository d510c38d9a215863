/*
 * Encodes a NetworkInfo by casting it to NetworkInfoData and writing its network type and mobile
 * subtype to the zq4 context, each under a key created once at class load. Any other NetworkInfo
 * implementation fails the cast with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements yq4 {
  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
  public static final m32 networkTypeKey = m32.a("networkType");
  public static final m32 mobileSubtypeKey = m32.a("mobileSubtype");

  @Override
  public final void a(Object value, Object encoderContext)
      throws IOException {
    NetworkInfo info = (NetworkInfo) value;
    zq4 context = (zq4) encoderContext;
    xl4 networkType = ((NetworkInfoData) info).networkType;
    context.a(networkTypeKey, networkType);
    wl4 mobileSubtype = ((NetworkInfoData) info).mobileSubtype;
    context.a(mobileSubtypeKey, mobileSubtype);
  }
}
