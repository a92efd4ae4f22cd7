package unnamed;

import java.io.IOException;

public final class PageListProto {

    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable entryFieldAccessors;
    private static final com.google.protobuf.Descriptors.Descriptor secondDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable bindingFieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor partitionPinDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable partitionPinAccessors;
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    /**
     * Immutable protobuf message with nine optional fields. Presence of field n is tracked in bit
     * 1 << (n - 1) of presenceBits (kind is bit 1, enabled is bit 256), so a field counts as
     * present only when its bit is set, even if its value equals the default.
     */
    public static final class Instruction2 extends com.google.protobuf.GeneratedMessageV3 implements NetlistOrBuilder {
        private int presenceBits;
        private int kind;
        private int sequence;
        private int length;
        private boolean flagged;
        private com.google.protobuf.ByteString payload;
        private int start;
        private int end;
        private com.google.protobuf.ByteString extra;
        private boolean enabled;
        private byte memoizedIsInitialized = -1;
        private static final Instruction2 DEFAULT_INSTANCE;
        public static final com.google.protobuf.Parser<Instruction2> PARSER;

        private Instruction2(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Instruction2() {
            // The default for kind is 1 (NoMoreData), not 0, because the enum has no value
            // numbered 0. The bytes fields start as EMPTY so their getters never return null.
            kind = 1;
            payload = com.google.protobuf.ByteString.EMPTY;
            extra = com.google.protobuf.ByteString.EMPTY;
        }

        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Instruction2(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read.
            if (lite == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder builder = com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int readTag;
                    // A tag is (fieldNumber << 3) | wireType. For example, 42 = (5 << 3) | 2 is
                    // field 5 as length-delimited bytes, and 72 = (9 << 3) | 0 is field 9 as a
                    // varint. A tag of 0 means the input has ended.
                    switch (readTag = stream.readTag()) {
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            int readEnum = stream.readEnum();
                            // Unknown enum numbers are kept as unknown varint fields
                            if (TermKind.valueOf(readEnum) == null) {
                                // The presence bit and kind stay untouched here, so hasKind()
                                // remains false. The number survives only in unknownFields, and
                                // writeTo re-emits it from there.
                                builder.mergeVarintField(1, readEnum);
                                continue;
                            }
                            presenceBits |= 1;
                            kind = readEnum;
                            continue;
                        case 16:
                            presenceBits |= 2;
                            sequence = stream.readUInt32();
                            continue;
                        case 24:
                            presenceBits |= 4;
                            length = stream.readUInt32();
                            continue;
                        case 32:
                            presenceBits |= 8;
                            flagged = stream.readBool();
                            continue;
                        case 42:
                            presenceBits |= 16;
                            payload = stream.readBytes();
                            continue;
                        case 48:
                            presenceBits |= 32;
                            start = stream.readUInt32();
                            continue;
                        case 56:
                            presenceBits |= 64;
                            end = stream.readUInt32();
                            continue;
                        case 66:
                            presenceBits |= 128;
                            extra = stream.readBytes();
                            continue;
                        case 72:
                            presenceBits |= 256;
                            enabled = stream.readBool();
                            continue;
                        default:
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message. Any other unrecognised field is stored in the unknown-field
                            // builder and reading continues.
                            if (!parseUnknownField(stream, builder, lite, readTag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e2) {
                throw e2.setUnfinishedMessage(this);
            } catch (IOException e3) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e3).setUnfinishedMessage(this);
            } finally {
                // This runs on failure too, so the partial message attached by
                // setUnfinishedMessage still carries the unknown fields read before the error.
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return partitionPinDescriptor;
        }

        protected final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return partitionPinAccessors.ensureFieldAccessorsInitialized(Instruction2.class, InstructionBuilder.class);
        }

        public final boolean hasKind() {
            if ((presenceBits & 1) != 0) {
                return true;
            }
            return false;
        }

        /**
         * An unset kind reads as NoMoreData through the default of 1. A stored number outside 1..3
         * also maps to NoMoreData here, although on the wire it is kept as an unknown field.
         */
        public final TermKind getKind() {
            TermKind value;
            if ((value = TermKind.valueOf(kind)) == null) {
                return TermKind.NoMoreData;
            }
            return value;
        }

        public final boolean hasSequence() {
            if ((presenceBits & 2) != 0) {
                return true;
            }
            return false;
        }

        public final int getSequence() {
            return sequence;
        }

        public final boolean hasLength() {
            if ((presenceBits & 4) != 0) {
                return true;
            }
            return false;
        }

        public final int getLength() {
            return length;
        }

        public final boolean hasFlagged() {
            if ((presenceBits & 8) != 0) {
                return true;
            }
            return false;
        }

        public final boolean getFlagged() {
            return flagged;
        }

        public final boolean hasPayload() {
            if ((presenceBits & 16) != 0) {
                return true;
            }
            return false;
        }

        public final com.google.protobuf.ByteString getPayload() {
            return payload;
        }

        public final boolean hasStart() {
            if ((presenceBits & 32) != 0) {
                return true;
            }
            return false;
        }

        public final int getStart() {
            return start;
        }

        public final boolean hasEnd() {
            if ((presenceBits & 64) != 0) {
                return true;
            }
            return false;
        }

        public final int getEnd() {
            return end;
        }

        public final boolean hasExtra() {
            if ((presenceBits & 128) != 0) {
                return true;
            }
            return false;
        }

        public final com.google.protobuf.ByteString getExtra() {
            return extra;
        }

        public final boolean hasEnabled() {
            if ((presenceBits & 256) != 0) {
                return true;
            }
            return false;
        }

        public final boolean getEnabled() {
            return enabled;
        }

        /**
         * The message has no required fields, so the check always succeeds. The memo only skips
         * work on later calls.
         */
        public final boolean isInitialized() {
            byte isInitialized;
            if ((isInitialized = memoizedIsInitialized) == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields are written in ascending field-number order, followed by unknown fields. Input
         * that interleaved unknown fields with known ones comes back reordered.
         */
        public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeEnum(1, kind);
            }
            if ((presenceBits & 2) != 0) {
                output.writeUInt32(2, sequence);
            }
            if ((presenceBits & 4) != 0) {
                output.writeUInt32(3, length);
            }
            if ((presenceBits & 8) != 0) {
                output.writeBool(4, flagged);
            }
            if ((presenceBits & 16) != 0) {
                output.writeBytes(5, payload);
            }
            if ((presenceBits & 32) != 0) {
                output.writeUInt32(6, start);
            }
            if ((presenceBits & 64) != 0) {
                output.writeUInt32(7, end);
            }
            if ((presenceBits & 128) != 0) {
                output.writeBytes(8, extra);
            }
            if ((presenceBits & 256) != 0) {
                output.writeBool(9, enabled);
            }
            unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int memoizedSize;
            // A value of -1 means not yet computed. Caching is valid only because the message
            // cannot change after it is built.
            if ((memoizedSize = this.memoizedSize) != -1) {
                return memoizedSize;
            }
            int size = 0;
            if ((presenceBits & 1) != 0) {
                // Only fields whose presence bit is set add to the size. This must match exactly
                // what writeTo emits, or the size written ahead of a length-delimited copy of this
                // message would be wrong.
                size = 0 + com.google.protobuf.CodedOutputStream.computeEnumSize(1, kind);
            }
            if ((presenceBits & 2) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, sequence);
            }
            if ((presenceBits & 4) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, length);
            }
            if ((presenceBits & 8) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, flagged);
            }
            if ((presenceBits & 16) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, payload);
            }
            if ((presenceBits & 32) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(6, start);
            }
            if ((presenceBits & 64) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeUInt32Size(7, end);
            }
            if ((presenceBits & 128) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, extra);
            }
            if ((presenceBits & 256) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(9, enabled);
            }
            int serializedSize = size + unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Instruction2)) {
                return super.equals(obj);
            }
            Instruction2 other = (Instruction2) obj;
            // Presence must match as well as value. A message with sequence set to 0 is not equal
            // to one with sequence unset.
            if (hasKind() != other.hasKind()) {
                return false;
            }
            if (hasKind() && kind != other.kind) {
                return false;
            }
            if (hasSequence() != other.hasSequence()) {
                return false;
            }
            if (hasSequence() && sequence != other.sequence) {
                return false;
            }
            if (hasLength() != other.hasLength()) {
                return false;
            }
            if (hasLength() && length != other.length) {
                return false;
            }
            if (hasFlagged() != other.hasFlagged()) {
                return false;
            }
            if (hasFlagged() && flagged != other.flagged) {
                return false;
            }
            if (hasPayload() != other.hasPayload()) {
                return false;
            }
            if (hasPayload() && !payload.equals(other.payload)) {
                return false;
            }
            if (hasStart() != other.hasStart()) {
                return false;
            }
            if (hasStart() && start != other.start) {
                return false;
            }
            if (hasEnd() != other.hasEnd()) {
                return false;
            }
            if (hasEnd() && end != other.end) {
                return false;
            }
            if (hasExtra() != other.hasExtra()) {
                return false;
            }
            if (hasExtra() && !extra.equals(other.extra)) {
                return false;
            }
            if (hasEnabled() != other.hasEnabled()) {
                return false;
            }
            if (hasEnabled() && enabled != other.enabled) {
                return false;
            }
            // Unknown fields take part in equality. An unrecognised kind number therefore makes
            // two otherwise equal messages differ.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // 0 doubles as "not computed". A message whose hash works out to 0 is recomputed on
            // every call, but the result is the same.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each present field mixes in as ((hash * 37 + fieldNumber) * 53) + value. Including
            // the field number keeps sequence = 5 and length = 5 from hashing alike. Starting from
            // the descriptor's hash separates message types.
            int hash = 779 + partitionPinDescriptor.hashCode();
            if (hasKind()) {
                hash = ((hash * 37 + 1) * 53) + kind;
            }
            if (hasSequence()) {
                hash = ((hash * 37 + 2) * 53) + sequence;
            }
            if (hasLength()) {
                hash = ((hash * 37 + 3) * 53) + length;
            }
            if (hasFlagged()) {
                hash = ((hash * 37 + 4) * 53) + com.google.protobuf.Internal.hashBoolean(flagged);
            }
            if (hasPayload()) {
                hash = ((hash * 37 + 5) * 53) + payload.hashCode();
            }
            if (hasStart()) {
                hash = ((hash * 37 + 6) * 53) + start;
            }
            if (hasEnd()) {
                hash = ((hash * 37 + 7) * 53) + end;
            }
            if (hasExtra()) {
                hash = ((hash * 37 + 8) * 53) + extra.hashCode();
            }
            if (hasEnabled()) {
                hash = ((hash * 37 + 9) * 53) + com.google.protobuf.Internal.hashBoolean(enabled);
            }
            // Unknown fields are mixed in last, matching equals so that equal messages hash
            // equally.
            int hash2 = (hash * 29) + unknownFields.hashCode();
            memoizedHashCode = hash2;
            return hash2;
        }

        public static InstructionBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilderImpl();
        }

        private InstructionBuilder toBuilderImpl() {
            // The default instance has nothing to merge, so a fresh builder is returned directly.
            if (this == DEFAULT_INSTANCE) {
                return new InstructionBuilder((byte) 0);
            }
            return new InstructionBuilder((byte) 0).mergeInstruction(this);
        }

        public static Instruction2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final com.google.protobuf.Parser<Instruction2> getParserForType() {
            return PARSER;
        }

        public final Instruction2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        protected final com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            return new InstructionBuilder(parent, (byte) 0);
        }

        public final InstructionBuilder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilderImpl();
        }

        public final InstructionBuilder toBuilder() {
            return toBuilderImpl();
        }

        static {
            // DEFAULT_INSTANCE is created before PARSER, and both must exist before newBuilder or
            // getDefaultInstance is called.
            DEFAULT_INSTANCE = new Instruction2();
            PARSER = new com.google.protobuf.AbstractParser<Instruction2>() {
                public final Instruction2 parsePartialFrom(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Instruction2(stream, lite, (byte) 0);
                }
            };
        }

        /**
         * The trailing byte only distinguishes this signature. It delegates to the parsing
         * constructor so the anonymous PARSER can reach it.
         */
        Instruction2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte b) throws com.google.protobuf.InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        Instruction2(com.google.protobuf.GeneratedMessageV3.Builder builder, byte b) {
            this(builder);
        }

        /**
         * Mutable builder holding the same fields plus its own presence bits. Those bits become
         * the message's presenceBits only in buildPartialImpl.
         */
        public static final class InstructionBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<InstructionBuilder> implements NetlistOrBuilder {
            private int builderBits;
            private int kind;
            private int sequence;
            private int length;
            private boolean flagged;
            private com.google.protobuf.ByteString payload;
            private int start;
            private int end;
            private com.google.protobuf.ByteString extra;
            private boolean enabled;

            protected final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return partitionPinAccessors.ensureFieldAccessorsInitialized(Instruction2.class, InstructionBuilder.class);
            }

            private InstructionBuilder() {
                kind = 1;
                payload = com.google.protobuf.ByteString.EMPTY;
                extra = com.google.protobuf.ByteString.EMPTY;
                boolean z = Instruction2.alwaysUseFieldBuilders;
            }

            private InstructionBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                kind = 1;
                payload = com.google.protobuf.ByteString.EMPTY;
                extra = com.google.protobuf.ByteString.EMPTY;
                boolean z = Instruction2.alwaysUseFieldBuilders;
            }

            /**
             * Each mask is the complement of one presence bit. For example, -2 is ~1 and clears
             * kind's bit, and -17 is ~16 and clears payload's bit. Values are reset to the same
             * defaults the constructors use.
             */
            public final InstructionBuilder clear() {
                super.clear();
                kind = 1;
                builderBits &= -2;
                sequence = 0;
                builderBits &= -3;
                length = 0;
                builderBits &= -5;
                flagged = false;
                builderBits &= -9;
                payload = com.google.protobuf.ByteString.EMPTY;
                builderBits &= -17;
                start = 0;
                builderBits &= -33;
                end = 0;
                builderBits &= -65;
                extra = com.google.protobuf.ByteString.EMPTY;
                builderBits &= -129;
                enabled = false;
                builderBits &= -257;
                return this;
            }

            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return partitionPinDescriptor;
            }

            /**
             * Never throws in practice, since isInitialized on the built message is always true.
             */
            public final Instruction2 build() {
                Instruction2 result;
                if (!(result = buildPartialImpl()).isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The Instruction2(builder) constructor does not run the no-argument constructor.
             * Without these copies, kind would be 0 and payload and extra would be null. kind,
             * payload and extra are therefore copied even when unset, so the builder's defaults (1
             * and EMPTY) carry over. Presence comes only from toBits.
             */
            private Instruction2 buildPartialImpl() {
                Instruction2 instruction2 = new Instruction2(this, (byte) 0);
                int fromBits = builderBits;
                int toBits = 0;
                // Only bits set in the builder become presence bits. A field set to its default
                // value still reads as present afterwards.
                if ((fromBits & 1) != 0) {
                    toBits = 1;
                }
                instruction2.kind = kind;
                if ((fromBits & 2) != 0) {
                    instruction2.sequence = sequence;
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    instruction2.length = length;
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    instruction2.flagged = flagged;
                    toBits |= 8;
                }
                if ((fromBits & 16) != 0) {
                    toBits |= 16;
                }
                instruction2.payload = payload;
                if ((fromBits & 32) != 0) {
                    instruction2.start = start;
                    toBits |= 32;
                }
                if ((fromBits & 64) != 0) {
                    instruction2.end = end;
                    toBits |= 64;
                }
                if ((fromBits & 128) != 0) {
                    toBits |= 128;
                }
                instruction2.extra = extra;
                if ((fromBits & 256) != 0) {
                    instruction2.enabled = enabled;
                    toBits |= 256;
                }
                instruction2.presenceBits = toBits;
                onBuilt();
                return instruction2;
            }

            private InstructionBuilder setFieldValue(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (InstructionBuilder) super.setField(fieldDescriptor, obj);
            }

            private InstructionBuilder clearFieldValue(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor) {
                return (InstructionBuilder) super.clearField(fieldDescriptor);
            }

            private InstructionBuilder clearOneofValue(com.google.protobuf.Descriptors.OneofDescriptor oneofDescriptor) {
                return (InstructionBuilder) super.clearOneof(oneofDescriptor);
            }

            private InstructionBuilder setRepeatedFieldValue(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (InstructionBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            private InstructionBuilder addRepeatedFieldValue(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (InstructionBuilder) super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * Messages of this exact type take the field-by-field path. Other Message types fall
             * back to the descriptor-based merge in the superclass.
             */
            private InstructionBuilder mergeFromMessage(com.google.protobuf.Message message) {
                if (message instanceof Instruction2) {
                    return mergeInstruction((Instruction2) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final InstructionBuilder mergeInstruction(Instruction2 other) {
                // Identity comparison only. Merging the shared default instance is a no-op; any
                // other message, even an empty one, still goes through the field checks.
                if (other == Instruction2.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder. Absent fields leave the
                // builder's current values and bits alone.
                if (other.hasKind()) {
                    setKind(other.getKind());
                }
                if (other.hasSequence()) {
                    setSequence(other.getSequence());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                if (other.hasFlagged()) {
                    setFlagged(other.getFlagged());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasEnd()) {
                    setEnd(other.getEnd());
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                mergeUnknownFieldSet(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            private InstructionBuilder mergeFromStream(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws IOException {
                Instruction2 parsedMessage = null;
                try {
                    parsedMessage = (Instruction2) Instruction2.PARSER.parsePartialFrom(stream, lite);
                } catch (com.google.protobuf.InvalidProtocolBufferException e2) {
                    // On a parse error, the fields read before the failure are still merged into
                    // this builder before the exception is rethrown. The builder is then left
                    // partly updated.
                    parsedMessage = (Instruction2) e2.getUnfinishedMessage();
                    throw e2.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeInstruction(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Stores the enum's wire number rather than the constant. A null value is rejected
             * before any bit changes, so a failed call leaves the builder as it was.
             */
            public final InstructionBuilder setKind(TermKind value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                builderBits |= 1;
                kind = value.getNumber();
                onChanged();
                return this;
            }

            public final InstructionBuilder setSequence(int value) {
                builderBits |= 2;
                sequence = value;
                onChanged();
                return this;
            }

            public final InstructionBuilder setLength(int value) {
                builderBits |= 4;
                length = value;
                onChanged();
                return this;
            }

            public final InstructionBuilder setFlagged(boolean value) {
                builderBits |= 8;
                flagged = value;
                onChanged();
                return this;
            }

            /**
             * A null value is rejected before the presence bit is set, so a failed call leaves the
             * builder unchanged.
             */
            public final InstructionBuilder setPayload(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                builderBits |= 16;
                payload = value;
                onChanged();
                return this;
            }

            public final InstructionBuilder setStart(int value) {
                builderBits |= 32;
                start = value;
                onChanged();
                return this;
            }

            public final InstructionBuilder setEnd(int value) {
                builderBits |= 64;
                end = value;
                onChanged();
                return this;
            }

            /**
             * Same null rule as setPayload. The bytes are stored by reference.
             */
            public final InstructionBuilder setExtra(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                builderBits |= 128;
                extra = value;
                onChanged();
                return this;
            }

            public final InstructionBuilder setEnabled(boolean value) {
                builderBits |= 256;
                enabled = value;
                onChanged();
                return this;
            }

            private InstructionBuilder setUnknownFieldSet(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (InstructionBuilder) super.setUnknownFields(unknownFields);
            }

            private InstructionBuilder mergeUnknownFieldSet(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (InstructionBuilder) super.mergeUnknownFields(unknownFields);
            }

            public final Instruction2 getDefaultInstanceForType() {
                return Instruction2.getDefaultInstance();
            }

            public final InstructionBuilder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            public final InstructionBuilder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return mergeUnknownFieldSet(unknownFields);
            }

            public final InstructionBuilder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return clearFieldValue(field);
            }

            public final InstructionBuilder mergeFrom(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(stream, extensionRegistry);
            }

            public final InstructionBuilder mergeFrom(com.google.protobuf.Message other) {
                return mergeFromMessage(other);
            }

            public final InstructionBuilder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneofDescriptor) {
                return clearOneofValue(oneofDescriptor);
            }

            public final InstructionBuilder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return setUnknownFieldSet(unknownFields);
            }

            public final Instruction2 buildPartial() {
                return buildPartialImpl();
            }

            public final InstructionBuilder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return setFieldValue(field, value);
            }

            public final InstructionBuilder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedFieldValue(field, index, value);
            }

            InstructionBuilder(byte b) {
                this();
            }

            InstructionBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }
        }

        /**
         * Wire numbers start at 1. Numbers outside 1..3 have no constant and are handled as
         * unknown.
         */
        public enum TermKind implements com.google.protobuf.ProtocolMessageEnum {
            NoMoreData(1),
            InstTerm(2),
            Terminal(3);

            private static final com.google.protobuf.Internal.EnumLiteMap<TermKind> internalValueMap;
            private static final TermKind[] VALUES;
            public static final int NoMoreData_VALUE = 1;
            public static final int InstTerm_VALUE = 2;
            public static final int Terminal_VALUE = 3;
            private final int value;

            private static com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
                // Relies on TermKind being the first enum declared inside this message's
                // descriptor.
                return (com.google.protobuf.Descriptors.EnumDescriptor) Instruction2.getDescriptor().getEnumTypes().get(0);
            }

            static {
                internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<TermKind>() {
                    public final TermKind findValueByNumber(int number) {
                        return TermKind.forNumber(number);
                    }
                };
                VALUES = values();
            }

            public final int getNumber() {
                return value;
            }

            public static TermKind valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number outside 1..3. The parser relies on this null to route
             * unknown numbers into the unknown-field set.
             */
            public static TermKind forNumber(int value) {
                switch (value) {
                    case 1:
                        return NoMoreData;
                    case 2:
                        return InstTerm;
                    case 3:
                        return Terminal;
                    default:
                        return null;
                }
            }

            public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
                // Uses ordinal(), so the declaration order of the constants must match the value
                // order in the enum descriptor. Reordering them would return the wrong value
                // descriptor.
                return (com.google.protobuf.Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            TermKind(int value) {
                this.value = value;
            }
        }

    }
}
