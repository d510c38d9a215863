/*
 * Singleton encoder that writes the messagingClientEvent of a MessagingClientEventWrapper to the
 * EncoderContext as one field. The field's descriptor is built once in the static block; it is
 * named messagingClientEvent and carries a ProtoFieldTag of 1 in an unmodifiable property map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements EventEncoder {
   public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
   public static final FieldSpec DESCRIPTOR;

   static {
      HashMap map = MapHelpers.hashMapOf(ProtoFieldTag.class, new ProtoFieldTagValue(1));
      DESCRIPTOR = new FieldSpec("messagingClientEvent", MapHelpers.unmodifiableCopy(map));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      MessagingClientEventWrapper wrapper = (MessagingClientEventWrapper)value;
      ((EncoderContext)context).add(DESCRIPTOR, wrapper.messagingClientEvent);
   }
}
