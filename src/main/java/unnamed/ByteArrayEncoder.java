/*
 * Encodes protobuf wire-format data into a fixed byte buffer and passes filled buffers to an
 * OutputSink. Each tagged write first reserves worst-case room with ensureSpace, which flushes the
 * filled prefix when too little is left, then writes tag and value through unchecked helpers that
 * advance position. Varints carry 7 bits per byte, fixed-width values are little-endian, and
 * length-delimited fields write their byte count before the payload. Runs larger than the buffer
 * skip it and go straight to the sink.
 */
package unnamed;

public final class ByteArrayEncoder extends EncodedOutputStream {
   /**
    * Pending bytes; indices 0 to position-1 have not yet been passed to output.
    */
   public final byte[] buffer;
   /**
    * Equals buffer.length and is at least 20 after the constructor's clamp.
    */
   public final int limit;
   /**
    * Index of the next free byte, kept between 0 and limit; flushBuffer sets it back to 0.
    */
   public int position;
   public final OutputSink output;

   public ByteArrayEncoder(OutputSink output, int bufferSize) {
      super();
      // Sizes below 20 are raised to 20, so the largest reservation made here, ensureSpace(20),
      // can always be met after one flush; a request for 5 bytes gets a 20-byte buffer.
      if (bufferSize >= 0) {
         bufferSize = Math.max(bufferSize, 20);
         this.buffer = new byte[bufferSize];
         this.limit = bufferSize;
         this.output = output;
      } else {
         // A negative size is rejected through Checks.illegalArgument.
         Checks.illegalArgument("bufferSize must be >= 0");
         throw null;
      }
   }

    /**
     * Writes the lowest byte first with no bounds check, so the caller must have reserved 4 bytes;
     * 0x12345678 is stored as 78 56 34 12.
     */
    public final void writeLittleEndian32(int value) {
        int start = this.position;
        byte[] buffer = this.buffer;
        this.position = start + 1;
        buffer[start] = (byte) (value & 255);
        this.position = start + 2;
        buffer[start + 1] = (byte) ((value >> 8) & 255);
        this.position = start + 3;
        buffer[start + 2] = (byte) ((value >> 16) & 255);
        this.position = start + 4;
        buffer[start + 3] = (byte) ((value >> 24) & 255);
    }

    /**
     * Same little-endian order over 8 bytes, again unchecked; callers reserve the room through
     * ensureSpace first.
     */
    public final void writeLittleEndian64(long value) {
        int start = this.position;
        byte[] buffer = this.buffer;
        this.position = start + 1;
        buffer[start] = (byte) (int) (value & 0xffL);
        this.position = start + 2;
        buffer[start + 1] = (byte) (int) ((value >> 8) & 0xffL);
        this.position = start + 3;
        buffer[start + 2] = (byte) (int) ((value >> 16) & 0xffL);
        this.position = start + 4;
        buffer[start + 3] = (byte) (int) ((value >> 24) & 0xffL);
        this.position = start + 5;
        buffer[start + 4] = (byte) (((int) (value >> 32)) & 255);
        this.position = start + 6;
        buffer[start + 5] = (byte) (((int) (value >> 40)) & 255);
        this.position = start + 7;
        buffer[start + 6] = (byte) (((int) (value >> 48)) & 255);
        this.position = start + 8;
        buffer[start + 7] = (byte) (((int) (value >> 56)) & 255);
    }

    /**
     * Puts the field number above the 3 wire-type bits, so field 2 with type 0 gives 16, and
     * writes it without reserving room, so callers must call ensureSpace first.
     */
    public final void writeTagNoCheck(int fieldNumber, int wireFormat) {
        writeVarint32((fieldNumber << 3) | wireFormat);
    }

    // Writes 7 bits per byte, setting the high bit while more bytes follow
    public final void writeVarint32(int n) {
        byte[] buffer = this.buffer;
        // Both loops produce the same bytes; the first stores through UnsafeAccess when that is
        // available, the second uses plain array stores.
        if (EncodedOutputStream.hasUnsafeArrayOperations) {
            do {
                int high = n & ~0x7f;
                int position = this.position;
                if (high == 0) {
                    this.position = position + 1;
                    UnsafeAccess.putByte(buffer, position, (byte) n);
                    return;
                }
                this.position = position + 1;
                UnsafeAccess.putByte(buffer, position, (byte) ((n | 128) & 255));
                // The unsigned shift lets negative values end after 5 bytes; 300 is written as
                // 0xAC then 0x02.
                n >>>= 7;
            } while (true);
        }
        do {
            int high = n & ~0x7f;
            int position = this.position;
            if (high == 0) {
                this.position = position + 1;
                buffer[position] = (byte) n;
                return;
            }
            this.position = position + 1;
            buffer[position] = (byte) ((n | 128) & 255);
            n >>>= 7;
        } while (true);
    }

