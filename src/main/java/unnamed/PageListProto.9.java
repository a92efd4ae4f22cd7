package unnamed;

public final class PageListProto {
    private static final com.google.protobuf.Descriptors.Descriptor secondDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable entryFieldAccessors;

    public static final class PageSizeRequest extends com.google.protobuf.GeneratedMessageV3 implements NetlistOrBuilder {
        private PageSizeRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private PageSizeRequest() {
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        private PageSizeRequest(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // The registry is checked before any bytes are read, so a null fails fast and does not
            // surface partway through parsing.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag;
                    tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input is exhausted, which ends the message
                        // normally.
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field number 1 with wire type 0 (varint): (1 << 3) | 0 = 8. Any
                        // other encoding of field 1 falls to the default branch and is kept as an
                        // unknown field.
                        case 8:
                            // The presence bit is set before the value is read, so an explicit 0
                            // on the wire still makes hasPageSize() true.
                            bitField0 |= 0x00000001;
                            // The uint32 is held in a Java int, so values above 2147483647 come
                            // back negative; for example 4294967295 reads as -1. Writing it back
                            // with writeUInt32 gives the same bytes.
                            pageSize = input.readUInt32();
                            break;
                        default: {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message without treating it as an error.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped so callers only ever see
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // This runs even when parsing throws, so the unfinished message attached to the
                // exception carries whatever unknown fields were read before the failure.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PageListProto.secondFieldAccessorTable.ensureFieldAccessorsInitialized(
                    PageSizeRequest.class, PageSizeRequest.Builder.class);
        }

        private int bitField0;
        private int pageSize;
        public final boolean hasPageSize() {
            return ((bitField0 & 0x00000001) != 0);
        }
        public final int getPageSize() {
            return pageSize;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields are declared, so the check has nothing to verify and caches a
            // positive answer.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Field 1 is written only when its presence bit is set. A message built without
            // setPageSize serializes to just its unknown fields, which may be zero bytes.
            if (((bitField0 & 0x00000001) != 0)) {
                output.writeUInt32(1, pageSize);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been computed yet. Because the message is immutable, the
            // first result is cached. For example, pageSize 300 costs 1 tag byte plus 2 varint
            // bytes, which is 3.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(1, pageSize);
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
            if (!(obj instanceof PageSizeRequest)) {
                // Objects that are not a PageSizeRequest go to the base class comparison instead
                // of returning false here.
                return super.equals(obj);
            }
            final PageSizeRequest other = (PageSizeRequest) obj;

            // Presence is compared before value, so an unset field and a field explicitly set to 0
            // are not equal.
            if (hasPageSize() != other.hasPageSize()) return false;
            if (hasPageSize()) {
                if (getPageSize() != other.getPageSize()) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 is the "not yet computed" marker, so a hash that happens to come out as 0 is
            // recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixing in the descriptor keeps messages of different types with the same field
            // values from hashing alike.
            hash = (19 * hash) + PageListProto.secondDescriptor.hashCode();
            if (hasPageSize()) {
                // The field number is folded in before the value, so only set fields contribute.
                // This keeps the hash consistent with equals.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getPageSize();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private Builder createBuilder() {
            // The default instance has nothing to copy, so it gets a fresh builder; any other
            // instance is merged into the new builder.
            return (this == DEFAULT_INSTANCE)
                    ? new PageSizeRequest.Builder() : new PageSizeRequest.Builder().mergeFrom(this);
        }

        @Override
        public final Builder toBuilder() {
            return createBuilder();
        }

        public static PageSizeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final PageSizeRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PageSizeRequest();
        }

        @Override
        public final com.google.protobuf.Parser<PageSizeRequest> getParserForType() {
            return PARSER;
        }

        public static final com.google.protobuf.Parser<PageSizeRequest>
                PARSER = new com.google.protobuf.AbstractParser<PageSizeRequest>() {
            @Override
            public final PageSizeRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                                          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new PageSizeRequest(input, extensionRegistry);
            }
        };

        @Override
        public final PageSizeRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements NetlistOrBuilder {
            @Override
            protected final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PageListProto.secondFieldAccessorTable.ensureFieldAccessorsInitialized(
                        PageSizeRequest.class, PageSizeRequest.Builder.class);
            }

            private Builder() {
                // Reads the field-builder flag; this message has no nested field builders to create.
                boolean forceFieldBuilders = PageSizeRequest.alwaysUseFieldBuilders;
            }
            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                boolean forceFieldBuilders = PageSizeRequest.alwaysUseFieldBuilders;
            }

            private Builder clearState() {
                super.clear();
                pageSize = 0;
                // The value and the presence bit are cleared together so hasPageSize() reports
                // false after clear().
                bitField0 = (bitField0 & ~0x00000001);
                return this;
            }

            @Override
            public final com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return PageListProto.secondDescriptor;
            }

