/*
 * Encodes a LongPair of cache sizes as two named fields through a ValueEncoderContext; INSTANCE is
 * a shared encoder that holds no per-call state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {
   public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
   public static final FieldDescriptor currentCacheSizeBytesKey;
   public static final FieldDescriptor maxCacheSizeBytesKey;

   static {
      // Each descriptor carries a ProtoMarker numbered 1 or 2, kept in an unmodifiable copy of its
      // property map.
      HashMap currentProperties = RegexHelper.annotationMap(ProtoMarker.class, new ProtoMarkerImpl(1));
      currentCacheSizeBytesKey = new FieldDescriptor("currentCacheSizeBytes", RegexHelper.unmodifiableCopy(currentProperties));
      HashMap maxProperties = RegexHelper.annotationMap(ProtoMarker.class, new ProtoMarkerImpl(2));
      maxCacheSizeBytesKey = new FieldDescriptor("maxCacheSizeBytes", RegexHelper.unmodifiableCopy(maxProperties));
   }

   /**
    * first is written as currentCacheSizeBytes and second as maxCacheSizeBytes; a value or context
    * of another type fails the casts.
    */
   @Override
   public final void encode(Object value, Object context) throws IOException {
      LongPair stats = (LongPair) value;
      ValueEncoderContext encoderContext = (ValueEncoderContext) context;
      encoderContext.add(currentCacheSizeBytesKey, stats.first);
      encoderContext.add(maxCacheSizeBytesKey, stats.second);
   }
}
