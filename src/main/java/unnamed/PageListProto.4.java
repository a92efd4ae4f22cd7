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
    private static Descriptors.FileDescriptor fileDescriptor;

    public static final class Settings extends GeneratedMessageV3 implements MessageView {
        // Presence bits of the optional fields below
        private int bitField;
        private int minValue;

        public boolean hasMinValue() {
            return (bitField & 0x00000001) != 0;
        }

        public int getMinValue() {
            return this.minValue;
        }

        private int maxValue;

        public boolean hasMaxValue() {
            return (bitField & 0x00000002) != 0;
        }

        public int getMaxValue() {
            return this.maxValue;
        }

        private boolean enabled;

        public boolean hasEnabled() {
            return (bitField & 0x00000004) != 0;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        private boolean inverted;

        public boolean hasInverted() {
            return (bitField & 0x00000008) != 0;
        }

        public boolean getInverted() {
            return this.inverted;
        }

        private byte initializedState;
        private static final Settings defaultInstance = new Settings();
        public static final Parser<Settings> PARSER = new AbstractParser<Settings>() {
            @Override
            public Settings parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Settings(input, extensionRegistry);
            }
        };

        private Settings(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.initializedState = -1;
        }

        private Settings() {
            this.initializedState = -1;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor used by PARSER. It reads tags until end of input (tag 0) or until an
         * end-group tag stops parseUnknownField. Each known field sets its presence bit before
         * storing the value, so a field that appears in the input is reported by its has-method
         * even when it holds the default value.
         */
        private Settings(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Parsing requires a registry, even though this message declares no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and the wire type as (number << 3) | type.
                    // Tag 0 is never a valid field, and readTag returns it at end of input.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        // 13 = (1 << 3) | 5: field 1, fixed 32-bit wire type. It is always read as
                        // four bytes, whatever the value.
                        case 13: {
                            this.bitField |= 0x00000001;
                            this.minValue = input.readSFixed32();
                            continue;
                        }
                        // 21 = (2 << 3) | 5: field 2, fixed 32-bit wire type.
                        case 21: {
                            this.bitField |= 0x00000002;
                            this.maxValue = input.readSFixed32();
                            continue;
                        }
                        // 24 = (3 << 3) | 0: field 3, varint wire type, read as a bool.
                        case 24: {
                            this.bitField |= 0x00000004;
                            this.enabled = input.readBool();
                            continue;
                        }
                        // 32 = (4 << 3) | 0: field 4, varint wire type, read as a bool.
                        case 32: {
                            this.bitField |= 0x00000008;
                            this.inverted = input.readBool();
                            continue;
                        }
                        // Unrecognised tags, including known field numbers that arrive with
                        // another wire type, are kept in unknownFields. This lets them survive a
                        // round trip through writeTo.
                        default: {
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                continue;
                            }
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message goes along with the exception, so callers such as
                // mergeFromStream can still merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. An unfinished message attached to an
                // exception therefore still has a built unknown-field set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PageListProto.bindingFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Cached tri-state: -1 means not yet checked, 0 means false, 1 means true. This
            // message has no required fields, so the check always settles on true.
            final byte isInitialized = this.initializedState;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.initializedState = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order. The set of fields written must
            // match getSerializedSize exactly, or the memoized size will disagree with the bytes
            // actually written.
            if ((this.bitField & 0x00000001) != 0x0) {
                output.writeSFixed32(1, this.minValue);
            }
            if ((this.bitField & 0x00000002) != 0x0) {
                output.writeSFixed32(2, this.maxValue);
            }
            if ((this.bitField & 0x00000004) != 0x0) {
                output.writeBool(3, this.enabled);
            }
            if ((this.bitField & 0x00000008) != 0x0) {
                output.writeBool(4, this.inverted);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. The cache is safe because the message cannot
            // change after construction.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            // Only fields whose presence bit is set count toward the size. Sizes: a fixed 32-bit
            // field takes 1 tag byte plus 4 = 5, and a bool takes 1 + 1 = 2. With all four fields
            // set: 5 + 5 + 2 + 2 = 14 bytes, plus unknown fields.
            size = 0;
            if ((this.bitField & 0x00000001) != 0x0) {
                size += CodedOutputStream.computeSFixed32Size(1, this.minValue);
            }
            if ((this.bitField & 0x00000002) != 0x0) {
                size += CodedOutputStream.computeSFixed32Size(2, this.maxValue);
            }
            if ((this.bitField & 0x00000004) != 0x0) {
                size += CodedOutputStream.computeBoolSize(3, this.enabled);
            }
            if ((this.bitField & 0x00000008) != 0x0) {
                size += CodedOutputStream.computeBoolSize(4, this.inverted);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Settings)) {
                return super.equals(obj);
            }
            final Settings other = (Settings)obj;
            // Presence is compared first. An unset field and a field explicitly set to its default
            // value are not equal.
            if (this.hasMinValue() != other.hasMinValue()) {
                return false;
            }
            if (this.hasMinValue() && this.getMinValue() != other.getMinValue()) {
                return false;
            }
            if (this.hasMaxValue() != other.hasMaxValue()) {
                return false;
            }
            if (this.hasMaxValue() && this.getMaxValue() != other.getMaxValue()) {
                return false;
            }
            if (this.hasEnabled() != other.hasEnabled()) {
                return false;
            }
            if (this.hasEnabled() && this.getEnabled() != other.getEnabled()) {
                return false;
            }
            if (this.hasInverted() != other.hasInverted()) {
                return false;
            }
            if (this.hasInverted() && this.getInverted() != other.getInverted()) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed. A hash that really works out to 0 is recomputed on every
            // call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Each present field mixes in its field number before its value. This keeps equal
            // values in different fields from hashing the same way. Absent fields add nothing,
            // which matches equals: it compares values only when both sides have the field.
            int hash = 41;
            hash = 19 * hash + PageListProto.dataHeaderDescriptor.hashCode();
            if (this.hasMinValue()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getMinValue();
            }
            if (this.hasMaxValue()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getMaxValue();
            }
            if (this.hasEnabled()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + Internal.hashBoolean(this.getEnabled());
            }
            if (this.hasInverted()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.hashBoolean(this.getInverted());
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }

        @Override
        public SettingsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SettingsBuilder newBuilder() {
            return Settings.defaultInstance.toBuilder();
        }

        @Override
        public SettingsBuilder toBuilder() {
            return createBuilder();
        }

        private SettingsBuilder createBuilder() {
            // The default instance has nothing to copy, so it skips mergeFrom. Any other message
            // starts its builder as a copy of its present fields and unknown fields.
            return (this == Settings.defaultInstance) ? new SettingsBuilder() : new SettingsBuilder().mergeFrom(this);
        }

        @Override
        protected SettingsBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            final SettingsBuilder builder = new SettingsBuilder(parent);
            return builder;
        }

        public static Settings getDefaultInstance() {
            return Settings.defaultInstance;
        }

        @Override
        public Parser<Settings> getParserForType() {
            return Settings.PARSER;
        }

        @Override
        public Settings getDefaultInstanceForType() {
            return Settings.defaultInstance;
        }

        /**
         * Mutable counterpart of Settings. Its bitField uses the same bit per field as the
         * message: 1 = minValue, 2 = maxValue, 4 = enabled, 8 = inverted.
         */
        public static final class SettingsBuilder extends GeneratedMessageV3.Builder<SettingsBuilder> implements MessageView
        {
            private int bitField;
            private int minValue;
            private int maxValue;
            private boolean enabled;
            private boolean inverted;

            public SettingsBuilder setMinValue(final int value) {
                this.bitField |= 1;
                this.minValue = value;
                this.onChanged();
                return this;
            }

            public int getMaxValue() {
                return this.maxValue;
            }

            public SettingsBuilder setMaxValue(final int value) {
                this.bitField |= 2;
                this.maxValue = value;
                this.onChanged();
                return this;
            }

            public SettingsBuilder setEnabled(final boolean value) {
                this.bitField |= 4;
                this.enabled = value;
                this.onChanged();
                return this;
            }

            public SettingsBuilder setInverted(final boolean value) {
                this.bitField |= 8;
                this.inverted = value;
                this.onChanged();
                return this;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PageListProto.bindingFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
            }

            private SettingsBuilder() {
                boolean alwaysUseFieldBuilders = Settings.alwaysUseFieldBuilders;
            }

            private SettingsBuilder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                boolean alwaysUseFieldBuilders = Settings.alwaysUseFieldBuilders;
            }

            /**
             * Each value is reset together with its presence bit. Clearing only the value would
             * leave has-methods reporting the field as set.
             */
            private SettingsBuilder resetAll() {
                super.clear();
                this.minValue = 0;
                this.bitField &= 0xFFFFFFFE;
                this.maxValue = 0;
                this.bitField &= 0xFFFFFFFD;
                this.enabled = false;
                this.bitField &= 0xFFFFFFFB;
                this.inverted = false;
                this.bitField &= 0xFFFFFFF7;
                return this;
            }

            @Override
            public SettingsBuilder clear() {
                return this.resetAll();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PageListProto.dataHeaderDescriptor;
            }

            @Override
            public Settings getDefaultInstanceForType() {
                return Settings.getDefaultInstance();
            }

            /**
             * build throws if the result is not initialized, while buildPartial never checks. For
             * this message the two behave the same, since isInitialized always ends up true.
             */
            @Override
            public Settings build() {
                final Settings result = this.buildMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Settings buildPartial() {
                return this.buildMessage();
            }

            /**
             * Copies only the values whose presence bit is set, and rebuilds the message's
             * bitField from those bits. Fields left unset keep the message's zero defaults. The
             * builder stays usable after this, and later changes do not touch the returned
             * message.
             */
            private Settings buildMessage() {
                final Settings result = new Settings(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 0x1) != 0x0) {
                    result.minValue = this.minValue;
                    to_bitField |= 1;
                }
                if ((from_bitField & 0x2) != 0x0) {
                    result.maxValue = this.maxValue;
                    to_bitField |= 2;
                }
                if ((from_bitField & 0x4) != 0x0) {
                    result.enabled = this.enabled;
                    to_bitField |= 4;
                }
                if ((from_bitField & 0x8) != 0x0) {
                    result.inverted = this.inverted;
                    to_bitField |= 8;
                }
                result.bitField = to_bitField;
                this.onBuilt();
                return result;
            }

            private SettingsBuilder applyField(final Descriptors.FieldDescriptor field, final Object value) {
                return (SettingsBuilder)super.setField(field, value);
            }

            private SettingsBuilder resetField(final Descriptors.FieldDescriptor field) {
                return (SettingsBuilder)super.clearField(field);
            }

            private SettingsBuilder resetOneof(final Descriptors.OneofDescriptor oneof) {
                return (SettingsBuilder)super.clearOneof(oneof);
            }

            private SettingsBuilder applyRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (SettingsBuilder)super.setRepeatedField(field, index, value);
            }

            private SettingsBuilder appendRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (SettingsBuilder)super.addRepeatedField(field, value);
            }

            @Override
            public SettingsBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return this.applyField(field, value);
            }

            @Override
            public SettingsBuilder clearField(final Descriptors.FieldDescriptor field) {
                return this.resetField(field);
            }

            @Override
            public SettingsBuilder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return this.resetOneof(oneof);
            }

            @Override
            public SettingsBuilder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return this.applyRepeatedField(field, index, value);
            }

            @Override
            public SettingsBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return this.appendRepeatedField(field, value);
            }

            /**
             * Another Settings takes the typed path, which merges field by field. Any other
             * Message type goes through the reflective merge in the superclass.
             */
            private SettingsBuilder mergeFromMessage(final Message other) {
                if (other instanceof Settings) {
                    return this.mergeFrom((Settings)other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public SettingsBuilder mergeFrom(final Message other) {
                return this.mergeFromMessage(other);
            }

            public SettingsBuilder mergeFrom(final Settings other) {
                // Merging the default instance changes nothing, so this returns early.
                if (other == Settings.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder's values. Fields absent
                // there keep what this builder already holds. Unknown fields are appended, not
                // replaced.
                if (other.hasMinValue()) {
                    this.setMinValue(other.getMinValue());
                }
                if (other.hasMaxValue()) {
                    this.setMaxValue(other.getMaxValue());
                }
                if (other.hasEnabled()) {
                    this.setEnabled(other.getEnabled());
                }
                if (other.hasInverted()) {
                    this.setInverted(other.getInverted());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole Settings and then merges it. On a parse error the partial message is
             * still merged in the finally block before the IOException is rethrown. The builder
             * therefore keeps every field read before the failure.
             */
            private SettingsBuilder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                Settings parsedMessage = null;
                try {
                    parsedMessage = (Settings)Settings.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Settings)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public SettingsBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.mergeFromStream(input, extensionRegistry);
            }

            private SettingsBuilder applyUnknownFields(final UnknownFieldSet unknownFields) {
                return (SettingsBuilder)super.setUnknownFields(unknownFields);
            }

            private SettingsBuilder appendUnknownFields(final UnknownFieldSet unknownFields) {
                return (SettingsBuilder)super.mergeUnknownFields(unknownFields);
            }

            @Override
            public SettingsBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return this.applyUnknownFields(unknownFields);
            }

            @Override
            public SettingsBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return this.appendUnknownFields(unknownFields);
            }
        }
    }

    private static final GeneratedMessageV3.FieldAccessorTable firstFieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;
    private static final Descriptors.Descriptor dataHeaderDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable bindingFieldAccessorTable;
}