            @Override
            public final PageSizeRequest getDefaultInstanceForType() {
                return PageSizeRequest.getDefaultInstance();
            }

            @Override
            public final PageSizeRequest build() {
                PageSizeRequest result = buildPartialInternal();
                // With no required fields this check always passes, but build() keeps the same
                // contract as other messages.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private PageSizeRequest buildPartialInternal() {
                PageSizeRequest result = new PageSizeRequest(this);
                // Only the presence bit for a field that was actually set is carried over, so the
                // built message reports hasPageSize() exactly as the builder did.
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 0x00000001) != 0)) {
                    result.pageSize = pageSize;
                    to_bitField0 |= 0x00000001;
                }
                result.bitField0 = to_bitField0;
                // onBuilt() is called after the result is complete, so the parent builder is told
                // about a fully copied message.
                onBuilt();
                return result;
            }

            private Builder setFieldInternal(
                    final com.google.protobuf.Descriptors.FieldDescriptor field,
                    final Object value) {
                return (Builder) super.setField(field, value);
            }
            private Builder clearFieldInternal(
                    final com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            private Builder clearOneofInternal(
                    final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            private Builder setRepeatedFieldInternal(
                    final com.google.protobuf.Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            private Builder addRepeatedFieldInternal(
                    final com.google.protobuf.Descriptors.FieldDescriptor field,
                    final Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            private Builder mergeFromMessage(final com.google.protobuf.Message other) {
                if (other instanceof PageSizeRequest) {
                    return mergeFrom((PageSizeRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final Builder mergeFrom(PageSizeRequest other) {
                // Merging the default instance would change nothing, so it returns early and skips
                // onChanged().
                if (other == PageSizeRequest.getDefaultInstance()) return this;
                // Only a field that is set in other overwrites this builder's value. An unset
                // field leaves the current value alone.
                if (other.hasPageSize()) {
                    setPageSize(other.getPageSize());
                }
                mergeUnknownFieldsInternal(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder mergeFromStream(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                PageSizeRequest parsedMessage = null;
                try {
                    // If parsing fails partway, the finally block still merges the unfinished
                    // message, so fields read before the error stay in this builder before the
                    // IOException is rethrown.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (PageSizeRequest) e.getUnfinishedMessage();
                    // unwrapIOException restores the original I/O error when the protocol
                    // exception only wrapped one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0;

            private int pageSize;
            public final Builder setPageSize(int value) {
                // Setting the bit marks the field present even for 0, which writeTo and equals
                // rely on.
                bitField0 |= 0x00000001;
                pageSize = value;
                // onChanged() lets a parent builder know that its cached nested message is stale.
                onChanged();
                return this;
            }
            private Builder setUnknownFieldsInternal(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            private Builder mergeUnknownFieldsInternal(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder addRepeatedField(
                    final com.google.protobuf.Descriptors.FieldDescriptor field,
                    final Object value) {
                return addRepeatedFieldInternal(field, value);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Builder clearField(
                    final com.google.protobuf.Descriptors.FieldDescriptor field) {
                return clearFieldInternal(field);
            }

            @Override
            public final Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final Builder mergeFrom(final com.google.protobuf.Message other) {
                return mergeFromMessage(other);
            }

            @Override
            public final Builder clear() {
                return clearState();
            }

            @Override
            public final Builder clearOneof(
                    final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return clearOneofInternal(oneof);
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final PageSizeRequest buildPartial() {
                return buildPartialInternal();
            }

            @Override
            public final Builder setField(
                    final com.google.protobuf.Descriptors.FieldDescriptor field,
                    final Object value) {
                return setFieldInternal(field, value);
            }

            @Override
            public final Builder setRepeatedField(
                    final com.google.protobuf.Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return setRepeatedFieldInternal(field, index, value);
            }

        }
        @Override
        public final Builder newBuilderForType() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

}