    public final void writeVarint64(long value) {
        byte[] buffer = this.buffer;
        if (EncodedOutputStream.hasUnsafeArrayOperations) {
            do {
                int position = this.position;
                // Loops until no bits remain above the low 7; a negative long takes 10 bytes
                // because ten 7-bit rounds are needed to clear all 64 bits.
                if ((value & ~0x7fL) == 0L) {
                    this.position = position + 1;
                    UnsafeAccess.putByte(buffer, position, (byte) (int) value);
                    return;
                }
                this.position = position + 1;
                UnsafeAccess.putByte(buffer, position, (byte) ((((int) value) | 128) & 255));
                value >>>= 7;
            } while (true);
        }
        do {
            int position = this.position;
            if ((value & ~0x7fL) == 0L) {
                this.position = position + 1;
                buffer[position] = (byte) (int) value;
                return;
            }
            this.position = position + 1;
            buffer[position] = (byte) ((((int) value) | 128) & 255);
            value >>>= 7;
        } while (true);
    }

    /**
     * Passes bytes 0 to position-1 to the sink and reuses the buffer from its start.
     */
    public final void flushBuffer() {
        int position = this.position;
        this.output.write(this.buffer, 0, position);
        this.position = 0;
    }

    /**
     * Flushes only when fewer than size bytes remain; a reservation must not exceed limit, which
     * the sizes used here, at most 20, never do.
     */
    public final void ensureSpace(int size) {
        if (this.limit - this.position < size) {
            flushBuffer();
        }
    }

   @Override
   public final void writeBytes(int fieldNumber, ByteSequence value) {
      // Wire type 2 marks a length-delimited field: tag, byte count, then the raw bytes.
      this.writeTag(fieldNumber, 2);
      this.writeUInt32NoTag(value.size());
      // The value has to be an ArrayByteSequence, since its backing array and offset are copied
      // directly.
      ArrayByteSequence bytes = (ArrayByteSequence) value;
      this.writeRawBytes(bytes.bytes, bytes.offset(), bytes.size());
   }

   @Override
   public final void writeMessage(int fieldNumber, MessageBase message, MessageSchema schema) {
      this.writeTag(fieldNumber, 2);
      // The prefix comes from serializedSize with the same schema and has to equal the byte count
      // writeTo then emits through writerAdapter, or the fields after it are framed wrongly.
      this.writeUInt32NoTag(message.serializedSize(schema));
      schema.writeTo(message, writerAdapter);
   }

   @Override
   public final void writeRawBytes(byte[] value, int offset, int length) {
      this.writeBuffered(value, offset, length);
   }

   // Copies into the buffer, flushing first and writing oversized data straight to the output
   public final void writeBuffered(byte[] value, int offset, int length) {
      if (this.limit - this.position >= length) {
         System.arraycopy(value, offset, this.buffer, this.position, length);
         this.position += length;
      } else {
         // The free tail is filled and flushed, and the rest is buffered again if it fits or else
         // written directly. With limit 20 and position 15, a 30-byte run copies 5, flushes 20 and
         // sends 25 straight to the sink; a 12-byte run copies 5 and buffers the other 7.
         int available = this.limit - this.position;
         System.arraycopy(value, offset, this.buffer, this.position, available);
         offset += available;
         length -= available;
         this.position = this.limit;
         this.flushBuffer();
         if (length <= this.limit) {
            System.arraycopy(value, offset, this.buffer, 0, length);
            this.position = length;
         } else {
            this.output.write(value, offset, length);
         }
      }
   }

   @Override
   public final void writeTag(int fieldNumber, int wireType) {
      this.writeUInt32NoTag(fieldNumber << 3 | wireType);
   }

   @Override
   public final void writeBool(int fieldNumber, boolean value) {
      // 11 bytes cover a tag varint of up to 5 bytes plus the single value byte.
      this.ensureSpace(11);
      this.writeTagNoCheck(fieldNumber, 0);
      byte[] buffer = this.buffer;
      int index = this.position++;
      buffer[index] = value ? (byte)1 : (byte)0;
   }

   @Override
   public final void writeByte(byte value) {
      // Flushes only once the buffer is completely full.
      if (this.position == this.limit) {
         this.flushBuffer();
      }

      this.buffer[this.position++] = value;
   }

