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

public final class PageListProto {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable entryFieldAccessorTable;

    private static final GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;

    private static final GeneratedMessageV3.FieldAccessorTable bindingFieldAccessorTable;

    private static final Descriptors.Descriptor secondDescriptor;
    private static final Descriptors.Descriptor chunkInfoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable chunkInfoFieldAccessorTable;

    public static final class ChunkInfo extends
            GeneratedMessageV3 implements NetlistOrBuilder {
        /**
         * There is one presence bit per field, from 0x1 for field 1 up to 0x20 for field 6.
         * Presence is tracked apart from the value, so a field explicitly set to 0 or to an empty
         * byte string still counts as present and is serialized.
         */
        private int bitField0_;
        private int endReason_;

        private int startOffset_;

        private int length_;

        private ByteString payloadKey_;

        private ByteString payloadValue_;

        private ByteString payloadMeta_;

        private byte memoizedIsInitialized = -1;

        // Use ChunkInfo.newBuilder() to construct.
        private ChunkInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ChunkInfo() {
            // 1 is NoMoreData, which getEndReason() then reports while the field is unset.
            endReason_ = 1;
            payloadKey_ = ByteString.EMPTY;
            payloadValue_ = ByteString.EMPTY;
            payloadMeta_ = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ChunkInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (field << 3) | type. So 8,
                    // 16 and 24 are fields 1, 2 and 3 as varints, and 34, 42 and 50 are fields 4,
                    // 5 and 6 with type 2, a length-prefixed byte string.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.readEnum();
                            ChunkInfo.EndReason value = ChunkInfo.EndReason.fromNumber(rawValue);
                            if (value == null) {
                                // Unrecognised enum numbers are kept as unknown fields.
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                // Only a recognised number sets the presence bit. An unrecognised
                                // one leaves hasEndReason() false and is re-emitted from
                                // unknownFields under the same field 1.
                                this.bitField0_ |= 0x1;
                                this.endReason_ = rawValue;
                            }
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 0x2;
                            // A uint32 is read into a signed int, so values above 2^31 - 1 show up
                            // negative in Java. For example, 3000000000 reads as -1294967296, and
                            // writeUInt32 writes it back as the same unsigned number.
                            this.startOffset_ = input.readUInt32();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 0x4;
                            this.length_ = input.readUInt32();
                            break;
                        }
                        case 34: {
                            this.bitField0_ |= 0x8;
                            this.payloadKey_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            this.bitField0_ |= 0x10;
                            this.payloadValue_ = input.readBytes();
                            break;
                        }
                        case 50: {
                            this.bitField0_ |= 0x20;
                            this.payloadMeta_ = input.readBytes();
                            break;
                        }
                        default: {
                            // Fields with other numbers go into unknownFields so they are written
                            // back out unchanged. A false return marks an end-group tag, which
                            // also ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially read message is attached so a caller, such as the builder's
                // mergeFrom, can still use the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure, so even an aborted parse leaves
                // unknownFields built.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PageListProto.chunkInfoDescriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflection accessors are set up on first use and shared by the message and builder
            // classes.
            return PageListProto.chunkInfoFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChunkInfo.class, ChunkInfoBuilder.class);
        }

        public enum EndReason
                implements ProtocolMessageEnum {
            NoMoreData(1),
            InstTerm(2);

            public static final int NoMoreData_VALUE = 1;
            public static final int InstTerm_VALUE = 2;


            public final int getNumber() {
                return this.value;
            }

            public static EndReason fromNumber(int value) {
                return forNumber(value);
            }

            public static EndReason forNumber(int value) {
                switch (value) {
                    case 1:
                        return NoMoreData;
                    case 2:
                        return InstTerm;
                    default:
                        // Unknown numbers yield null, which callers treat as unrecognised rather
                        // than as an error.
                        return null;
                }
            }

            private static final Internal.EnumLiteMap<EndReason>
                    internalValueMap = new Internal.EnumLiteMap<EndReason>() {
                public final ChunkInfo.EndReason findValueByNumber(int number) {
                    return ChunkInfo.EndReason.forNumber(number);
                }
            };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // This uses ordinal(), so the order of the constants here must match the value
                // order in the enum descriptor.
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            private static Descriptors.EnumDescriptor
            getDescriptor() {
                // EndReason is the enum type at index 0 among those declared inside ChunkInfo.
                return ChunkInfo.getDescriptor().getEnumTypes().get(0);
            }

            private static final ChunkInfo.EndReason[] VALUES = values();

            private final int value;

            EndReason(int value) {
                this.value = value;
            }

        }

