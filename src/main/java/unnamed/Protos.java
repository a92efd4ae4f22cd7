/*
 * Defines a protocol-buffer message with five optional fields (an end-reason enum, two unsigned
 * 32-bit integers, a boolean and a byte string), together with its builder, parser and descriptor
 * wiring. Bytes are decoded by the stream constructor, which the shared PARSER calls. Each field
 * it reads sets one bit in bitField0_, and writeTo, getSerializedSize, equals and hashCode check
 * those bits, so only present fields are written, sized, compared or hashed. The builder keeps its
 * own values and presence bits and copies them into a new message in buildPartialMessage.
 * Descriptor and accessor-table lookups go through static fields that a static block fills from
 * the schema held by PageListProto.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Protos {

  public static final class Packet extends GeneratedMessageV3 implements
      NetlistOrBuilder {

    private Packet(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Used for the default instance and as the first step of the stream constructor, so any field
     * not read from input keeps reason_ at 1 (NoMoreData) and payload_ empty.
     */
    private Packet() {
      reason_ = 1;
      payload_ = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    private Packet(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is not used by this message's own fields, but a null one is rejected before
      // any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop. Each other tag is the field
          // number shifted left by three, combined with the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField stores unrecognised tags in the local builder and returns false
              // on an end-group tag, which also stops reading.
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
            case 8: {
              int rawValue = input.readEnum();
              Packet.EndReason value = Packet.EndReason.valueOf(rawValue);
              // Unknown enum numbers are kept as unknown fields
              if (value == null) {
                // In this branch the presence bit stays clear, so hasReason is false and getReason
                // still reports NoMoreData, while the raw number survives a re-serialisation.
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                reason_ = rawValue;
              }
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // readUInt32 returns the raw 32 bits as a Java int, so a wire value above 2147483647
              // shows up here as negative.
              limit_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              size_ = input.readUInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              enabled_ = input.readBool();
              break;
            }
            // Tag 42 is field 5 with length-delimited wire type: 5 << 3 | 2 = 42.
            case 42: {
              bitField0_ |= 0x00000010;
              payload_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets a caller such as the builder's mergeFromStream
        // keep whatever was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even an unfinished message carries the unknown
        // fields collected so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return Protos.clockPortPartitionDescriptor;
    }

    @Override
    protected final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      // The superclass uses this table for reflective getField and setField calls. The table binds
      // its accessors on the first call.
      return Protos.clockPortPartitionAccessors
          .ensureFieldAccessorsInitialized(
              Packet.class, Builder.class);
    }

    /**
     * Wire numbers 1 and 2 map to the two constants. Any other number has no constant and is
     * handled by callers as unknown.
     */
    public enum EndReason
        implements ProtocolMessageEnum {
      NoMoreData(1),
      InstTerm(2);

      public static final int NoMoreData_VALUE = 1;
      public static final int InstTerm_VALUE = 2;

      @Override
      public final int getNumber() {
        return value;
      }

      public static EndReason valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number other than 1 or 2. The parser and getReason both rely on that
       * null to detect unknown values.
       */
      public static EndReason forNumber(int value) {
        switch (value) {
          case 1: return NoMoreData;
          case 2: return InstTerm;
          default: return null;
        }
      }

      private static final Internal.EnumLiteMap<
          EndReason> internalValueMap =
            new Internal.EnumLiteMap<EndReason>() {
              public EndReason findValueByNumber(int number) {
                return EndReason.forNumber(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
        // Indexes the schema's value list by ordinal, so the declaration order here must match the
        // order of values in the schema.
        return getDescriptor().getValues().get(ordinal());
      }
      @Override
      public final Descriptors.EnumDescriptor
      getDescriptorForType() {
        return getDescriptor();
      }
      private static Descriptors.EnumDescriptor
      getDescriptor() {
        // Takes the first enum type declared inside the Packet message.
        return Packet.getDescriptor().getEnumTypes().get(0);
      }

      private static final EndReason[] VALUES = values();

      private final int value;

      private EndReason(int value) {
        this.value = value;
      }
    }

    /**
     * Presence bits: 0x01 reason, 0x02 limit, 0x04 size, 0x08 enabled, 0x10 payload. A value field
     * is meaningful to serialisation and equality only while its bit is set.
     */
    private int bitField0_;
    private int reason_;
    public final boolean hasReason() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * If reason_ holds a number with no constant, the getter falls back to NoMoreData rather than
     * returning null.
     */
    public final EndReason getReason() {
      EndReason result = EndReason.valueOf(reason_);
      return result == null ? EndReason.NoMoreData : result;
    }

    private int limit_;
    public final boolean hasLimit() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public final int getLimit() {
      return limit_;
    }

    private int size_;
    public final boolean hasSize() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public final int getSize() {
      return size_;
    }

    private boolean enabled_;
    public final boolean hasEnabled() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public final boolean getEnabled() {
      return enabled_;
    }

    private ByteString payload_;
    public final boolean hasPayload() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public final ByteString getPayload() {
      return payload_;
    }

    /**
     * -1 means not yet computed. With no required fields the check finds nothing to reject, so
     * isInitialized returns true on every call.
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

    /**
     * Fields are written in ascending field number, each only if its bit is set, followed by any
     * unknown fields kept from parsing.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeEnum(1, reason_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeUInt32(2, limit_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, size_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeBool(4, enabled_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeBytes(5, payload_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call. The message does not change after construction, so
     * the cached total stays valid. For example, a set limit of 300 adds 1 tag byte plus 2 varint
     * bytes, so 3.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeEnumSize(1, reason_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeUInt32Size(2, limit_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
          .computeUInt32Size(3, size_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += CodedOutputStream
          .computeBoolSize(4, enabled_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += CodedOutputStream
          .computeBytesSize(5, payload_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * A non-Packet argument is handed to the superclass comparison. Two Packets are equal only if
     * the same fields are present with equal values and their unknown fields match.
     */
    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Packet)) {
        return super.equals(obj);
      }
      Packet other = (Packet) obj;

      if (hasReason() != other.hasReason()) return false;
      if (hasReason()) {
        // Compares the stored numbers rather than getReason, so two different unknown numbers do
        // not compare equal.
        if (reason_ != other.reason_) return false;
      }
      if (hasLimit() != other.hasLimit()) return false;
      if (hasLimit()) {
        if (getLimit()
            != other.getLimit()) return false;
      }
      if (hasSize() != other.hasSize()) return false;
      if (hasSize()) {
        if (getSize()
            != other.getSize()) return false;
      }
      if (hasEnabled() != other.hasEnabled()) return false;
      if (hasEnabled()) {
        if (getEnabled()
            != other.getEnabled()) return false;
      }
      if (hasPayload() != other.hasPayload()) return false;
      if (hasPayload()) {
        if (!getPayload()
            .equals(other.getPayload())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // Zero marks "not yet computed", so a hash that happens to work out to 0 is recalculated on
      // each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Each present field mixes in its field number and then its value, so the same value in
      // different fields yields different hashes.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasReason()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + reason_;
      }
      if (hasLimit()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getLimit();
      }
      if (hasSize()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getSize();
      }
      if (hasEnabled()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal.hashBoolean(
            getEnabled());
      }
      if (hasPayload()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getPayload().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Builder newBuilderForType() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The default instance gets a fresh builder directly. Any other message is copied into the new
     * builder through mergeFrom.
     */
    private Builder createBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final Builder toBuilder() {
      return createBuilder();
    }

    /**
     * Used when this message is edited as a nested builder; the parent is notified of changes
     * through the superclass.
     */
    @Override
    protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

  /**
   * Mutable counterpart of Packet. Setters set the matching presence bit and call onChanged, so
   * any parent builder is told about the edit.
   */
  public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
      NetlistOrBuilder {

    private int bitField0_;
    /**
     * Starts at 1 to match the message's default reason.
     */
    private int reason_ = 1;
    private int limit_;
    private int size_;
    private boolean enabled_;
    private ByteString payload_ = ByteString.EMPTY;

    @Override
    protected final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return Protos.clockPortPartitionAccessors
          .ensureFieldAccessorsInitialized(
              Packet.class, Builder.class);
    }

    private Builder() {
      boolean forceBuilders = Packet.alwaysUseFieldBuilders;
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      boolean forceBuilders = Packet.alwaysUseFieldBuilders;
    }

    /**
     * Each value goes back to the message default and its presence bit is cleared, so a cleared
     * builder builds a message equal to the default instance.
     */
    @Override
    public final Builder clear() {
      super.clear();
      reason_ = 1;
      bitField0_ = (bitField0_ & ~0x00000001);
      limit_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      size_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      enabled_ = false;
      bitField0_ = (bitField0_ & ~0x00000008);
      payload_ = ByteString.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
      return Protos.clockPortPartitionDescriptor;
    }

    /**
     * Packet.isInitialized returns true on each call, so build yields the same result as
     * buildPartial.
     */
    @Override
    public final Packet build() {
      Packet result = buildPartialMessage();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    // The reason and payload are copied whether or not they are set
    private Packet buildPartialMessage() {
      // The superclass constructor takes the builder's unknown fields into the new message.
      Packet result = new Packet(this);
      // The builder's bits are translated one by one into a fresh mask, so only bits for the five
      // known fields reach the message.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ = 0x00000001;
      }
      result.reason_ = reason_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.limit_ = limit_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.size_ = size_;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.enabled_ = enabled_;
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        to_bitField0_ |= 0x00000010;
      }
      result.payload_ = payload_;
      result.bitField0_ = to_bitField0_;
      // Tells the superclass that a message was built from this builder.
      onBuilt();
      return result;
    }

    private Builder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    private Builder clearFieldValue(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    private Builder clearOneofValue(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    private Builder setRepeatedFieldValue(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    private Builder addRepeatedFieldValue(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * A Packet is merged field by field. Any other message type goes through the superclass's
     * descriptor-driven merge.
     */
    private Builder mergeFromMessage(Message other) {
      if (other instanceof Packet) {
        return mergeFrom((Packet) other);
      }
      super.mergeFrom(other);
      return this;
    }

    /**
     * Only fields present in other overwrite this builder. For example, a builder with limit 5
     * merged with a message that has only size 7 ends with limit 5 and size 7.
     */
    public final Builder mergeFrom(Packet other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == Packet.getDefaultInstance()) {
        return this;
      }
      if (other.hasReason()) {
        setReason(other.getReason());
      }
      if (other.hasLimit()) {
        setLimit(other.getLimit());
      }
      if (other.hasSize()) {
        setSize(other.getSize());
      }
      if (other.hasEnabled()) {
        setEnabled(other.getEnabled());
      }
      if (other.hasPayload()) {
        setPayload(other.getPayload());
      }
      // Unknown fields are combined with the builder's existing ones rather than replacing them.
      mergeUnknownFieldSet(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message first and then merges it. On a parse error the finally block still
     * merges the partial message before the underlying IOException is rethrown, so fields read
     * before the error end up in this builder.
     */
    private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Packet parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Packet) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * A null reason is rejected. Only the enum's number is stored, so the builder never holds an
     * unknown reason set through this method.
     */
    public final Builder setReason(EndReason value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      reason_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * Any int is accepted. A negative value is written as its unsigned 32-bit pattern, which takes
     * five varint bytes.
     */
    public final Builder setLimit(int value) {
      bitField0_ |= 0x00000002;
      limit_ = value;
      onChanged();
      return this;
    }

    public final Builder setSize(int value) {
      bitField0_ |= 0x00000004;
      size_ = value;
      onChanged();
      return this;
    }

    public final Builder setEnabled(boolean value) {
      bitField0_ |= 0x00000008;
      enabled_ = value;
      onChanged();
      return this;
    }

    /**
     * A null payload is rejected; an empty ByteString is allowed and still marks the field as
     * present.
     */
    public final Builder setPayload(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      payload_ = value;
      onChanged();
      return this;
    }

    private Builder setUnknownFieldSet(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    private Builder mergeUnknownFieldSet(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final Packet getDefaultInstanceForType() {
      return Packet.getDefaultInstance();
    }

    /**
     * This override and the ones after it each forward to a private helper that calls the matching
     * superclass method, so behaviour is the library's default.
     */
    @Override
    public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return addRepeatedFieldValue(field, value);
    }

    @Override
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return mergeUnknownFieldSet(unknownFields);
    }

    @Override
    public final Builder clearField(Descriptors.FieldDescriptor field) {
      return clearFieldValue(field);
    }

    @Override
    public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final Builder mergeFrom(Message other) {
      return mergeFromMessage(other);
    }

    @Override
    public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return clearOneofValue(oneof);
    }

    @Override
    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return setUnknownFieldSet(unknownFields);
    }

    @Override
    public final Packet buildPartial() {
      return buildPartialMessage();
    }

    @Override
    public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return setFieldValue(field, value);
    }

    @Override
    public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return setRepeatedFieldValue(field, index, value);
    }
  }

  /**
   * Shared by newBuilder, mergeFrom's early return and getDefaultInstanceForType.
   */
  public static Packet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Packet DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every presence bit is clear, reason_ is 1 and
    // payload_ is empty.
    DEFAULT_INSTANCE = new Packet();
  }

  /**
   * parsePartialFrom skips the initialization check. AbstractParser's parseFrom methods call it
   * and then apply that check.
   */
  public static final Parser<Packet>
      PARSER = new AbstractParser<Packet>() {

      @Override
      public Packet parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Packet(input, extensionRegistry);
      }
    };

  @Override
  public final Parser<Packet> getParserForType() {
    return PARSER;
  }

  @Override
  public final Packet getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
  /**
   * Shared by Packet and Builder for descriptor and reflection lookups. Both are set in the static
   * block below.
   */
  private static final Descriptors.Descriptor
    clockPortPartitionDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      clockPortPartitionAccessors;
  private static Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Message 6 of the schema that PageListProto holds.
    fileDescriptor = PageListProto.getDescriptor();
    // The index picks a message type by its position in the file descriptor's list, so it depends
    // on the order of messages in that schema.
    clockPortPartitionDescriptor =
            fileDescriptor.getMessageTypes().get(6);
    // The names are resolved to accessor methods only when ensureFieldAccessorsInitialized first
    // runs, not at class load.
    clockPortPartitionAccessors = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            clockPortPartitionDescriptor,
            new java.lang.String[] { "Type", "InstNameId", "LibCellNameId", "Status", "InstTermName", });
  }

}
