/*
 * Defines Instruction, a protocol-buffers message with an enum kind, three unsigned 32-bit
 * arguments and a byte payload, along with its builder and its Kind enum. A static block resolves
 * the message descriptor from PageListProto's file descriptor and pairs it with a field accessor
 * table that the message and the builder share. Messages come either from PARSER, which runs the
 * stream-reading constructor, or from InstructionBuilder, whose buildPartialImpl copies values and
 * presence bits into a new instance. Each field has a presence bit in bitField0, and writeTo,
 * getSerializedSize, equals, hashCode and mergeInstance only consider fields whose bit is set.
 */
package unnamed;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holds the descriptor state as static fields. Instruction reads dedicatedRoutePartitionDescriptor
 * from here, so the first descriptor or accessor lookup on Instruction forces this class's static
 * block to run before it.
 */
public final class ProtoMessages {


    private static final Descriptors.Descriptor dedicatedRoutePartitionDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            dedicatedRoutePartitionAccessors;
    private static  Descriptors.FileDescriptor fileDescriptor;
    static {
        // Message 5 of the schema that PageListProto holds.
        fileDescriptor = PageListProto.getDescriptor();
        // The index is positional: it selects the sixth message type in declaration order, so
        // reordering the schema's messages would bind Instruction to a different descriptor.
        dedicatedRoutePartitionDescriptor =
                fileDescriptor.getMessageTypes().get(5);
        // The table is created with only property names here. ensureFieldAccessorsInitialized
        // later binds it to the Instruction and InstructionBuilder classes when accessors are
        // first needed.
        dedicatedRoutePartitionAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                dedicatedRoutePartitionDescriptor,
                new java.lang.String[] { "Type", "InstNameId", "LibCellNameId", "Status", "InstTermName", });
    }

    public static final class Instruction extends
            GeneratedMessageV3 implements NetlistOrBuilder {

        /**
         * Reached only through the package-private wrapper that buildPartialImpl calls. Fields
         * keep Java defaults (kind 0, payload null) until the builder copies its own values in.
         */
        private Instruction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the values reported for unset fields: kind 1 (NoMoreData) and an empty payload.
         * DEFAULT_INSTANCE and the stream constructor both start from here.
         */
        private Instruction() {
            kind = 1;
            payload = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields until end of input, setting a presence bit for each one read. A repeated
         * tag overwrites the earlier value, so the last occurrence wins.
         */
        private Instruction(CodedInputStream cis,
                            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects tags this message does not know, plus enum numbers Kind does not recognise,
            // so that writeTo can emit them again.
            UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while(!done) {
                    // readTag returns 0 at end of input, which ends the loop through case 0.
                    int tag = cis.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField stores the field and returns true, or returns
                            // false on an end-group tag, which also stops reading.
                            if (!parseUnknownField(cis, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is field number shifted left by 3, OR wire type: 8 is field 1 as a
                        // varint.
                        case 8: {
                            int rawValue = cis.readEnum();
                            Kind value = Kind.forNumber(rawValue);
                            if (value == null) {
                                // An unrecognised number, for example 7, is kept as unknown varint
                                // field 1 and leaves hasKind false, so the value still round-trips
                                // through writeTo.
                                unknownFieldsBuilder.mergeVarintField(1,rawValue);
                            } else {
                                this.bitField0 |= 1;
                                this.kind = rawValue;
                            }
                            break;
                        }
                        // Tags 16, 24 and 32 are fields 2, 3 and 4, each a varint.
                        case 16: {
                            this.bitField0 |= 2;
                            this.arg1 = cis.readUInt32();
                            break;
                        }
                        case 24: {
                            this.bitField0 |= 4;
                            this.arg2 = cis.readUInt32();
                            break;
                        }
                        case 32: {
                            this.bitField0 |= 8;
                            this.arg3 = cis.readUInt32();
                            break;
                        }
                        // 42 is field 5 (5 << 3 = 40) with wire type 2, length-delimited.
                        case 42: {
                            this.bitField0 |= 16;
                            this.payload = cis.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The exception carries this partly filled message, which lets mergeFromStream
                // keep whatever fields were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure, so even an unfinished message has its
                // unknown fields set.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }

        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProtoMessages.dedicatedRoutePartitionDescriptor;
        }

        protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return dedicatedRoutePartitionAccessors
                    .ensureFieldAccessorsInitialized(Instruction.class, InstructionBuilder.class);
        }

        /**
         * Presence bits: 1 kind, 2 arg1, 4 arg2, 8 arg3, 16 payload.
         */
        private int bitField0;
        private int kind;

        public final boolean hasKind() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * A stored number that Kind does not map reads back as NoMoreData. The stream constructor
         * only stores recognised numbers, and builders store them from a Kind value.
         */
        public final Kind getKind() {
            Kind result = Kind.forNumber(kind);
            return result == null ? Kind.NoMoreData : result;
        }

        private int arg1;

        public final boolean hasArg1() {
            return (this.bitField0 & 2) != 0;
        }


            public final int getArg1() {
                return arg1;
            }


        private int arg2;

        public final boolean hasArg2() {
            return (this.bitField0 & 4) != 0;
        }

        public final int getArg2() {
            return arg2;
        }


        private int arg3;

        public final boolean hasArg3() {
            return (this.bitField0 & 8) != 0;
        }


            public final int getArg3() {
                return arg3;
            }


        private ByteString payload;

        public final boolean hasPayload() {
            return (this.bitField0 & 16) != 0;
        }

        public final ByteString getPayload() {
            return this.payload;
        }

        /**
         * -1 means not yet computed and 1 means initialized. The message has no required fields,
         * so the first call caches 1.
         */
        private byte memoizedIsInitialized = -1;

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
         * Writes fields in field-number order and skips any whose bit is clear. A field that was
         * explicitly set to its default is still written.
         */
        public final void writeTo(CodedOutputStream cos) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                cos.writeEnum(1, this.kind);
            }

            if ((this.bitField0 & 2) != 0) {
                cos.writeUInt32(2, this.arg1);
            }

            if ((this.bitField0 & 4) != 0) {
                cos.writeUInt32(3, this.arg2);
            }

            if ((this.bitField0 & 8) != 0) {
                cos.writeUInt32(4, this.arg3);
            }

            if ((this.bitField0 & 16) != 0) {
                cos.writeBytes(5, this.payload);
            }

            // Unknown fields are always appended after the known ones, whatever their position in
            // the input.
            this.unknownFields.writeTo(cos);
        }

        /**
         * Cached in memoizedSize, where -1 means not computed. Example: kind 2 and arg1 300 gives
         * 1 tag byte + 1 value byte for kind, plus 1 tag byte + 2 value bytes for 300, so 5 bytes
         * in total.
         */
        public final int getSerializedSize() {
            int size2 = this.memoizedSize;
            if (size2 != -1) {
                return size2;
            } else {
                size2 = 0;
                if ((this.bitField0 & 1) != 0) {
                    size2 += CodedOutputStream.computeEnumSize(1, this.kind);
                }

                if ((this.bitField0 & 2) != 0) {
                    size2 += CodedOutputStream.computeUInt32Size(2, this.arg1);
                }

                if ((this.bitField0 & 4) != 0) {
                    size2 += CodedOutputStream.computeUInt32Size(3, this.arg2);
                }

                if ((this.bitField0 & 8) != 0) {
                    size2 += CodedOutputStream.computeUInt32Size(4, this.arg3);
                }

                if ((this.bitField0 & 16) != 0) {
                    size2 += CodedOutputStream.computeBytesSize(5, this.payload);
                }

                size2 += this.unknownFields.getSerializedSize();
                this.memoizedSize = size2;
                return size2;
            }
        }

        /**
         * Two Instructions are equal when every field agrees on presence and, where present, on
         * value, and their unknown fields are equal. Payloads are compared by ByteString content,
         * and kind by its raw number.
         */
        public final boolean equals(final Object _o) {
            if (_o == this) {
                return true;
            } else if (!(_o instanceof Instruction)) {
                // Any other type is left to the superclass comparison.
                return super.equals(_o);
            } else {
                Instruction other = (Instruction)_o;
                if (this.hasKind() != other.hasKind()) {
                    return false;
                } else if (this.hasKind() && this.kind != other.kind) {
                    return false;
                } else if (this.hasArg1() != other.hasArg1()) {
                    return false;
                } else if (this.hasArg1() && this.arg1 != other.arg1) {
                    return false;
                } else if (this.hasArg2() != other.hasArg2()) {
                    return false;
                } else if (this.hasArg2() && this.arg2 != other.arg2) {
                    return false;
                } else if (this.hasArg3() != other.hasArg3()) {
                    return false;
                } else if (this.hasArg3() && this.arg3 != other.arg3) {
                    return false;
                } else if (this.hasPayload() != other.hasPayload()) {
                    return false;
                } else if (this.hasPayload() && !this.payload.equals(other.payload)) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to come
         * out as 0 is recomputed on each call.
         */
        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Starts from the descriptor hash. Each present field then mixes in its number
                // with factor 37 and its value with factor 53, so presence as well as value
                // affects the result, which keeps it consistent with equals.
                int hashval = 779 + getDescriptor().hashCode();
                if (this.hasKind()) {
                    hashval = hashval * 37 + 1;
                    hashval = hashval * 53 + this.kind;
                }

                if (this.hasArg1()) {
                    hashval = hashval * 37 + 2;
                    hashval = hashval * 53 + this.arg1;
                }

                if (this.hasArg2()) {
                    hashval = hashval * 37 + 3;
                    hashval = hashval * 53 + this.arg2;
                }

                if (this.hasArg3()) {
                    hashval = hashval * 37 + 4;
                    hashval = hashval * 53 + this.arg3;
                }

                if (this.hasPayload()) {
                    hashval = hashval * 37 + 5;
                    hashval = hashval * 53 + this.payload.hashCode();
                }

                // Overflow simply wraps in int arithmetic.
                hashval = hashval * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hashval;
                return hashval;
            }
        }


        /**
         * A mutable staging copy of the same five fields and presence bits, which buildPartialImpl
         * turns into an immutable Instruction.
         */
        public static final class InstructionBuilder extends
                GeneratedMessageV3.Builder<InstructionBuilder> implements NetlistOrBuilder {
            private int bitField0;
            private int kind;
            private int arg1;
            private int arg2;
            private int arg3;
            private ByteString payload;

            public final Descriptors.Descriptor
            getDescriptorForType() {
                return ProtoMessages.dedicatedRoutePartitionDescriptor;
            }

            protected final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return dedicatedRoutePartitionAccessors
                        .ensureFieldAccessorsInitialized(Instruction.class,
                                InstructionBuilder.class);
            }

            /**
             * Starts from the same defaults as the message's no-argument constructor.
             */
            private InstructionBuilder() {
                this.kind = 1;
                this.payload = ByteString.EMPTY;
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            private InstructionBuilder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.kind = 1;
                this.payload = ByteString.EMPTY;
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            /**
             * Each mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8 and -17 is
             * ~16. Values return to their defaults so that a later build does not see old data.
             */
            public final InstructionBuilder clear() {
                super.clear();
                this.kind = 1;
                this.bitField0 &= -2;
                this.arg1 = 0;
                this.bitField0 &= -3;
                this.arg2 = 0;
                this.bitField0 &= -5;
                this.arg3 = 0;
                this.bitField0 &= -9;
                this.payload = ByteString.EMPTY;
                this.bitField0 &= -17;
                return this;
            }

            /**
             * Because isInitialized always ends up true, this never throws in practice and behaves
             * the same as buildPartial.
             */
            public final Instruction build() {
                Instruction result = this.buildPartialImpl();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies the presence bits one at a time. The argument values are copied only when
             * their bit is set; otherwise the result keeps 0 from its constructor.
             */
            private Instruction buildPartialImpl() {
                Instruction result = new Instruction(this, (byte) 0);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 1) != 0) {
                    to_bitField0 |= 1;
                }

                // kind is copied whether or not its bit is set, because the result's builder
                // constructor leaves it at 0 rather than the default 1.
                result.kind = this.kind;
                if ((from_bitField0 & 2) != 0) {
                        result.arg1 = this.arg1;
                    to_bitField0 |= 2;


                }

                if ((from_bitField0 & 4) != 0) {
                    result.arg2 = this.arg2;
                    to_bitField0 |= 4;
                }

                if ((from_bitField0 & 8) != 0) {
                        result.arg3 = this.arg3;
                    to_bitField0 |= 8;
                }

                if ((from_bitField0 & 16) != 0) {
                    to_bitField0 |= 16;
                }

                // payload is also copied without checking its bit, so an unset payload becomes the
                // builder's empty ByteString instead of null.
                result.payload = this.payload;
                result.bitField0 = to_bitField0;
                // onBuilt tells any parent builder that this one has produced a message.
                this.onBuilt();
                return result;
            }

            private InstructionBuilder setFieldValue(
                    Descriptors.FieldDescriptor field, Object value) {
                return (InstructionBuilder)super.setField(field, value);
            }

            private InstructionBuilder clearFieldValue(
                    Descriptors.FieldDescriptor field) {
                return (InstructionBuilder)super.clearField(field);
            }

            private InstructionBuilder clearOneofValue(
                    Descriptors.OneofDescriptor oneof) {
                return (InstructionBuilder)super.clearOneof(oneof);
            }

            private InstructionBuilder setRepeatedFieldValue(
                    Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return (InstructionBuilder)super.setRepeatedField(field, index, value);
            }

            private InstructionBuilder addRepeatedFieldValue(
                    Descriptors.FieldDescriptor field, Object value) {
                return (InstructionBuilder)super.addRepeatedField(field, value);
            }

            /**
             * An Instruction takes the typed path. Any other message is merged by the superclass
             * through descriptors.
             */
            private InstructionBuilder mergeFromMessage(Message other) {
                if (other instanceof Instruction) {
                    return this.mergeInstance((Instruction)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only the fields that other has set, going through the setters so that
             * presence bits and change notices stay in step. Unknown fields are merged rather than
             * replaced.
             */
            public final InstructionBuilder mergeInstance(
                    Instruction other) {
                // This is an identity check. The default instance has no presence bits set, so
                // skipping it gives the same result.
                if (other == Instruction.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasKind()) {
                        this.setKind(other.getKind());
                    }

                    if (other.hasArg1()) {
                        this.setArg1(other.getArg1());
                    }

                    if (other.hasArg2()) {
                        this.setArg2(other.getArg2());
                    }

                    if (other.hasArg3()) {
                        this.setArg3(other.getArg3());
                    }

                    if (other.hasPayload()) {
                        this.setPayload(other.getPayload());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message and then merges it. On a parse error, the partly read message
             * is merged in the finally block before the error is rethrown, so fields read before
             * the failure stay in the builder.
             */
            private InstructionBuilder mergeFromStream(
                    CodedInputStream cis,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                Instruction parsedMessage_p = null;
                try {
                    parsedMessage_p = (Instruction) PARSER.parsePartialFrom(cis,
                            extensionRegistry);
                } catch (InvalidProtocolBufferException unwrapped) {
                    parsedMessage_p = (Instruction) unwrapped
                            .getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the parse error
                    // wraps one, and otherwise rethrows the parse error itself.
                    throw unwrapped.unwrapIOException();
                } finally {
                    if (parsedMessage_p != null) {
                        this.mergeInstance((Instruction) parsedMessage_p);
                    }

                }

                return this;
            }

            /**
             * Stores the enum's number, not the constant. A null value is rejected before any
             * state changes.
             */
            public final InstructionBuilder setKind(Kind value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0 |= 1;
                    this.kind = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Any int is accepted. writeUInt32 treats negatives as unsigned, so -1 is written as
             * 4294967295 in five varint bytes.
             */
            public final InstructionBuilder setArg1(int value) {
                this.bitField0 |= 2;
                this.arg1 = value;
                this.onChanged();
                return this;
            }

            public final InstructionBuilder setArg2(int value) {
                this.bitField0 |= 4;
                this.arg2 = value;
                this.onChanged();
                return this;
            }

            public final InstructionBuilder setArg3(int value) {
                this.bitField0 |= 8;
                this.arg3 = value;
                this.onChanged();
                return this;
            }

            /**
             * A null payload is rejected. An empty ByteString is accepted and marks the field
             * present.
             */
            public final InstructionBuilder setPayload(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0 |= 16;
                    this.payload = value;
                    this.onChanged();
                    return this;
                }
            }

            private InstructionBuilder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (InstructionBuilder)super.setUnknownFields(unknownFields);
            }

            private InstructionBuilder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (InstructionBuilder)super.mergeUnknownFields(unknownFields);
            }

            public final Instruction getDefaultInstanceForType() {
                return Instruction.getDefaultInstance();
            }

            /**
             * This override and those below delegate to the private helpers above, so each one
             * returns InstructionBuilder for call chaining.
             */
            public final InstructionBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return this.addRepeatedFieldValue(field, value);
            }

            public final InstructionBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            public final InstructionBuilder clearField(Descriptors.FieldDescriptor field) {
                return this.clearFieldValue(field);
            }

            public final InstructionBuilder mergeFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFromStream(input, extensionRegistry);
            }

            public final InstructionBuilder mergeFrom(Message other) {
                return this.mergeFromMessage(other);
            }

            public final InstructionBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return this.clearOneofValue(oneof);
            }

            public final InstructionBuilder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            public final Instruction buildPartial() {
                return this.buildPartialImpl();
            }

            public final InstructionBuilder setField(
                    Descriptors.FieldDescriptor field, Object value) {
                return this.setFieldValue(field, value);
            }

            public final InstructionBuilder setRepeatedField(
                    Descriptors.FieldDescriptor field, int index,
                    Object value) {
                return this.setRepeatedFieldValue(field, index, value);
            }

            // Package-private entry points; the byte argument only tells them apart from the private ones.
            InstructionBuilder(byte unused) {
                this();
            }

            InstructionBuilder(GeneratedMessageV3.BuilderParent parent, byte unused) {
                this(parent);
            }

        }

        /**
         * Always gives a fresh builder with default values, because toBuilderImpl special-cases
         * DEFAULT_INSTANCE.
         */
        public static InstructionBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilderImpl();
        }

        public static Instruction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Built with the no-argument constructor, so no presence bits are set. Builders compare
         * against this exact object in mergeInstance.
         */
        private static final Instruction DEFAULT_INSTANCE = new Instruction();
        /**
         * Both parsing paths go through here. The library's parse methods check initialization on
         * the result, which always passes for this message.
         */
        public static final Parser<Instruction> PARSER = new AbstractParser<Instruction>() {
            public final Instruction parsePartialFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Instruction(input, extensionRegistry, (byte) 0);
            }
        };

        public final Parser<Instruction> getParserForType() {
            return PARSER;
        }

        public final Instruction getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected final InstructionBuilder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            return new InstructionBuilder(parent, (byte) 0);
        }

        public final InstructionBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilderImpl();
        }

        /**
         * A copy of DEFAULT_INSTANCE is skipped because it would add nothing. Any other instance
         * is merged, so the builder starts with its present fields and unknown fields.
         */
        private InstructionBuilder toBuilderImpl() {
            return this == DEFAULT_INSTANCE ? new InstructionBuilder((byte) 0) : (new InstructionBuilder((byte) 0)).mergeInstance(this);
        }

        public final InstructionBuilder toBuilder() {
            return this.toBuilderImpl();
        }

        // Package-private entry points; the byte argument only tells them apart from the private ones.
        Instruction(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        Instruction(GeneratedMessageV3.Builder builder, byte unused) {
            this(builder);
        }

        /**
         * Numbers 1 and 2 are the values stored in kind and written to field 1. Other numbers have
         * no constant.
         */
        public static enum Kind implements ProtocolMessageEnum {
            NoMoreData(1),
            InstTerm(2);

            public static final int NoMoreData_VALUE = 1;
            public static final int InstTerm_VALUE = 2;
            /**
             * Lets library code look up a constant by number. It shares lookupByNumber, so an
             * unknown number gives null here too.
             */
            private static final Internal.EnumLiteMap<Kind> internalValueMap = new Internal.EnumLiteMap<Kind>() {
                public final Kind findValueByNumber(int number) {
                    return Kind.lookupByNumber(number);
                }
            };
            private static final Kind[] VALUES = values();
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            public static Kind forNumber(int value1) {
                return lookupByNumber(value1);
            }

            /**
             * Returns null rather than throwing for unknown numbers. Callers in this class handle
             * null by keeping the value as an unknown field or by falling back to NoMoreData.
             */
            public static Kind lookupByNumber(int value1) {
                switch(value1) {
                    case 1:
                        return NoMoreData;
                    case 2:
                        return InstTerm;
                    default:
                        return null;
                }
            }

            /**
             * Indexes the descriptor's values by ordinal, which relies on the constants being
             * declared in the same order as the schema's enum values.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor)getEnumDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getEnumDescriptor();
            }

            private static Descriptors.EnumDescriptor getEnumDescriptor() {
                // Takes the first enum type nested in Instruction's descriptor. Looking it up
                // triggers the outer static block if it has not run yet.
                return (Descriptors.EnumDescriptor)Instruction.getDescriptor().getEnumTypes().get(0);
            }

            private Kind(int value) {
                this.value = value;
            }

        }

    }


}