        public final boolean hasEndReason() {
            return (bitField0_ & 0x1) != 0;
        }

        public final ChunkInfo.EndReason getEndReason() {
            ChunkInfo.EndReason result = ChunkInfo.EndReason.fromNumber(endReason_);
            // Any stored number that does not match a constant falls back to NoMoreData, so
            // callers never receive null.
            return result == null ? ChunkInfo.EndReason.NoMoreData : result;
        }

        public final boolean hasStartOffset() {
            return (bitField0_ & 0x2) != 0;
        }

        public final int getStartOffset() {
            return startOffset_;
        }

        public final boolean hasLength() {
            return (bitField0_ & 0x4) != 0;
        }

        public final int getLength() {
            return length_;
        }

        public final boolean hasPayloadKey() {
            return (bitField0_ & 0x8) != 0;
        }

        public final ByteString getPayloadKey() {
            return payloadKey_;
        }

        public final boolean hasPayloadValue() {
            return (bitField0_ & 0x10) != 0;
        }

        public final ByteString getPayloadValue() {
            return payloadValue_;
        }

        public final boolean hasPayloadMeta() {
            return (bitField0_ & 0x20) != 0;
        }

        public final ByteString getPayloadMeta() {
            return payloadMeta_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the check always succeeds and is cached as 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field number and only when present. Unknown fields
            // always go last.
            if ((bitField0_ & 0x1) != 0) {
                output.writeEnum(1, endReason_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(2, startOffset_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(3, length_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeBytes(4, payloadKey_);
            }
            if ((bitField0_ & 0x10) != 0) {
                output.writeBytes(5, payloadValue_);
            }
            if ((bitField0_ & 0x20) != 0) {
                output.writeBytes(6, payloadMeta_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. Caching is valid because a built message does not change.
            // Each term here must match what writeTo emits, or callers that size a buffer first
            // will be wrong.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputStream
                        .computeEnumSize(1, endReason_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, startOffset_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, length_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputStream
                        .computeBytesSize(4, payloadKey_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputStream
                        .computeBytesSize(5, payloadValue_);
            }
            if ((bitField0_ & 0x20) != 0) {
                size += CodedOutputStream
                        .computeBytesSize(6, payloadMeta_);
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
            if (!(obj instanceof ChunkInfo)) {
                // Objects of any other type are handed to the superclass comparison.
                return super.equals(obj);
            }
            ChunkInfo other = (ChunkInfo) obj;

            // Presence is compared before value, so an unset field and one set to its default
            // value are not equal.
            if (hasEndReason() != other.hasEndReason()) return false;
            if (hasEndReason()) {
                if (endReason_ != other.endReason_) return false;
            }
            if (hasStartOffset() != other.hasStartOffset()) return false;
            if (hasStartOffset()) {
                if (getStartOffset()
                        != other.getStartOffset()) return false;
            }
            if (hasLength() != other.hasLength()) return false;
            if (hasLength()) {
                if (getLength()
                        != other.getLength()) return false;
            }
            if (hasPayloadKey() != other.hasPayloadKey()) return false;
            if (hasPayloadKey()) {
                if (!getPayloadKey()
                        .equals(other.getPayloadKey())) return false;
            }
            if (hasPayloadValue() != other.hasPayloadValue()) return false;
            if (hasPayloadValue()) {
                if (!getPayloadValue()
                        .equals(other.getPayloadValue())) return false;
            }
            if (hasPayloadMeta() != other.hasPayloadMeta()) return false;
            if (hasPayloadMeta()) {
                if (!getPayloadMeta()
                        .equals(other.getPayloadMeta())) return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public final int hashCode() {
            // 0 means not yet computed, so a message whose hash really is 0 is recomputed on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each present field mixes in its field number along with its value, so equal values
            // in different fields hash differently. Only present fields contribute, which keeps
            // this consistent with equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEndReason()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + endReason_;
            }
            if (hasStartOffset()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getStartOffset();
            }
            if (hasLength()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getLength();
            }
            if (hasPayloadKey()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getPayloadKey().hashCode();
            }
            if (hasPayloadValue()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getPayloadValue().hashCode();
            }
            if (hasPayloadMeta()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getPayloadMeta().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ChunkInfo.ChunkInfoBuilder newBuilder() {
            return DEFAULT_INSTANCE.makeBuilder();
        }

        private ChunkInfoBuilder makeBuilder() {
            // The default instance has nothing to copy, so it gets an empty builder instead of a
            // merge.
            return this == DEFAULT_INSTANCE ? new ChunkInfoBuilder() : new ChunkInfoBuilder().mergeChunkInfo(this);
        }

        public static ChunkInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ChunkInfo DEFAULT_INSTANCE = new ChunkInfo();

        public static final Parser<ChunkInfo> PARSER =
                new AbstractParser<ChunkInfo>() {
                    public final ChunkInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // This returns whatever was read, with no initialization check.
                        return new ChunkInfo(input, extensionRegistry);
                    }
                };

        @Override
        public final Parser<ChunkInfo> getParserForType() {
            return PARSER;
        }

        @Override
        protected final Message.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new ChunkInfoBuilder(parent);
        }

        @Override
        public final ChunkInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final ChunkInfoBuilder toBuilder() {
            return makeBuilder();
        }

        @Override
        public final ChunkInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class ChunkInfoBuilder extends
                GeneratedMessageV3.Builder<ChunkInfo.ChunkInfoBuilder> implements NetlistOrBuilder {
            private int bitField0_;

            private int endReason_ = 1;

            private int startOffset_;

            private int length_;

            private ByteString payloadKey_ = ByteString.EMPTY;

            private ByteString payloadValue_ = ByteString.EMPTY;

            private ByteString payloadMeta_ = ByteString.EMPTY;

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PageListProto.chunkInfoFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChunkInfo.class, ChunkInfoBuilder.class);
            }

            // Construct using ChunkInfo.newBuilder()
            private ChunkInfoBuilder() {
                boolean useBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            private ChunkInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                boolean useBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public final ChunkInfo.ChunkInfoBuilder clear() {
                super.clear();
                endReason_ = 1;
                bitField0_ = (bitField0_ & ~0x1);
                startOffset_ = 0;
                bitField0_ = (bitField0_ & ~0x2);
                length_ = 0;
                bitField0_ = (bitField0_ & ~0x4);
                payloadKey_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x8);
                payloadValue_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x10);
                payloadMeta_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x20);
                return this;
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return PageListProto.chunkInfoDescriptor;
            }

            @Override
            public final ChunkInfo getDefaultInstanceForType() {
                return ChunkInfo.getDefaultInstance();
            }

            @Override
            public final ChunkInfo build() {
                ChunkInfo result = buildPartial();
                // isInitialized() is always true for this message, so this branch never throws.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final ChunkInfo buildPartial() {
                // This constructor skips the no-arg defaults, so endReason_ and the three byte
                // strings are copied below unconditionally to keep them at 1 and non-null.
                // Presence travels only through to_bitField0_.
                ChunkInfo result = new ChunkInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                result.endReason_ = endReason_;
                // An int field that was never set keeps the Java default 0 in the result.
                if ((from_bitField0_ & 0x2) != 0) {
                    result.startOffset_ = startOffset_;
                    to_bitField0_ |= 0x2;
                }
                if ((from_bitField0_ & 0x4) != 0) {
                    result.length_ = length_;
                    to_bitField0_ |= 0x4;
                }
                if ((from_bitField0_ & 0x8) != 0) {
                    to_bitField0_ |= 0x8;
                }
                result.payloadKey_ = payloadKey_;
                if ((from_bitField0_ & 0x10) != 0) {
                    to_bitField0_ |= 0x10;
                }
                result.payloadValue_ = payloadValue_;
                if ((from_bitField0_ & 0x20) != 0) {
                    to_bitField0_ |= 0x20;
                }
                result.payloadMeta_ = payloadMeta_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public final ChunkInfoBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (ChunkInfoBuilder) super.setField(field, value);
            }

            @Override
            public final ChunkInfoBuilder clearField(
                    Descriptors.FieldDescriptor field) {
                return (ChunkInfoBuilder) super.clearField(field);
            }

            @Override
            public final ChunkInfoBuilder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (ChunkInfoBuilder) super.clearOneof(oneof);
            }

            @Override
            public final ChunkInfoBuilder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index, Object value) {
                return (ChunkInfoBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final ChunkInfoBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (ChunkInfoBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public final ChunkInfoBuilder mergeFrom(Message other) {
                // Messages of other types are merged field by field through the superclass's
                // descriptor-based path.
                if (other instanceof ChunkInfo) {
                    return mergeChunkInfo((ChunkInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final ChunkInfoBuilder mergeChunkInfo(ChunkInfo other) {
                // The default instance has no fields set, so merging it would change nothing.
                if (other == ChunkInfo.getDefaultInstance()) return this;
                // Only fields present in other overwrite this builder, and absent ones keep their
                // current values. Unknown fields are merged, not replaced.
                if (other.hasEndReason()) {
                    setEndReason(other.getEndReason());
                }
                if (other.hasStartOffset()) {
                    setStartOffset(other.getStartOffset());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                if (other.hasPayloadKey()) {
                    setPayloadKey(other.getPayloadKey());
                }
                if (other.hasPayloadValue()) {
                    setPayloadValue(other.getPayloadValue());
                }
                if (other.hasPayloadMeta()) {
                    setPayloadMeta(other.getPayloadMeta());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final ChunkInfoBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChunkInfo parsedMessage = null;
                try {
                    parsedMessage = ChunkInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error, the fields read so far are still merged in the finally
                    // block before the exception propagates.
                    parsedMessage = (ChunkInfo) e.getUnfinishedMessage();
                    // The exception is unwrapped before rethrowing, so a failure from the
                    // underlying stream surfaces as an IOException rather than the protobuf
                    // wrapper.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeChunkInfo(parsedMessage);
                    }
                }
                return this;
            }

            public ChunkInfoBuilder setEndReason(ChunkInfo.EndReason value) {
                // Null is rejected. The enum is stored as its wire number, so endReason_ holds the
                // same kind of value that parsing produces.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x1;
                endReason_ = value.getNumber();
                onChanged();
                return this;
            }

            public ChunkInfoBuilder setStartOffset(int value) {
                bitField0_ |= 0x2;
                startOffset_ = value;
                onChanged();
                return this;
            }

            public ChunkInfoBuilder setLength(int value) {
                bitField0_ |= 0x4;
                length_ = value;
                onChanged();
                return this;
            }

            public ChunkInfoBuilder setPayloadKey(ByteString value) {
                // Null is rejected so payloadKey_ is never null. The payload value and meta
                // setters follow the same rule.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x8;
                payloadKey_ = value;
                onChanged();
                return this;
            }

            private ChunkInfoBuilder setPayloadValue(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x10;
                payloadValue_ = value;
                onChanged();
                return this;
            }

            private ChunkInfoBuilder setPayloadMeta(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x20;
                payloadMeta_ = value;
                onChanged();
                return this;
            }

            @Override
            public final ChunkInfo.ChunkInfoBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (ChunkInfo.ChunkInfoBuilder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final ChunkInfo.ChunkInfoBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (ChunkInfo.ChunkInfoBuilder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
