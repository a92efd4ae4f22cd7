package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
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
import java.util.List;

public final class PageListProto {

    private static final GeneratedMessageV3.FieldAccessorTable entryFieldAccessors;
    private static final Descriptors.Descriptor secondDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;
    private static final Descriptors.Descriptor importedOocModuleDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable importedOocModuleAccessors;
    private static Descriptors.FileDescriptor fileDescriptor;

    public static final class PageList extends GeneratedMessageV3 implements NetlistOrBuilder {
        private int bitField0_;
        private boolean flag;
        private List<Page> pages;
        private static final PageList DEFAULT_INSTANCE = new PageList();

        /**
         * Represents one page
         */
        public static final class Page extends GeneratedMessageV3 implements NetlistOrBuilder {
            private int bitField0_;
            private int number;
            private ByteString content;
            /**
             * -1 means not yet checked, 0 means a required field is missing, and 1 means complete.
             */
            private byte memoizedIsInitialized = -1;
            private static final Page DEFAULT_INSTANCE = new Page();
            public static final Parser<Page> PARSER = new AbstractParser<Page>() {
                @Override
                public final Page parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
                    return new Page(stream, lite);
                }
            };

            private Page(GeneratedMessageV3.Builder<?> builder) {
                super((GeneratedMessageV3.Builder) builder);
            }

            private Page() {
                // Starting from EMPTY means getContent never returns null, even when field 2 is
                // absent.
                content = ByteString.EMPTY;
            }

            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            private Page(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                this();
                // The registry is checked before any input is read, so a null argument fails
                // without consuming the stream.
                if (lite == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
                try {
                    boolean processing = false;
                    while (!processing) {
                        int readTag;
                        // A tag packs the field number and wire type as (field << 3) | type, so 8
                        // is field 1 as a varint (1 << 3 | 0) and 18 is field 2 as
                        // length-delimited bytes (2 << 3 | 2). A tag of 0 means the input has
                        // ended.
                        switch (readTag = stream.readTag()) {
                            case 0:
                                processing = true;
                                break;
                            case 8:
                                // Bit 0x1 records that number was present on the wire, even when
                                // its value is 0.
                                this.bitField0_ |= 1;
                                this.number = stream.readUInt32();
                                break;
                            case 18:
                                // Bit 0x2 records that content was present, even when its bytes
                                // are empty.
                                this.bitField0_ |= 2;
                                this.content = stream.readBytes();
                                break;
                            default:
                                // parseUnknownField keeps fields this type does not know so they
                                // are written back out unchanged. A false return marks an
                                // end-group tag, which ends this message.
                                if (parseUnknownField(stream, builder, lite, readTag))
                                    break;
                                processing = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                    // The partly filled message is attached so a caller can still use the fields
                    // read before the error.
                    throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
                } catch (IOException localIOException) {
                    throw new InvalidProtocolBufferException(localIOException)
                            .setUnfinishedMessage(this);
                } finally {
                    // This runs even when parsing fails, so the partial message handed out through
                    // setUnfinishedMessage still has the unknown fields read so far.
                    this.unknownFields = builder.build();
                    makeExtensionsImmutable();
                }
            }

            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Page and its Builder share this accessor table. It is filled in lazily on the
                // first reflective access.
                return PageListProto.importedOocModuleAccessors
                        .ensureFieldAccessorsInitialized(Page.class, Builder.class);
            }

            public final boolean hasNumber() {
                if ((this.bitField0_ & 0x1) != 0)
                    return true;
                return false;
            }

            public final int getNumber() {
                return this.number;
            }

            public final boolean hasContent() {
                if ((this.bitField0_ & 0x2) != 0)
                    return true;
                return false;
            }

            public final ByteString getContent() {
                return this.content;
            }

            public final boolean isInitialized() {
                byte isInitialized;
                if ((isInitialized = this.memoizedIsInitialized) == 1)
                    return true;
                if (isInitialized == 0) {
                    return false;
                }
                // There are no required fields, so once the check runs the cached result is always
                // 1 and build() never throws for a missing field.
                this.memoizedIsInitialized = 1;
                return true;
            }

            public final void writeTo(CodedOutputStream output)
                    throws IOException {
                if ((this.bitField0_ & 0x1) != 0) {
                    // Only present fields are written, in field-number order. A negative number is
                    // encoded as its unsigned 32-bit value, which takes five varint bytes.
                    output.writeUInt32(1, this.number);
                }
                if ((this.bitField0_ & 0x2) != 0) {
                    output.writeBytes(2, this.content);
                }
                this.unknownFields.writeTo(output);
            }

            public final int getSerializedSize() {
                int serializedSize;
                // -1 means the size has not been computed yet. The cached value is valid only
                // because a built Page never changes.
                if ((serializedSize = this.memoizedSize) != -1) {
                    return serializedSize;
                }
                serializedSize = 0;
                if ((this.bitField0_ & 0x1) != 0) {
                    serializedSize += CodedOutputStream.computeUInt32Size(1, this.number);
                }
                if ((this.bitField0_ & 0x2) != 0) {
                    serializedSize += CodedOutputStream.computeBytesSize(2, this.content);
                }
                this.memoizedSize = (serializedSize = serializedSize + this.unknownFields
                        .getSerializedSize());
                return serializedSize;
            }

            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Page)) {
                    // Anything that is not a Page falls back to the generic comparison instead of
                    // returning false.
                    return super.equals(obj);
                }
                Page page;
                // Presence is compared before values, so a page with number explicitly set to 0 is
                // not equal to one where number is unset.
                if (hasNumber() != (page = (Page) obj).hasNumber())
                    return false;
                if ((hasNumber()) && (this.number != page.number))
                    return false;
                if (hasContent() != page.hasContent())
                    return false;
                if ((hasContent()) && (!this.content.equals(page.content)))
                    return false;
                if (!this.unknownFields.equals(page.unknownFields))
                    return false;
                return true;
            }

