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
  private static final GeneratedMessageV3.FieldAccessorTable
      entryFieldAccessors;
  /**
   * 21 = (2 << 3) | 5, meaning field 2 with four fixed bytes.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
      secondFieldAccessorTable;
  private static final GeneratedMessageV3.FieldAccessorTable
      bindingFieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
      pulsedLatchHeaderDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      pulsedLatchHeaderAccessors;
  private static Descriptors.FileDescriptor
      fileDescriptor;
  public static final class StatusMessage extends
      GeneratedMessageV3 implements NetlistOrBuilder {

    private StatusMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private StatusMessage() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    private StatusMessage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Fails before any bytes are consumed, so a null registry leaves the stream untouched.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A zero tag means end of input, so the loop ends cleanly.
            case 0: {
              done = true;
              break;
            }
            case 13: {
              bitField0_ |= 1;
              valueOne = input.readSFixed32();
              break;
            }
            case 21: {
              bitField0_ |= 2;
              valueTwo = input.readSFixed32();
              break;
            }
            case 24: {
              bitField0_ |= 4;
              flag = input.readBool();
              break;
            }
            case 32: {
              bitField0_ |= 8;
              count = input.readUInt32();
              break;
            }
            // Unrecognised tags are kept in unknownFields and written back out by writeTo. A false
            // return ends parsing without error.
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly built message lets callers recover the fields read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even an unfinished message has a built, non-null
        // unknown field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Message and builder share one accessor table, which is bound to these two classes on first
      // use.
      return pulsedLatchHeaderAccessors.ensureFieldAccessorsInitialized(
              StatusMessage.class, StatusMessageBuilder.class);
    }

    /**
     * Presence bits: 1 = valueOne, 2 = valueTwo, 4 = flag, 8 = count. A field set to its zero
     * value is still present and still serialized.
     */
    private int bitField0_;
    private int valueOne;

    public final boolean hasValueOne() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public final int getValueOne() {
      return valueOne;
    }

    private int valueTwo;

    public final boolean hasValueTwo() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public final int getValueTwo() {
      return valueTwo;
    }

    private boolean flag;

    public final boolean hasFlag() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public final boolean getFlag() {
      return flag;
    }

    private int count;

    public final boolean hasCount() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public final int getCount() {
      return count;
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not. No field is required, so
     * this always ends up true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields go out in ascending field number with unknown fields last. The size computed in
      // getSerializedSize must cover exactly these writes.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeSFixed32(1, valueOne);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeSFixed32(2, valueTwo);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeBool(3, flag);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt32(4, count);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      // -1 marks a size not yet computed. The cached value is reused because the message cannot
      // change after it is built.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Each sfixed32 takes one tag byte plus four value bytes, so this adds 5.
        size += CodedOutputStream
          .computeSFixed32Size(1, valueOne);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeSFixed32Size(2, valueTwo);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        // Takes one tag byte plus one value byte, so this adds 2.
        size += CodedOutputStream
          .computeBoolSize(3, flag);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        // A varint of 1 to 5 bytes after the tag. A negative int takes all 5 bytes.
        size += CodedOutputStream
          .computeUInt32Size(4, count);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any other type is left to the superclass comparison.
      if (!(obj instanceof StatusMessage)) {
        return super.equals(obj);
      }
      StatusMessage other = (StatusMessage) obj;

      // Presence is compared first, so an unset field never equals one explicitly set to 0.
      if (hasValueOne() != other.hasValueOne()) return false;
      if (hasValueOne()) {
        if (getValueOne()
            != other.getValueOne()) return false;
      }
      if (hasValueTwo() != other.hasValueTwo()) return false;
      if (hasValueTwo()) {
        if (getValueTwo()
            != other.getValueTwo()) return false;
      }
      if (hasFlag() != other.hasFlag()) return false;
      if (hasFlag()) {
        if (getFlag()
            != other.getFlag()) return false;
      }
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (getCount()
            != other.getCount()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // Zero means not yet computed. A hash that really is zero is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field mixes in its field number and then its value, so the same value in a
      // different field changes the hash.
      int hash = 779 + pulsedLatchHeaderDescriptor.hashCode();
      if (hasValueOne()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + ((int) getValueOne());
      }
      if (hasValueTwo()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + ((int) getValueTwo());
      }
      if (hasFlag()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal.hashBoolean(getFlag());
      }
      if (hasCount()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + ((int) getCount());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static StatusMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.copyToBuilder();
    }

    private StatusMessageBuilder copyToBuilder() {
      // The default instance holds nothing, so it gets a fresh builder with no merge.
      return (this == DEFAULT_INSTANCE)
          ? new StatusMessageBuilder() : new StatusMessageBuilder().mergeValues(this);
    }

    public static StatusMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final StatusMessage
        DEFAULT_INSTANCE = new StatusMessage();

    @Override
    public final Parser<StatusMessage>
        getParserForType() {
      return PARSER;
    }

    @Override
    public final StatusMessage
        getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<StatusMessage>
        PARSER = new AbstractParser<StatusMessage>() {
      @Override
      public final StatusMessage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          // Returns the message even when required checks would fail; build() is where such checks
          // apply.
          return new StatusMessage(
              input, extensionRegistry);
      }
    };

    @Override
    protected final Message.Builder
        newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new StatusMessageBuilder(parent);
    }

    @Override
    public final StatusMessageBuilder newBuilderForType() {
      return DEFAULT_INSTANCE.copyToBuilder();
    }

    @Override
    public final StatusMessageBuilder toBuilder() {
      return copyToBuilder();
    }

    public final static class StatusMessageBuilder
        extends GeneratedMessageV3.Builder<StatusMessageBuilder> implements NetlistOrBuilder {

      private int bitField0_;
      private int valueOne;
      private int valueTwo;
      private boolean flag;
      private int count;

      protected final GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return pulsedLatchHeaderAccessors.ensureFieldAccessorsInitialized(
                StatusMessage.class, StatusMessageBuilder.class);
      }

      // Construct using StatusMessage.newBuilder()
      private StatusMessageBuilder() {
        // Reads the shared flag without acting on it.
        boolean forceFieldBuilders = StatusMessage.alwaysUseFieldBuilders;
      }

      private StatusMessageBuilder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        boolean forceFieldBuilders = StatusMessage.alwaysUseFieldBuilders;
      }

      private StatusMessageBuilder resetAll() {
        // Clears builder-level state in the superclass, then each field and its presence bit.
        super.clear();
        valueOne = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        valueTwo = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        flag = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        count = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public final Descriptors.Descriptor
          getDescriptorForType() {
        return pulsedLatchHeaderDescriptor;
      }

      @Override
      public final StatusMessage
          build() {
        StatusMessage result = buildMessage();
        // isInitialized always returns true for this message, so this never throws.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private StatusMessage buildMessage() {
        StatusMessage result = new StatusMessage(this);
        // Only fields set on the builder are copied, and their presence bits are rebuilt. The
        // result holds its own copies of these primitives, so later builder changes do not reach
        // it.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.valueOne = valueOne;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.valueTwo = valueTwo;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.flag = flag;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.count = count;
          to_bitField0_ |= 0x00000008;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      private StatusMessageBuilder setFieldValue(
          Descriptors.FieldDescriptor field, Object value) {
        return (StatusMessageBuilder) super.setField(field, value);
      }

      private StatusMessageBuilder clearFieldValue(
          Descriptors.FieldDescriptor field) {
        return (StatusMessageBuilder) super.clearField(field);
      }

      private StatusMessageBuilder clearOneofValue(
          Descriptors.OneofDescriptor oneof) {
        return (StatusMessageBuilder) super.clearOneof(oneof);
      }

      private StatusMessageBuilder setRepeatedFieldValue(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (StatusMessageBuilder) super.setRepeatedField(field, index, value);
      }

      private StatusMessageBuilder addRepeatedFieldValue(
          Descriptors.FieldDescriptor field, Object value) {
        return (StatusMessageBuilder) super.addRepeatedField(field, value);
      }

      private StatusMessageBuilder mergeMessage(Message other) {
        if (other instanceof StatusMessage) {
          return mergeValues((StatusMessage) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final StatusMessageBuilder mergeValues(StatusMessage other) {
        // The default instance has no fields and no unknown fields, so merging it would change
        // nothing.
        if (other == StatusMessage.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder. Unset fields in other never clear
        // anything here.
        if (other.hasValueOne()) {
          setValueOne(other.getValueOne());
        }
        if (other.hasValueTwo()) {
          setValueTwo(other.getValueTwo());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        mergeUnknownFieldSet(other.unknownFields);
        // Notifies any parent builder that this nested builder changed.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      private StatusMessageBuilder parseFromStream(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        StatusMessage parsedMessage = null;
        try {
          parsedMessage = StatusMessage.PARSER.parsePartialFrom(
              input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, fields read before the failure are still merged in the finally
          // block. After that, the underlying IOException is rethrown. The builder is then left
          // holding partial data.
          parsedMessage = (StatusMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeValues(parsedMessage);
          }
        }
        return this;
      }

      public final StatusMessageBuilder setValueOne(int value) {
        // The presence bit is set before the value, so even a zero value is marked present.
        bitField0_ |= 0x00000001;
        valueOne = value;
        onChanged();
        return this;
      }

      public final StatusMessageBuilder setValueTwo(int value) {
        bitField0_ |= 0x00000002;
        valueTwo = value;
        onChanged();
        return this;
      }

      public final StatusMessageBuilder setFlag(boolean value) {
        bitField0_ |= 0x00000004;
        flag = value;
        onChanged();
        return this;
      }

      public final StatusMessageBuilder setCount(int value) {
        bitField0_ |= 0x00000008;
        count = value;
        onChanged();
        return this;
      }

      private StatusMessageBuilder setUnknownFieldSet(UnknownFieldSet unknownFields) {
        return (StatusMessageBuilder) super.setUnknownFields(unknownFields);
      }

      private StatusMessageBuilder mergeUnknownFieldSet(UnknownFieldSet unknownFields) {
        return (StatusMessageBuilder) super.mergeUnknownFields(unknownFields);
      }

      public final StatusMessage getDefaultInstanceForType() {
        return StatusMessage.getDefaultInstance();
      }

      @Override
      public final StatusMessageBuilder addRepeatedField(Descriptors.FieldDescriptor p0, Object p1) {
        return addRepeatedFieldValue(p0,p1);
      }

      @Override
      public final StatusMessageBuilder mergeUnknownFields(UnknownFieldSet p0) {
        return mergeUnknownFieldSet(p0);
      }

      @Override
      public final StatusMessageBuilder clearField(com.google.protobuf.Descriptors.FieldDescriptor p0) {
        return clearFieldValue(p0);
      }

      @Override
      public final StatusMessageBuilder mergeFrom(CodedInputStream p0, ExtensionRegistryLite p1) throws IOException {
        return parseFromStream(p0,p1);
      }

      @Override
      public final StatusMessageBuilder mergeFrom(Message p0) {
        return mergeMessage(p0);
      }

      @Override
      public final StatusMessageBuilder clear() {
        return resetAll();
      }

      @Override
      public final StatusMessageBuilder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor p0) {
        return clearOneofValue(p0);
      }

      @Override
      public final StatusMessageBuilder setUnknownFields(UnknownFieldSet p0) {
        return setUnknownFieldSet(p0);
      }

      @Override
      public final StatusMessage buildPartial() {
        return buildMessage();
      }

      @Override
      public final StatusMessageBuilder setField(com.google.protobuf.Descriptors.FieldDescriptor p0, Object p1) {
        return setFieldValue(p0,p1);
      }

      @Override
      public final StatusMessageBuilder setRepeatedField(Descriptors.FieldDescriptor p0, int p1, Object p2) {
        return setRepeatedFieldValue(p0,p1,p2);
      }
    }
  }
}
