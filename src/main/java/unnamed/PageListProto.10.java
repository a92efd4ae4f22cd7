package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PageListProto {
  private static final com.google.protobuf.Descriptors.Descriptor entryDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable entryFieldAccessors;
  private static final GeneratedMessageV3.FieldAccessorTable otherFieldAccessors;
  private static Descriptors.FileDescriptor fileDescriptor;

  public static final class LongRange extends GeneratedMessageV3 implements ProtoMessageOrBuilder {
    private int bitField0_;
    private long start_;
    private long end_;
    /**
     * -1 means not checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized;
    private static final LongRange DEFAULT_INSTANCE;
    public static final Parser<LongRange> PARSER;

    private LongRange(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    private LongRange() {
      this.memoizedIsInitialized = -1;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private LongRange(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected up front rather than failing only when an unknown field is
      // met.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
          boolean done = false;

          while(!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input has no more bytes for this message.
              case 0:
                done = true;
                break;
              // Tag 9 is field 1 with wire type 1 (64-bit): (1 << 3) | 1 = 9. Tag 17 is field 2:
              // (2 << 3) | 1 = 17. Renumbering a field changes these constants.
              case 9:
                // The bit is set before the read, so presence is recorded even for an explicit 0.
                // Bit 1 marks start and bit 2 marks end.
                this.bitField0_ |= 1;
                this.start_ = input.readSFixed64();
                break;
              case 17:
                this.bitField0_ |= 2;
                this.end_ = input.readSFixed64();
                break;
              default:
                // A false return means an end-group tag, which also ends this message. Any other
                // unrecognised field is kept in unknownFields.
                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached so callers can recover the fields read before
          // the error.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
          // This runs even when parsing fails, so the unfinished message attached to the exception
          // still carries the unknown fields read so far.
          this.unknownFields = unknownFields.build();
          this.makeExtensionsImmutable();
        }

      }
    }

    protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return PageListProto.entryFieldAccessors.ensureFieldAccessorsInitialized(LongRange.class, LongRangeBuilder.class);
    }

    public final boolean hasStart() {
      return (this.bitField0_ & 1) != 0;
    }

    public final long getStart() {
      return this.start_;
    }

    public final boolean hasEnd() {
      return (this.bitField0_ & 2) != 0;
    }

    public final long getEnd() {
      return this.end_;
    }

    /**
     * The memo starts at -1. This message has no required fields, so the check always settles on
     * true.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    /**
     * Only fields whose presence bit is set are written. A cleared field and a field never set
     * give the same bytes.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
        output.writeSFixed64(1, this.start_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeSFixed64(2, this.end_);
      }

      this.unknownFields.writeTo(output);
    }

    /**
     * The size is memoized, and -1 means not yet computed. Each set field costs 1 tag byte plus 8
     * value bytes, so both set gives 18 bytes plus the unknown fields.
     */
    public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if ((this.bitField0_ & 1) != 0) {
          size += CodedOutputStream.computeSFixed64Size(1, this.start_);
        }

        if ((this.bitField0_ & 2) != 0) {
          size += CodedOutputStream.computeSFixed64Size(2, this.end_);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof LongRange)) {
        return super.equals(obj);
      } else {
        LongRange other = (LongRange)obj;
        // Values are compared only when both sides have the field. An unset field equals an unset
        // field whatever its stored value.
        if (this.hasStart() != other.hasStart()) {
          return false;
        } else if (this.hasStart() && this.getStart() != other.getStart()) {
          return false;
        } else if (this.hasEnd() != other.hasEnd()) {
          return false;
        } else if (this.hasEnd() && this.getEnd() != other.getEnd()) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    /**
     * A memoized value of 0 means not yet computed. A hash that really comes out as 0 is
     * recomputed on every call.
     */
    public final int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        // Each present field mixes in its field number before its value, so start = 5 and end = 5
        // hash differently.
        int hash = 779 + PageListProto.entryDescriptor.hashCode();
        if (this.hasStart()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + Internal.hashLong(this.getStart());
        }

        if (this.hasEnd()) {
          hash = 37 * hash + 2;
          hash = 53 * hash + Internal.hashLong(this.getEnd());
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static LongRangeBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilderFromThis();
    }

    private LongRangeBuilder toBuilderFromThis() {
      // The default instance has nothing to copy, so it gets a fresh builder without a merge.
      return this == DEFAULT_INSTANCE ? new LongRangeBuilder() : (new LongRangeBuilder()).mergeFromLongRange(this);
    }

    public static LongRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public final Parser<LongRange> getParserForType() {
      return PARSER;
    }

    public final LongRange getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    protected final LongRangeBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new LongRangeBuilder(parent);
    }

    public final LongRangeBuilder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilderFromThis();
    }

    public final LongRangeBuilder toBuilder() {
      return this.toBuilderFromThis();
    }

    static {
      DEFAULT_INSTANCE = new LongRange();
      PARSER = new AbstractParser<LongRange>() {
        public LongRange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new LongRange(input, extensionRegistry);
        }
      };
    }

    public static final class LongRangeBuilder extends GeneratedMessageV3.Builder<LongRangeBuilder> implements ProtoMessageOrBuilder {
      private int bitField0_;
      private long start_;
      private long end_;

      protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PageListProto.entryFieldAccessors.ensureFieldAccessorsInitialized(LongRange.class, LongRangeBuilder.class);
      }

      private LongRangeBuilder() {
        boolean useFieldBuilders = LongRange.alwaysUseFieldBuilders;
      }

      private LongRangeBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        boolean useFieldBuilders = LongRange.alwaysUseFieldBuilders;
      }

      private LongRangeBuilder resetBuilder() {
        super.clear();
        this.start_ = 0L;
        // -2 is all bits except bit 1, so this clears the start flag. -3 clears the end flag in
        // the same way.
        this.bitField0_ &= -2;
        this.end_ = 0L;
        this.bitField0_ &= -3;
        return this;
      }

      public final Descriptors.Descriptor getDescriptorForType() {
        return PageListProto.entryDescriptor;
      }

      public final LongRange build() {
        LongRange result = this.buildInternal();
        // This check never fails here, because isInitialized always ends up true.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      /**
       * Only fields flagged in the builder are copied. The result's presence bits are rebuilt from
       * those flags rather than copied wholesale.
       */
      private LongRange buildInternal() {
        LongRange result = new LongRange(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) != 0) {
          result.start_ = this.start_;
          to_bitField0_ |= 1;
        }

        if ((from_bitField0_ & 2) != 0) {
          result.end_ = this.end_;
          to_bitField0_ |= 2;
        }

        result.bitField0_ = to_bitField0_;
        this.onBuilt();
        return result;
      }

      private LongRangeBuilder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
        return (LongRangeBuilder)super.setField(field, value);
      }

      private LongRangeBuilder clearFieldValue(Descriptors.FieldDescriptor field) {
        return (LongRangeBuilder)super.clearField(field);
      }

      private LongRangeBuilder clearOneofValue(Descriptors.OneofDescriptor oneof) {
        return (LongRangeBuilder)super.clearOneof(oneof);
      }

      private LongRangeBuilder setRepeatedFieldValue(Descriptors.FieldDescriptor field, int index, Object value) {
        return (LongRangeBuilder)super.setRepeatedField(field, index, value);
      }

      private LongRangeBuilder addRepeatedFieldValue(Descriptors.FieldDescriptor field, Object value) {
        return (LongRangeBuilder)super.addRepeatedField(field, value);
      }

      private LongRangeBuilder mergeFromMessage(Message other) {
        if (other instanceof LongRange) {
          return this.mergeFromLongRange((LongRange)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final LongRangeBuilder mergeFromLongRange(LongRange other) {
        // Merging the default instance is a no-op, so it returns before onChanged fires.
        if (other == LongRange.getDefaultInstance()) {
          return this;
        } else {
          // Only fields present in other overwrite this builder. Unset fields in other leave
          // existing values alone.
          if (other.hasStart()) {
            this.setStart(other.getStart());
          }

          if (other.hasEnd()) {
            this.setEnd(other.getEnd());
          }

          this.mergeUnknown(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails partway, the fields read so far are still merged in the finally block
       * before the I/O error is rethrown.
       */
      private LongRangeBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        LongRange parsedMessage = null;

        try {
          parsedMessage = (LongRange)LongRange.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LongRange)e.getUnfinishedMessage();
          // This rethrows the underlying IOException when there is one, instead of the protobuf
          // wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFromLongRange(parsedMessage);
          }

        }

        return this;
      }

      public final LongRangeBuilder setStart(long value) {
        // Setting any value, including 0, marks the field as present, so it will be serialized.
        this.bitField0_ |= 1;
        this.start_ = value;
        this.onChanged();
        return this;
      }

      public final LongRangeBuilder setEnd(long value) {
        this.bitField0_ |= 2;
        this.end_ = value;
        this.onChanged();
        return this;
      }

      private LongRangeBuilder replaceUnknownFields(UnknownFieldSet unknownFields) {
        return (LongRangeBuilder)super.setUnknownFields(unknownFields);
      }

      private LongRangeBuilder mergeUnknown(UnknownFieldSet unknownFields) {
        return (LongRangeBuilder)super.mergeUnknownFields(unknownFields);
      }

      public final LongRange getDefaultInstanceForType() {
        return LongRange.getDefaultInstance();
      }

      public final LongRangeBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return this.addRepeatedFieldValue(field, value);
      }

      public final LongRangeBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return this.mergeUnknown(unknownFields);
      }

      public final LongRangeBuilder clearField(Descriptors.FieldDescriptor field) {
        return this.clearFieldValue(field);
      }

      public final LongRangeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return this.mergeFromStream(input, extensionRegistry);
      }

      public final LongRangeBuilder mergeFrom(Message other) {
        return this.mergeFromMessage(other);
      }

      public final LongRangeBuilder clear() {
        return this.resetBuilder();
      }

      public final LongRangeBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
        return this.clearOneofValue(oneof);
      }

      public final LongRangeBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        return this.replaceUnknownFields(unknownFields);
      }

      public final LongRange buildPartial() {
        return this.buildInternal();
      }

      public final LongRangeBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        return this.setFieldValue(field, value);
      }

      public final LongRangeBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return this.setRepeatedFieldValue(field, index, value);
      }
    }
  }
}