            public final int hashCode() {
                // A hash of 0 means it has not been computed yet. A real hash of 0 is then
                // recomputed on every call, which is still correct.
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hashCode = 779 + importedOocModuleDescriptor.hashCode();
                if (hasNumber()) {
                    // Mixing in the field number (1 or 2) gives the same value different hashes in
                    // different fields.
                    hashCode = (hashCode * 37 + 1) * 53 + getNumber();
                }
                if (hasContent()) {
                    hashCode = (hashCode * 37 + 2) * 53 + getContent().hashCode();
                }
                hashCode = hashCode * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode;
                return hashCode;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilderInternal();
            }

            private Builder toBuilderInternal() {
                // The default instance carries no data, so an empty builder is equivalent and
                // skips the merge.
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergePage(this);
            }

            public static Page getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public final Parser<Page> getParserForType() {
                return PARSER;
            }

            public final Page getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public final Builder newBuilderForType() {
                return newBuilder();
            }

            public final Builder toBuilder() {
                return toBuilderInternal();
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                    implements NetlistOrBuilder {
                private int bitField0_;
                private int number;
                private ByteString content;

                protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return PageListProto.importedOocModuleAccessors
                            .ensureFieldAccessorsInitialized(Page.class, Builder.class);
                }

                private Builder() {
                    this.content = ByteString.EMPTY;
                    boolean forceFieldBuilders = Page.alwaysUseFieldBuilders;
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    this.content = ByteString.EMPTY;
                    boolean forceFieldBuilders = Page.alwaysUseFieldBuilders;
                }

                public final Builder clear() {
                    super.clear();
                    this.number = 0;
                    // -2 is ~0x1 and clears the presence bit for number. The -3 below is ~0x2 and
                    // clears the bit for content.
                    this.bitField0_ &= -2;
                    this.content = ByteString.EMPTY;
                    this.bitField0_ &= -3;
                    return this;
                }

                public final Descriptors.Descriptor getDescriptorForType() {
                    return PageListProto.importedOocModuleDescriptor;
                }

                public final Page getDefaultInstanceForType() {
                    return Page.getDefaultInstance();
                }

                public final Page build() {
                    Page localPage;
                    // buildPartial is always followed by the initialization check. With no
                    // required fields, the check cannot fail.
                    if (!(localPage = buildPartial()).isInitialized()) {
                        throw newUninitializedMessageException(localPage);
                    }
                    return localPage;
                }

                public final Page buildPartial() {
                    Page localPage = new Page(this);
                    int localFromBitField0_ = this.bitField0_;
                    int i = 0;
                    if ((localFromBitField0_ & 0x1) != 0) {
                        localPage.number = this.number;
                        i |= 1;
                    }
                    if ((localFromBitField0_ & 0x2) != 0) {
                        i |= 2;
                    }
                    // Content is always copied, even when unset, but only bit 0x2 decides
                    // hasContent. An unset field therefore reads as ByteString.EMPTY and reports
                    // absent.
                    localPage.content = this.content;
                    localPage.bitField0_ = i;
                    onBuilt();
                    return localPage;
                }

                public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                public final Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public final Builder setRepeatedField(
                        Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                public final Builder addRepeatedField(
                        Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                public final Builder mergeFrom(Message other) {
                    if ((other instanceof Page)) {
                        return mergePage((Page) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public final Builder mergePage(Page other) {
                    // Merging the default instance changes nothing, so no change notification is
                    // sent.
                    if (other == Page.getDefaultInstance())
                        return this;
                    // Only fields present in other overwrite this builder. Fields absent there
                    // keep their current values.
                    if (other.hasNumber()) {
                        setNumber(other.getNumber());
                    }
                    if (other.hasContent()) {
                        setContent(other.getContent());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public final Builder mergeFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Page localPage = null;
                    try {
                        localPage = (Page) Page.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                        // On a parse error, the fields read before it are still merged in the
                        // finally block, and then the original IOException is rethrown.
                        localPage = (Page) localInvalidProtocolBufferException.getUnfinishedMessage();
                        throw localInvalidProtocolBufferException.unwrapIOException();
                    } finally {
                        if (localPage != null) {
                            mergePage(localPage);
                        }
                    }
                    return this;
                }

                public final Builder setNumber(int value) {
                    this.bitField0_ |= 1;
                    this.number = value;
                    onChanged();
                    return this;
                }

                public final Builder setContent(ByteString value) {
                    // Null is rejected here so content stays non-null for writeTo and hashCode.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 2;
                    this.content = value;
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }
            }
        }
    }
}
