package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PageListProto {
    private static final GeneratedMessageV3.FieldAccessorTable entryFieldAccessors;
    private static final GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;
    private static final Descriptors.Descriptor pulsedLatchDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable pulsedLatchAccessors;

    /**
     * This message has two optional uint32 fields: offset (field 1) and length (field 2). It is
     * built through Builder or PARSER and is not changed after it is built.
     */
    public static final class Range extends
            GeneratedMessageV3
            implements ProtoMessageOrBuilder {
        private static final Range DEFAULT_INSTANCE = new Range();
        public static final Parser<Range> PARSER =
                new AbstractParser<Range>() {
                    @Override
                    public Range parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
                    {
                        return new Range(input, extensionRegistry, (byte) 0);
                    }
                };
        private int bitField0;
        private int offset_;
        private int length_;
        private byte memoizedIsInitialized = -1;

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // Use Range.newBuilder() to construct.
        private Range(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Range() {
        }

        private Range(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            this();

            // A null registry is rejected here, before any input is read.
            if (extensionRegistry == null) throw new NullPointerException();

            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();

                    // Java matches switch cases by value, so the default listed first still only
                    // takes tags other than 0, 8 and 16. A tag is (field number << 3) | wire type,
                    // so 8 is field 1 as a varint and 16 is field 2 as a varint. A tag of 0 means
                    // the input has ended.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any other field is kept in unknownFields so that writeTo emits it
                            // again. A false return ends this message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // The presence bit is set even when the value read is 0. hasOffset,
                            // writeTo, equals and hashCode all rely on this bit rather than on the
                            // value.
                            bitField0 |= 0x00000001;
                            // All 32 bits are stored in an int, so a value above Integer.MAX_VALUE
                            // reads back as a negative number.
                            offset_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            length_ = input.readUInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is attached to the exception so that mergeFromStream can
                // still merge the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // This runs on failure too, so the unfinished message attached to the exception
                // also has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return pulsedLatchAccessors.ensureFieldAccessorsInitialized(
                    Range.class, Builder.class);
        }

        public final boolean hasOffset() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public final int getOffset() {
            return offset_;
        }

        public final boolean hasLength() {
            return ((bitField0 & 0x00000002) != 0);
        }

        public final int getLength() {
            return length_;
        }

        public final boolean isInitialized() {
            // The memo holds -1 for not yet checked, 1 for yes and 0 for no. Range has no required
            // fields, so the answer is always true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException
        {
            // Only present fields are written, in field-number order, followed by the unknown
            // fields. getSerializedSize must count exactly the same bytes.
            if (((bitField0 & 0x00000001) != 0)) {
                output.writeUInt32(1, offset_);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                output.writeUInt32(2, length_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // A value of -1 means the size has not been computed yet. Caching it holds because the
            // message does not change after it is built.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                // The size is one tag byte plus the varint bytes of the value. For example, offset
                // 5 takes 1+1=2 bytes and offset 300 takes 1+2=3 bytes.
                size += CodedOutputStream
                        .computeUInt32Size(1, offset_);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeUInt32Size(2, length_);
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
            if (!(obj instanceof Range)) {
                return super.equals(obj);
            }
            Range other = (Range) obj;

            // Presence is compared before value, so an offset set to 0 is not equal to an offset
            // that was never set.
            if (hasOffset() != other.hasOffset()) return false;
            if (hasOffset()) {
                if (getOffset()
                        != other.getOffset()) return false;
            }
            if (hasLength() != other.hasLength()) return false;
            if (hasLength()) {
                if (getLength()
                        != other.getLength()) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A value of 0 means the hash has not been computed yet. A hash that really comes out
            // as 0 is computed again on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor keeps a Range apart from other message types with the same
            // values. Each field number is mixed in before its value, so offset=3 and length=3
            // hash differently.
            hash = (19 * hash) + pulsedLatchDescriptor.hashCode();
            if (hasOffset()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getOffset();
            }
            if (hasLength()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getLength();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        // The default instance gets an empty builder; any other instance is copied into it.
        private Builder createBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder((byte) 0);
            }
            return new Builder((byte) 0).mergeFrom(this);
        }

        public static Range getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Parser<Range> getParserForType() {
            return PARSER;
        }

        @Override
        public final Range getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final Builder newBuilderForType() {
            // This always starts from an empty builder, whereas toBuilder copies the current
            // message.
            return DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        public final Builder toBuilder() {
            return createBuilder();
        }

        // The byte argument only gives these constructors a signature of their own.
        Range(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte ignored)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        Range(GeneratedMessageV3.Builder builder, byte ignored) {
            this(builder);
        }

        /**
         * This builder tracks the same presence bits as Range, and buildRange copies them into the
         * new message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements ProtoMessageOrBuilder {
            private int bitField0;
            private int offset_;
            private int length_;

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return pulsedLatchAccessors.ensureFieldAccessorsInitialized(
                        Range.class, Builder.class);
            }

            // Construct using Range.newBuilder()
            private Builder() {
                boolean alwaysUseFieldBuilders = Range.alwaysUseFieldBuilders;
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                boolean alwaysUseFieldBuilders = Range.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clear() {
                super.clear();
                // Both the value and its presence bit are reset, so hasOffset and hasLength are
                // false again afterwards.
                offset_ = 0;
                bitField0 = (bitField0 & ~0x00000001);
                length_ = 0;
                bitField0 = (bitField0 & ~0x00000002);
                return this;
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return pulsedLatchDescriptor;
            }

            public final Range getDefaultInstanceForType() {
                return Range.getDefaultInstance();
            }

            @Override
            public final Range build() {
                Range result = buildRange();
                // The shown isInitialized always returns true, so this check never throws for
                // Range.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private Range buildRange() {
                // Only fields whose presence bit is set are copied, and unset fields stay 0. Since
                // the values are ints, later setter calls on the builder do not affect the
                // returned message.
                Range result = new Range(this, (byte) 0);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 0x00000001) != 0)) {
                    result.offset_ = offset_;
                    to_bitField0 |= 0x00000001;
                }
                if (((from_bitField0 & 0x00000002) != 0)) {
                    result.length_ = length_;
                    to_bitField0 |= 0x00000002;
                }
                result.bitField0 = to_bitField0;
                onBuilt();
                return result;
            }

            private Builder setFieldValue(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            private Builder clearFieldValue(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            private Builder clearOneofValue(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private Builder setRepeatedFieldValue(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private Builder addRepeatedFieldValue(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            private Builder mergeFromMessage(Message other) {
                if (other instanceof Range) {
                    return mergeFrom((Range)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final Builder mergeFrom(Range other) {
                // Merging the default instance would change nothing, so returning early also skips
                // onChanged.
                if (other == Range.getDefaultInstance()) return this;
                // Only the fields present in other overwrite this builder. Unknown fields are
                // merged in, not replaced.
                if (other.hasOffset()) {
                    setOffset(other.getOffset());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                mergeUnknownFieldSet(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                Range parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the fields read so far are still merged by the finally
                    // block before the exception leaves this method.
                    parsedMessage = (Range) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public final Builder setOffset(int value) {
                // Setting 0 still marks the field as present, so writeTo will emit it.
                bitField0 |= 0x00000001;
                offset_ = value;
                onChanged();
                return this;
            }

            public final Builder setLength(int value) {
                bitField0 |= 0x00000002;
                length_ = value;
                onChanged();
                return this;
            }

            private Builder replaceUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private Builder mergeUnknownFieldSet(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return mergeUnknownFieldSet(unknownFields);
            }

            @Override
            public final Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return clearFieldValue(field);
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                return mergeFromMessage(other);
            }

            @Override
            public final Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return clearOneofValue(oneof);
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return replaceUnknownFields(unknownFields);
            }

            @Override
            public final Range buildPartial() {
                return buildRange();
            }

            @Override
            public final Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public final Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return setRepeatedFieldValue(field, index, value);
            }

            // The byte argument only gives these constructors a signature of their own.
            Builder(byte ignored) {
                this();
            }

            Builder(GeneratedMessageV3.BuilderParent parent, byte ignored) {
                this(parent);
            }
        }
    }
}