   @Override
   public final void writeString(int fieldNumber, String value) {
      try {
         this.writeTag(fieldNumber, 2);

         try {
            // Each UTF-16 char encodes to at most 3 UTF-8 bytes, so length*3 bounds the encoded
            // size; a 10-char string needs at most 30 bytes.
            int maxLength = value.length() * 3;
            int maxLengthVarintSize = varint32Size(maxLength);
            int maxSize = maxLengthVarintSize + maxLength;
            int limit = this.limit;
            // When even an empty buffer could not hold the worst case, the string is encoded into
            // a temporary array and its actual length written before it.
            if (maxSize > limit) {
               byte[] encoded = new byte[maxLength];
               int length = Utf8Codec.processor.encodeUtf8(value, encoded, 0, maxLength);
               this.writeUInt32NoTag(length);
               this.writeBuffered(encoded, 0, length);
               return;
            }

            // Flushing here makes the worst case fit from position onward, so the in-place
            // encodings below stay within limit.
            if (maxSize > limit - this.position) {
               this.flushBuffer();
            }

            // The char count is the smallest possible encoded length; if its varint size equals
            // that of the worst case, the real length's prefix has that same size.
            int minLengthVarintSize = varint32Size(value.length());
            int oldPosition = this.position;
            byte[] buffer = this.buffer;

            // When both length estimates need the same prefix size, encode in place and fill the prefix afterwards
            try {
               // Sizes differ for 50 chars, 1 byte for 50 but 2 bytes for 150, so the exact
               // encoded length is computed and written before encoding.
               if (minLengthVarintSize != maxLengthVarintSize) {
                  int length = Utf8Codec.encodedLength(value);
                  this.writeVarint32(length);
                  int start = this.position;
                  this.position = Utf8Codec.processor.encodeUtf8(value, buffer, start, length);
               } else {
                  // For "abc" the prefix takes 1 byte: encoding runs from oldPosition+1 to
                  // oldPosition+4, then 3 is written at oldPosition and position moves to the end.
                  int start = oldPosition + minLengthVarintSize;
                  this.position = start;
                  int end = Utf8Codec.processor.encodeUtf8(value, buffer, start, limit - start);
                  this.position = oldPosition;
                  this.writeVarint32(end - oldPosition - minLengthVarintSize);
                  this.position = end;
               }
            } catch (InvalidSurrogateException e) {
               // Rewinding drops partial output, so the outer handler writes the fallback form
               // from the same position.
               this.position = oldPosition;
               throw e;
            } catch (ArrayIndexOutOfBoundsException e) {
               // Running past the buffer is reported as EncoderOutOfSpaceException.
               throw new EncoderOutOfSpaceException(e);
            }
         } catch (InvalidSurrogateException e) {
            this.writeStringFallback(value, e);
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the sink pass through unchanged without being declared.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final void writeUInt32(int fieldNumber, int value) {
      // 20 bytes cover a 5-byte tag and a varint value of up to 10 bytes.
      this.ensureSpace(20);
      this.writeTagNoCheck(fieldNumber, 0);
      this.writeVarint32(value);
   }

   @Override
   public final void writeUInt32NoTag(int value) {
      this.ensureSpace(5);
      this.writeVarint32(value);
   }

   @Override
   public final void writeInt32(int fieldNumber, int value) {
      this.ensureSpace(20);
      this.writeTagNoCheck(fieldNumber, 0);
      // Negative values are sign-extended to 64 bits, so -1 takes 10 bytes rather than 5.
      if (value >= 0) {
         this.writeVarint32(value);
      } else {
         this.writeVarint64((long)value);
      }
   }

   @Override
   public final void writeInt32NoTag(int value) {
      if (value >= 0) {
         this.writeUInt32NoTag(value);
      } else {
         this.writeUInt64NoTag((long)value);
      }
   }

   @Override
   public final void writeFixed32(int fieldNumber, int value) {
      // Reserves room for a tag of up to 5 bytes and the 4 little-endian bytes; wire type 5 is the
      // 32-bit fixed type.
      this.ensureSpace(14);
      this.writeTagNoCheck(fieldNumber, 5);
      this.writeLittleEndian32(value);
   }

   @Override
   public final void writeFixed32NoTag(int value) {
      this.ensureSpace(4);
      this.writeLittleEndian32(value);
   }

   @Override
   public final void writeUInt64(int fieldNumber, long value) {
      this.ensureSpace(20);
      this.writeTagNoCheck(fieldNumber, 0);
      this.writeVarint64(value);
   }

   @Override
   public final void writeUInt64NoTag(long value) {
      this.ensureSpace(10);
      this.writeVarint64(value);
   }

   @Override
   public final void writeFixed64(int fieldNumber, long value) {
      // Wire type 1 is the 64-bit fixed type; 18 bytes cover the tag and 8 value bytes.
      this.ensureSpace(18);
      this.writeTagNoCheck(fieldNumber, 1);
      this.writeLittleEndian64(value);
   }

   @Override
   public final void writeFixed64NoTag(long value) {
      this.ensureSpace(8);
      this.writeLittleEndian64(value);
   }

   /**
    * The cast to T is erased, so any Throwable, checked or not, leaves through the declared throws
    * T; the return type only lets callers write throw in front.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
