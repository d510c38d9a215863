/*
 * Holds a message's fields in a SortedFieldMap and can freeze them. makeImmutable first freezes
 * nested LiteMessage values, then swaps the map's overflow maps for unmodifiable views and sets
 * both immutable flags. equals and hashCode delegate to the map, so two instances match when their
 * maps do. writeField serializes one value with its tag through a CodedWriter and picks the
 * encoding by the field type's ordinal.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSetMessage {
   public static final int DEFAULT_TAG;
   /**
    * Set once makeImmutable completes, and checked first so that later calls do nothing.
    */
   public boolean immutable;
   public final SortedFieldMap fields;

   public FieldSetMessage() {
      this.fields = SortedFieldMap.create();
   }

   /**
    * Builds an instance that is already frozen; the second makeImmutable call returns at once
    * because the flag is already set.
    */
   public FieldSetMessage(int unused) {
      SortedFieldMap map = SortedFieldMap.create();
      this.fields = map;
      this.makeImmutable();
      this.makeImmutable();
   }

   @Override
   public final Object clone() {
      FieldSetMessage copy = new FieldSetMessage();
      SortedFieldMap map = this.fields;

      Map.Entry entry;
      // An empty map, with no sorted entries and no overflow entries, clones to a fresh empty
      // instance.
      if (map.entries.size() <= 0) {
         Iterator iterator = map.overflowEntrySet().iterator();
         if (!iterator.hasNext()) {
            return copy;
         } else {
            entry = (Map.Entry)iterator.next();
            if (entry.getKey() == null) {
               entry.getValue();
               throw null;
            }
            FieldErrors.fail();
            return null;
         }
      } else {
         entry = map.entryAt(0);
         if (entry.getKey() == null) {
            entry.getValue();
            throw null;
         }
         FieldErrors.fail();
         return null;
      }
   }

   public final void makeImmutable() {
      if (!this.immutable) {
         SortedFieldMap map = this.fields;
         int size = map.entries.size();

         Map.Entry entry;
         // Only the sorted array part is walked here; each LiteMessage value is frozen through its
         // schema and then marks itself immutable.
         for(int i = 0; i < size; ++i) {
            entry = map.entryAt(i);
            if (entry.getValue() instanceof LiteMessage) {
               LiteMessage message = (LiteMessage)entry.getValue();
               message.getClass();
               ProtoSchemaRegistry.instance.schemaFor(message.getClass()).makeImmutable(message);
               message.makeImmutable();
            }
         }

         Map.Entry overflowEntry;
         // A map that is not yet frozen must be empty at this point; any sorted or overflow entry
         // goes to FieldErrors.fail, and the method returns with both flags unchanged.
         if (!map.immutable) {
            if (map.entries.size() > 0) {
               map.entryAt(0).getKey().getClass();
               FieldErrors.fail();
               return;
            }

            Iterator iterator = map.overflowEntrySet().iterator();
            if (iterator.hasNext()) {
               overflowEntry = (Map.Entry)iterator.next();
               overflowEntry.getKey().getClass();
               FieldErrors.fail();
               return;
            }
         }

         if (!map.immutable) {
            Map overflow = map.overflow;
            Map empty = Collections.EMPTY_MAP;
            Map frozen;
            // An empty overflow map is replaced by the shared Collections.EMPTY_MAP rather than
            // wrapped, while a non-empty one becomes an unmodifiable view.
            if (overflow.isEmpty()) {
               frozen = empty;
            } else {
               frozen = Collections.unmodifiableMap(map.overflow);
            }

            map.overflow = frozen;
            frozen = map.descendingOverflow;
            if (frozen.isEmpty()) {
               frozen = empty;
            } else {
               frozen = Collections.unmodifiableMap(map.descendingOverflow);
            }

            map.descendingOverflow = frozen;
            map.immutable = true;
         }

         // Set last, so an early return above leaves the message mutable and a later call tries
         // again.
         this.immutable = true;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof FieldSetMessage)) {
         return false;
      } else {
         FieldSetMessage that = (FieldSetMessage)other;
         SortedFieldMap mine = this.fields;
         SortedFieldMap theirs = that.fields;
         if (!mine.equals(theirs)) {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      return this.fields.hashCode();
   }

   static {
      DEFAULT_TAG = 0;
      new FieldSetMessage(0);
   }

   public static void writeField(CodedWriter output, WireFieldType type, int number, Object value) {
      // Groups are framed by a start tag with wire type 3 and an end tag with wire type 4 around
      // the body, with no length prefix.
      if (type == WireFieldType.GROUP) {
         MessageBase group = (MessageBase)value;
         output.writeTag(number, 3);
         group.writeTo(output);
         output.writeTag(number, 4);
      } else {
         // Every other type writes one tag with the type's own wire type before the value.
         output.writeTag(number, type.wireType);
         switch(type.ordinal()) {
         case 0:
            // Raw bits keep the exact bit pattern, including any NaN payload.
            output.writeFixed64(Double.doubleToRawLongBits((Double)value));
            break;
         case 1:
            output.writeFixed32(Float.floatToRawIntBits((Float)value));
            break;
         case 2:
            output.writeVarint64((Long)value);
            break;
         case 3:
            output.writeVarint64((Long)value);
            break;
         case 4:
            output.writeInt32((Integer)value);
            break;
         case 5:
            output.writeFixed64((Long)value);
            break;
         case 6:
            output.writeFixed32((Integer)value);
            break;
         case 7:
            // Booleans go out as a single byte: 1 for true and 0 for false.
            output.writeByte((byte)(((Boolean)value).booleanValue() ? 1 : 0));
            break;
         case 8:
            // The value may be a ByteStringValue or a String; anything else fails the String cast.
            if (value instanceof ByteStringValue) {
               output.writeBytes((ByteStringValue)value);
            } else {
               output.writeString((String)value);
            }
            break;
         case 9:
            ((MessageBase)value).writeTo(output);
            break;
         case 10: {
            MessageBase message = (MessageBase)value;
            // Length-prefixed: the size from computeSerializedSize is written first so that a
            // reader knows where the nested message ends.
            output.writeVarint32(((LiteMessage)message).computeSerializedSize(null));
            message.writeTo(output);
            break;
         }
         case 11:
            if (value instanceof ByteStringValue) {
               output.writeBytes((ByteStringValue)value);
            } else {
               // Plain arrays get a varint length followed by the raw bytes; a 3-byte array writes
               // 3 and then its 3 bytes.
               byte[] bytes = (byte[])value;
               int length = bytes.length;
               output.writeVarint32(length);
               output.writeRaw(bytes, 0, length);
            }
            break;
         case 12:
            output.writeVarint32((Integer)value);
            break;
         case 13:
            output.writeInt32((Integer)value);
            break;
         case 14:
            output.writeFixed32((Integer)value);
            break;
         case 15:
            output.writeFixed64((Long)value);
            break;
         case 16: {
            // ZigZag encoding for signed 32-bit values
            int intValue = (Integer)value;
            // Example: -1 gives -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2, so small magnitudes of either
            // sign stay short as varints.
            output.writeVarint32(intValue >> 31 ^ intValue << 1);
            break;
         }
         case 17: {
            // ZigZag encoding for signed 64-bit values
            long longValue = (Long)value;
            // Same mapping with a 63-bit shift; for example, -2 becomes -1 ^ -4 = 3.
            output.writeVarint64(longValue >> 63 ^ longValue << 1);
            break;
         }
         default:
            break;
         }
      }
   }
}
