package unnamed;

import com.google.protobuf.AbstractMessage;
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
    private static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessors;

    private static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessors;

    private static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessors;

    private static final Descriptors.Descriptor coordinatesDescriptor;

    private static final GeneratedMessageV3.FieldAccessorTable coordinatesFieldAccessors;

    public static final class Coordinates extends GeneratedMessageV3 implements
            unnamed.NetlistOrBuilder {
        public static final Parser<Coordinates> PARSER;
        private static final Coordinates DEFAULT_INSTANCE;
        // 1 = initialized, 0 = not initialized, -1 = not yet checked
        private byte memoizedIsInitialized = -1;
        // bit 0x01: First set, 0x02: Second set, 0x04: Third set
        private int presenceBits;
        private int First;
        private int Second;
        private int Third;

        static {
            // The default instance has every field unset and presenceBits at 0.
            DEFAULT_INSTANCE = new Coordinates();
            PARSER = new AbstractParser<Coordinates>() {
                @Override
                public Coordinates parsePartialFrom(CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Coordinates(input, extensionRegistry);
                }
            };
        }

        private Coordinates(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Coordinates() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Coordinates(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();

            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder Unknown_Fieldsbuilder =
                    UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag;

                    tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input is used up, so the loop ends normally.
                        case 0:
                            done = true;
                            break;

                        default:
                            // Tags for other fields are kept in the unknown-field set rather than
                            // dropped. A false result means an end-group tag was seen, which also
                            // ends this message.
                            if (!parseUnknownField(input, Unknown_Fieldsbuilder, extensionRegistry, tag))
                                done = true;
                            break;

                        // The tag is the field number shifted left three bits, ORed with the wire
                        // type: field 1 as a varint gives (1 << 3) | 0 = 8, and fields 2 and 3
                        // give 16 and 24.
                        case 8: // field 1, varint
                            this.presenceBits |= 0x01;
                            // The value is read as unsigned 32-bit but stored in a Java int.
                            // Values above 2147483647 come back negative: 3000000000 reads as
                            // -1294967296.
                            this.First = input.readUInt32();
                            break;

                        case 16: // field 2, varint
                            this.presenceBits |= 0x02;
                            this.Second = input.readUInt32();
                            break;

                        case 24: // field 3, varint
                            this.presenceBits |= 0x04;
                            this.Third = input.readUInt32();
                            break;

                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The message is attached to the exception so a caller can still use the fields
                // read before the error; the builder's mergeFrom relies on this.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // This runs on failure as well, so a partial message still has a non-null
                // unknown-field set.
                this.unknownFields = Unknown_Fieldsbuilder.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PageListProto.coordinatesFieldAccessors.ensureFieldAccessorsInitialized(unnamed.PageListProto.Coordinates.class, unnamed.PageListProto.Coordinates.CoordinatesBuilder.class);
        }

        /**
         * @return Whether the First field is set.
         */
        public boolean hasFirst() {
            return (this.presenceBits & 0x01) != 0;
        }

        /**
         * @return The First.
         */
        public int getFirst() {
            return this.First;
        }

        /**
         * @return Whether the Second field is set.
         */
        public boolean hasSecond() {
            return (this.presenceBits & 0x02) != 0;
        }

        /**
         * @return The Second.
         */
        public int getSecond() {
            return this.Second;
        }

        /**
         * @return Whether the Third field is set.
         */
        public boolean hasThird() {
            return (this.presenceBits & 0x04) != 0;
        }

        /**
         * @return The Third.
         */
        public int getThird() {
            return this.Third;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // There are no required fields, so the check always passes and the result is cached.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Only fields whose presence bit is set are written, in field-number order. An
            // explicitly set 0 is still written, so it survives a round trip as "set".
            if ((this.presenceBits & 0x01) != 0) {
                output.writeUInt32(1, this.First);
            }

            if ((this.presenceBits & 0x02) != 0) {
                output.writeUInt32(2, this.Second);
            }

            if ((this.presenceBits & 0x04) != 0) {
                output.writeUInt32(3, this.Third);
            }

            // Unknown fields go after the known ones, so fields this class does not recognize are
            // re-emitted unchanged.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size is not yet computed; caching is sound because the message never
            // changes after construction.
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.presenceBits & 0x01) != 0) {
                // Size is tag plus varint: computeUInt32Size(1, 300) is 1 + 2 = 3 bytes. A
                // negative int counts as a large unsigned value.
                size += CodedOutputStream.computeUInt32Size(1, this.First);
            }

            if ((this.presenceBits & 0x02) != 0) {
                size += CodedOutputStream.computeUInt32Size(2, this.Second);
            }

            if ((this.presenceBits & 0x04) != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.Third);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Coordinates)) {
                // Objects of another type go to the base class comparison instead of the field
                // checks below.
                return super.equals(obj);
            }
            Coordinates other = (Coordinates) obj;

            // Presence is compared before value, so an unset field and a field set to 0 are never
            // equal.
            if (hasFirst() != other.hasFirst()) return false;
            if (hasFirst()) {
                if (getFirst() != other.getFirst()) return false;
            }
            if (hasSecond() != other.hasSecond()) return false;
            if (hasSecond()) {
                if (getSecond() != other.getSecond()) return false;
            }
            if (hasThird() != other.hasThird()) return false;
            if (hasThird()) {
                if (getThird() != other.getThird()) return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means the hash is not yet cached; a hash that really works out to 0 is recomputed
            // on every call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + PageListProto.coordinatesDescriptor.hashCode();
            if (hasFirst()) {
                // The field number is mixed in before the value, so the same value in different
                // fields hashes differently. Unset fields are skipped here just as in equals,
                // which keeps the two consistent.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getFirst();
            }
            if (hasSecond()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getSecond();
            }
            if (hasThird()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getThird();
            }
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Coordinates.CoordinatesBuilder createBuilder() {
            return DEFAULT_INSTANCE.makeBuilder();
        }

        private Coordinates.CoordinatesBuilder makeBuilder() {
            // The default instance has nothing to copy, so it gets an empty builder.
            if (this == DEFAULT_INSTANCE) {
                return new Coordinates.CoordinatesBuilder();
            } else {
                return new Coordinates.CoordinatesBuilder()
                        .mergeFromCoordinates(this);
            }
        }

        public static Coordinates getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected GeneratedMessageV3.Builder<?> newBuilderForType(BuilderParent parent) {
            return new Coordinates.CoordinatesBuilder(parent);
        }

        @Override
        public Parser<Coordinates> getParserForType() {
            return PARSER;
        }

        @Override
        public Coordinates getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Coordinates.CoordinatesBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.makeBuilder();
        }

        @Override
        public Coordinates.CoordinatesBuilder toBuilder() {
            return makeBuilder();
        }

        public static final class CoordinatesBuilder extends GeneratedMessageV3.Builder<Coordinates.CoordinatesBuilder> implements
                unnamed.NetlistOrBuilder {
            private int bitField0_;

            private int First;

            private int Second;

            private int Third;

            private CoordinatesBuilder() {
            }

            private CoordinatesBuilder(BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PageListProto.coordinatesFieldAccessors.ensureFieldAccessorsInitialized(unnamed.PageListProto.Coordinates.class, unnamed.PageListProto.Coordinates.CoordinatesBuilder.class);
            }

            @Override
            public Coordinates.CoordinatesBuilder clear() {
                super.clear();
                this.First = 0;
                // The presence bit is cleared along with the value; otherwise buildPartial would
                // copy the field as set.
                this.bitField0_ = (this.bitField0_ & ~0x01);
                this.Second = 0;
                this.bitField0_ = (this.bitField0_ & ~0x02);
                this.Third = 0;
                this.bitField0_ = (this.bitField0_ & ~0x04);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PageListProto.coordinatesDescriptor;
            }

            @Override
            public Coordinates getDefaultInstanceForType() {
                return Coordinates.getDefaultInstance();
            }

            @Override
            public Coordinates build() {
                Coordinates result = buildPartial();
                // With no required fields, isInitialized is always true and this never throws.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Coordinates buildPartial() {
                // Builder bits map one-to-one onto the message's presenceBits. A new field needs
                // the same mask in both places.
                Coordinates result = new Coordinates(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x01) != 0) {
                    result.First = this.First;
                    to_bitField0_ |= 0x01;
                }
                if ((from_bitField0_ & 0x02) != 0) {
                    result.Second = this.Second;
                    to_bitField0_ |= 0x02;
                }
                if ((from_bitField0_ & 0x04) != 0) {
                    result.Third = this.Third;
                    to_bitField0_ |= 0x04;
                }
                result.presenceBits = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Coordinates.CoordinatesBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Coordinates.CoordinatesBuilder) super.setField(field, value);
            }

            @Override
            public Coordinates.CoordinatesBuilder clearField(Descriptors.FieldDescriptor field) {
                return (Coordinates.CoordinatesBuilder) super.clearField(field);
            }

            @Override
            public Coordinates.CoordinatesBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Coordinates.CoordinatesBuilder) super.clearOneof(oneof);
            }

            @Override
            public Coordinates.CoordinatesBuilder setRepeatedField(Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Coordinates.CoordinatesBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Coordinates.CoordinatesBuilder addRepeatedField(Descriptors.FieldDescriptor field,
                    Object value) {
                return (Coordinates.CoordinatesBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public Coordinates.CoordinatesBuilder mergeFrom(Message other) {
                if (other instanceof Coordinates) {
                    return mergeFromCoordinates((Coordinates) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Coordinates.CoordinatesBuilder mergeFromCoordinates(Coordinates other) {
                // An identity check on the shared default instance skips the work; an equal but
                // separate empty message just goes through the checks with no effect.
                if (other == Coordinates.getDefaultInstance()) return this;
                // Only fields set in other overwrite this builder. Fields unset in other keep
                // their current builder values.
                if (other.hasFirst()) {
                    setFirst(other.getFirst());
                }
                if (other.hasSecond()) {
                    setSecond(other.getSecond());
                }
                if (other.hasThird()) {
                    setThird(other.getThird());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so the builder is always initialized.
                return true;
            }

            @Override
            public Coordinates.CoordinatesBuilder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Coordinates parsedMessage = null;
                try {
                    parsedMessage = Coordinates.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Fields parsed before the failure are merged in the finally block before the
                    // exception propagates. The builder is left holding them.
                    parsedMessage = (Coordinates) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromCoordinates(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * @param value The First to set.
             * @return This builder for chaining.
             */
            public Coordinates.CoordinatesBuilder setFirst(int value) {
                // Setting any value, 0 included, marks the field present.
                this.First = value;
                this.bitField0_ |= 0x01;
                onChanged();
                return this;
            }

            /**
             * @param value The Second to set.
             * @return This builder for chaining.
             */
            public Coordinates.CoordinatesBuilder setSecond(int value) {
                this.Second = value;
                this.bitField0_ |= 0x02;
                onChanged();
                return this;
            }

            /**
             * @param value The Third to set.
             * @return This builder for chaining.
             */
            public Coordinates.CoordinatesBuilder setThird(int value) {
                this.Third = value;
                this.bitField0_ |= 0x04;
                onChanged();
                return this;
            }

            @Override
            public final Coordinates.CoordinatesBuilder setUnknownFields(UnknownFieldSet Unknown_Fields) {
                return (Coordinates.CoordinatesBuilder) super.setUnknownFields(Unknown_Fields);
            }

            @Override
            public final Coordinates.CoordinatesBuilder mergeUnknownFields(UnknownFieldSet Unknown_Fields) {
                return (Coordinates.CoordinatesBuilder) super.mergeUnknownFields(Unknown_Fields);
            }
        }
    }
}
