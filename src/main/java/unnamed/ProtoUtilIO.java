package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ProtoUtilIO {
    private final static Descriptor nameCatalogEntryDescriptor;
    private final static FieldAccessorTable nameCatalogEntryAccessorTable;
    private final static Descriptor nameCatalogHeaderDescriptor;
    private final static FieldAccessorTable nameCatalogHeaderAccessorTable;
    private final static Descriptor boolDescriptor;
    private final static Descriptor int32Descriptor;
    private final static Descriptor unsigned32Descriptor;
    private final static FieldAccessorTable unsigned32AccessorTable;
    private final static Descriptor unsigned64Descriptor;
    private final static FieldAccessorTable unsigned64AccessorTable;
    private final static Descriptor stringDescriptor;
    private final static Descriptor netlistCacheEntryDescriptor;
    private final static FieldAccessorTable netlistCacheEntryAccessorTable;
    private final static Descriptor deviceCacheHeaderDescriptor;
    private final static FieldAccessorTable deviceCacheHeaderAccessorTable;
    private final static Descriptor netlistCacheHeaderDescriptor;
    private final static FieldAccessorTable netlistCacheHeaderAccessorTable;
    private static FileDescriptor fileDescriptor;

    static {
        String[] descriptorData = new String[]{"\n\u0015HDPLProtoUtilIo.proto\";\n\u001fHDPLProtoUtilIONameCatalogEntry\u0012\f\n\u0004name\u0018\u0001 \u0001(\f\u0012\n\n\u0002id\u0018\u0002 \u0001(\r\">\n HDPLProtoUtilIONameCatalogHeader\u0012\f\n\u0004what\u0018\u0001 \u0001(\f\u0012\f\n\u0004size\u0018\u0002 \u0001(\r\"$\n\u0013HDPLProtoUtilIOBool\u0012\r\n\u0005value\u0018\u0001 \u0001(\b\"%\n\u0014HDPLProtoUtilIOInt32\u0012\r\n\u0005value\u0018\u0001 \u0001(\u0005\"*\n\u0019HDPLProtoUtilIOUnsigned32\u0012\r\n\u0005value\u0018\u0001 \u0001(\r\"*\n\u0019HDPLProtoUtilIOUnsigned64\u0012\r\n\u0005value\u0018\u0001 \u0001(\u0004\"&\n\u0015HDPLProtoUtilIOString\u0012\r\n\u0005value\u0018\u0001 \u0001(\f\"R\n HDPLProtoUtilIONetlistCacheEntry\u0012\u000f\n\u0007objName\u0018\u0001 \u0001(\f\u0012\n\n\u0002id\u0018\u0002 \u0001(\r\u0012\u0011\n\tnetlistId\u0018\u0003 \u0001(\r\"U\n HDPLProtoUtilIODeviceCacheHeader\u0012\u0010\n\bmagicTag\u0018\u0001 \u0001(\u000f\u0012\u000e\n\u0006header\u0018\u0002 \u0001(\f\u0012\u000f\n\u0007version\u0018\u0003 \u0001(\u000f\"e\n!HDPLProtoUtilIONetlistCacheHeader\u0012\u000e\n\u0006header\u0018\u0001 \u0001(\f\u0012\u000f\n\u0007version\u0018\u0002 \u0001(\u000f\u0012\u001f\n\u0014inMemoryNetlistIdKey\u0018\u0003 \u0001(\u000f:\u00010B\u001c\n\u001acom.xilinx.rapidwright.dcp"};

        FileDescriptor[] dependencies = new FileDescriptor[]{};
        fileDescriptor = FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);

        nameCatalogEntryDescriptor = (Descriptor) fileDescriptor.getMessageTypes().get(0);
        nameCatalogEntryAccessorTable = new FieldAccessorTable(nameCatalogEntryDescriptor, new String[]{"Name", "Id"});
        nameCatalogHeaderDescriptor = (Descriptor) fileDescriptor.getMessageTypes().get(1);
        nameCatalogHeaderAccessorTable = new FieldAccessorTable(nameCatalogHeaderDescriptor, new String[]{"What", "Size"});
        // The bool, int32 and string accessor tables are built but not kept.
        boolDescriptor = (Descriptor) fileDescriptor.getMessageTypes().get(2);
        new FieldAccessorTable(boolDescriptor, new String[]{"Value"});
        int32Descriptor = (Descriptor) fileDescriptor.getMessageTypes().get(3);
        new FieldAccessorTable(int32Descriptor, new String[]{"Value"});
        unsigned32Descriptor = (Descriptor) fileDescriptor.getMessageTypes().get(4);
        unsigned32AccessorTable = new FieldAccessorTable(unsigned32Descriptor, new String[]{"Value"});
        unsigned64Descriptor = (Descriptor) fileDescriptor.getMessageTypes().get(5);
        unsigned64AccessorTable = new FieldAccessorTable(unsigned64Descriptor, new String[]{"Value"});
        stringDescriptor = (Descriptor) fileDescriptor.getMessageTypes().get(6);
        new FieldAccessorTable(stringDescriptor, new String[]{"Value"});
        netlistCacheEntryDescriptor = (Descriptor) fileDescriptor.getMessageTypes().get(7);
        netlistCacheEntryAccessorTable = new FieldAccessorTable(netlistCacheEntryDescriptor, new String[]{"ObjName", "Id", "NetlistId"});
        deviceCacheHeaderDescriptor = (Descriptor) fileDescriptor.getMessageTypes().get(8);
        deviceCacheHeaderAccessorTable = new FieldAccessorTable(deviceCacheHeaderDescriptor, new String[]{"MagicTag", "Header", "Version"});
        netlistCacheHeaderDescriptor = (Descriptor) fileDescriptor.getMessageTypes().get(9);
        netlistCacheHeaderAccessorTable = new FieldAccessorTable(netlistCacheHeaderDescriptor, new String[]{"Header", "Version", "InMemoryNetlistIdKey"});
    }

    public static final class DeviceCacheHeader extends GeneratedMessageV3 implements ProtoUtilIOOrBuilder {
        private int presence;
        private int magicTag;
        private ByteString header;
        private int version;
        private byte memoizedIsInitialized;
        private static final DeviceCacheHeader defaultInstance = new DeviceCacheHeader();
        public static final Parser<DeviceCacheHeader> parser = new AbstractParser<DeviceCacheHeader>() {
            @Override
            public final DeviceCacheHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DeviceCacheHeader(input, extensionRegistry);
            }
        };

        private DeviceCacheHeader(Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DeviceCacheHeader() {
            this.memoizedIsInitialized = -1;
            this.header = ByteString.EMPTY;
        }

        @Override
        protected final Object newInstance(UnusedPrivateParameter unused) {
            return new DeviceCacheHeader();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DeviceCacheHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 13:
                                this.presence |= 1;
                                this.magicTag = input.readSFixed32();
                                break;
                            case 18:
                                this.presence |= 2;
                                this.header = input.readBytes();
                                break;
                            case 29:
                                this.presence |= 4;
                                this.version = input.readSFixed32();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUtilIO.deviceCacheHeaderAccessorTable.ensureFieldAccessorsInitialized(DeviceCacheHeader.class, DeviceCacheHeaderBuilder.class);
        }

        public final boolean hasMagicTag() {
            return (this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getMagicTag() {
            return this.magicTag;
        }

        public final boolean hasHeader() {
            return (this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final ByteString getHeader() {
            return this.header;
        }

        public final boolean hasVersion() {
            return (this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getVersion() {
            return this.version;
        }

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

        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeSFixed32(1, this.magicTag);
            }

            if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeBytes(2, this.header);
            }

            if ((this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeSFixed32(3, this.version);
            }

            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeSFixed32Size(1, this.magicTag);
                }

                if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeBytesSize(2, this.header);
                }

                if ((this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeSFixed32Size(3, this.version);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof DeviceCacheHeader)) {
                return super.equals(obj);
            } else {
                DeviceCacheHeader other = (DeviceCacheHeader)obj;
                if (this.hasMagicTag() != other.hasMagicTag()) {
                    return false;
                } else if (this.hasMagicTag() && this.magicTag != other.magicTag) {
                    return false;
                } else if (this.hasHeader() != other.hasHeader()) {
                    return false;
                } else if (this.hasHeader() && !this.header.equals(other.header)) {
                    return false;
                } else if (this.hasVersion() != other.hasVersion()) {
                    return false;
                } else if (this.hasVersion() && this.version != other.version) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + ProtoUtilIO.deviceCacheHeaderDescriptor.hashCode();
                if (this.hasMagicTag()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.magicTag;
                }

                if (this.hasHeader()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.header.hashCode();
                }

                if (this.hasVersion()) {
                    hash = hash * 37 + 3;
                    hash = hash * 53 + this.version;
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static DeviceCacheHeaderBuilder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        private DeviceCacheHeaderBuilder toBuilderInternal() {
            return this == defaultInstance ? new DeviceCacheHeaderBuilder() : (new DeviceCacheHeaderBuilder()).mergeFromDeviceCacheHeader(this);
        }

        public static DeviceCacheHeader getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final Parser<DeviceCacheHeader> getParserForType() {
            return parser;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return new DeviceCacheHeaderBuilder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilderInternal();
        }

        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilderInternal();
        }

        public static final class DeviceCacheHeaderBuilder extends Builder<DeviceCacheHeaderBuilder> implements ProtoUtilIOOrBuilder {
            private int presence;
            private int magicTag;
            private ByteString header = ByteString.EMPTY;
            private int version;

            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUtilIO.deviceCacheHeaderAccessorTable.ensureFieldAccessorsInitialized(DeviceCacheHeader.class, DeviceCacheHeaderBuilder.class);
            }

            private DeviceCacheHeaderBuilder() {
                boolean unused = DeviceCacheHeader.alwaysUseFieldBuilders;
            }

            private DeviceCacheHeaderBuilder(BuilderParent parent) {
                super(parent);
                boolean unused = DeviceCacheHeader.alwaysUseFieldBuilders;
            }

            private DeviceCacheHeaderBuilder clearInternal() {
                super.clear();
                this.magicTag = 0;
                this.presence &= -2;
                this.header = ByteString.EMPTY;
                this.presence &= -3;
                this.version = 0;
                this.presence &= -5;
                return this;
            }

            @Override
            public final DeviceCacheHeaderBuilder clear() {
                return this.clearInternal();
            }

            public final Descriptor getDescriptorForType() {
                return ProtoUtilIO.deviceCacheHeaderDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return DeviceCacheHeader.getDefaultInstance();
            }

            @Override
            public final DeviceCacheHeader build() {
                DeviceCacheHeader result = this.buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private DeviceCacheHeader buildInternal() {
                DeviceCacheHeader result = new DeviceCacheHeader(this);
                int from_bitField0_ = this.presence;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.magicTag = this.magicTag;
                    to_bitField0_ |= 1 /* 0b0000000000000000000000000000001 */;
                }

                if ((from_bitField0_ & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    to_bitField0_ |= 2 /* 0b0000000000000000000000000000010 */;
                }

                result.header = this.header;
                if ((from_bitField0_ & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.version = this.version;
                    to_bitField0_ |= 4 /* 0b0000000000000000000000000000100 */;
                }

                result.presence = to_bitField0_;
                this.onBuilt();
                return result;
            }

            private DeviceCacheHeaderBuilder setFieldInternal(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private DeviceCacheHeaderBuilder clearFieldInternal(FieldDescriptor field) {
                return super.clearField(field);
            }

            private DeviceCacheHeaderBuilder clearOneofInternal(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private DeviceCacheHeaderBuilder setRepeatedFieldInternal(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private DeviceCacheHeaderBuilder addRepeatedFieldInternal(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final DeviceCacheHeaderBuilder mergeFrom(Message other) {
                return other instanceof DeviceCacheHeader ? this.mergeFromDeviceCacheHeader((DeviceCacheHeader)other) : super.mergeFrom(other);
            }

            public final DeviceCacheHeaderBuilder mergeFromDeviceCacheHeader(DeviceCacheHeader other) {
                if (other == DeviceCacheHeader.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasMagicTag()) {
                        this.setMagicTag(other.getMagicTag());
                    }

                    if (other.hasHeader()) {
                        this.setHeader(other.getHeader());
                    }

                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public final DeviceCacheHeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DeviceCacheHeader parsedMessage = null;

                try {
                    parsedMessage = (DeviceCacheHeader)DeviceCacheHeader.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DeviceCacheHeader)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromDeviceCacheHeader(parsedMessage);
                    }

                }

                return this;
            }

            public final DeviceCacheHeaderBuilder setMagicTag(int value) {
                this.presence |= 1 /* 0b0000000000000000000000000000001 */;
                this.magicTag = value;
                this.onChanged();
                return this;
            }

            public final DeviceCacheHeaderBuilder setHeader(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.presence |= 2 /* 0b0000000000000000000000000000010 */;
                    this.header = value;
                    this.onChanged();
                    return this;
                }
            }

            public final DeviceCacheHeaderBuilder setVersion(int value) {
                this.presence |= 4 /* 0b0000000000000000000000000000100 */;
                this.version = value;
                this.onChanged();
                return this;
            }

            private DeviceCacheHeaderBuilder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private DeviceCacheHeaderBuilder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final DeviceCacheHeaderBuilder addRepeatedField(FieldDescriptor field, Object value) {
                return this.addRepeatedFieldInternal(field, value);
            }

            @Override
            public final DeviceCacheHeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final DeviceCacheHeaderBuilder clearField(FieldDescriptor field) {
                return this.clearFieldInternal(field);
            }

            @Override
            public final DeviceCacheHeaderBuilder clearOneof(OneofDescriptor oneof) {
                return this.clearOneofInternal(oneof);
            }

            @Override
            public final DeviceCacheHeaderBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Message buildPartial() {
                return this.buildInternal();
            }

            @Override
            public final DeviceCacheHeaderBuilder setField(FieldDescriptor field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final DeviceCacheHeaderBuilder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return this.setRepeatedFieldInternal(field, index, value);
            }
        }
    }

    public static final class NameCatalogEntry extends GeneratedMessageV3 implements ProtoUtilIOOrBuilder {
        private int presence;
        private ByteString name;
        private int id;
        private byte memoizedIsInitialized;
        private static final NameCatalogEntry defaultInstance = new NameCatalogEntry();
        public static final Parser<NameCatalogEntry> parser = new AbstractParser<NameCatalogEntry>() {
            @Override
            public final NameCatalogEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NameCatalogEntry(input, extensionRegistry);
            }
        };

        private NameCatalogEntry(Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NameCatalogEntry() {
            this.memoizedIsInitialized = -1;
            this.name = ByteString.EMPTY;
        }

        @Override
        protected final Object newInstance(UnusedPrivateParameter unused) {
            return new NameCatalogEntry();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NameCatalogEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                this.presence |= 1;
                                this.name = input.readBytes();
                                break;
                            case 16:
                                this.presence |= 2;
                                this.id = input.readUInt32();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUtilIO.nameCatalogEntryAccessorTable.ensureFieldAccessorsInitialized(NameCatalogEntry.class, NameCatalogEntryBuilder.class);
        }

        public final boolean hasName() {
            return (this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final ByteString getName() {
            return this.name;
        }

        public final boolean hasId() {
            return (this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getId() {
            return this.id;
        }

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

        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeBytes(1, this.name);
            }

            if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeUInt32(2, this.id);
            }

            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeBytesSize(1, this.name);
                }

                if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeUInt32Size(2, this.id);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NameCatalogEntry)) {
                return super.equals(obj);
            } else {
                NameCatalogEntry other = (NameCatalogEntry)obj;
                if (this.hasName() != other.hasName()) {
                    return false;
                } else if (this.hasName() && !this.name.equals(other.name)) {
                    return false;
                } else if (this.hasId() != other.hasId()) {
                    return false;
                } else if (this.hasId() && this.id != other.id) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + ProtoUtilIO.nameCatalogEntryDescriptor.hashCode();
                if (this.hasName()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.name.hashCode();
                }

                if (this.hasId()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.id;
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static NameCatalogEntryBuilder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        private NameCatalogEntryBuilder toBuilderInternal() {
            return this == defaultInstance ? new NameCatalogEntryBuilder() : (new NameCatalogEntryBuilder()).mergeFromNameCatalogEntry(this);
        }

        public static NameCatalogEntry getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final Parser<NameCatalogEntry> getParserForType() {
            return parser;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return new NameCatalogEntryBuilder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilderInternal();
        }

        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilderInternal();
        }

        public static final class NameCatalogEntryBuilder extends Builder<NameCatalogEntryBuilder> implements ProtoUtilIOOrBuilder {
            private int presence;
            private ByteString name = ByteString.EMPTY;
            private int id;

            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUtilIO.nameCatalogEntryAccessorTable.ensureFieldAccessorsInitialized(NameCatalogEntry.class, NameCatalogEntryBuilder.class);
            }

            private NameCatalogEntryBuilder() {
                boolean unused = NameCatalogEntry.alwaysUseFieldBuilders;
            }

            private NameCatalogEntryBuilder(BuilderParent parent) {
                super(parent);
                boolean unused = NameCatalogEntry.alwaysUseFieldBuilders;
            }

            @Override
            public final NameCatalogEntryBuilder clear() {
                super.clear();
                this.name = ByteString.EMPTY;
                this.presence &= -2;
                this.id = 0;
                this.presence &= -3;
                return this;
            }

            public final Descriptor getDescriptorForType() {
                return ProtoUtilIO.nameCatalogEntryDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return NameCatalogEntry.getDefaultInstance();
            }

            @Override
            public final NameCatalogEntry build() {
                NameCatalogEntry result = this.buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private NameCatalogEntry buildInternal() {
                NameCatalogEntry result = new NameCatalogEntry(this);
                int from_bitField0_ = this.presence;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    to_bitField0_ |= 1 /* 0b0000000000000000000000000000001 */;
                }

                result.name = this.name;
                if ((from_bitField0_ & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.id = this.id;
                    to_bitField0_ |= 2 /* 0b0000000000000000000000000000010 */;
                }

                result.presence = to_bitField0_;
                this.onBuilt();
                return result;
            }

            private NameCatalogEntryBuilder setFieldInternal(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private NameCatalogEntryBuilder clearFieldInternal(FieldDescriptor field) {
                return super.clearField(field);
            }

            private NameCatalogEntryBuilder clearOneofInternal(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private NameCatalogEntryBuilder setRepeatedFieldInternal(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private NameCatalogEntryBuilder addRepeatedFieldInternal(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final NameCatalogEntryBuilder mergeFrom(Message other) {
                return other instanceof NameCatalogEntry ? this.mergeFromNameCatalogEntry((NameCatalogEntry)other) : super.mergeFrom(other);
            }

            public final NameCatalogEntryBuilder mergeFromNameCatalogEntry(NameCatalogEntry other) {
                if (other == NameCatalogEntry.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasName()) {
                        this.setName(other.getName());
                    }

                    if (other.hasId()) {
                        this.setId(other.getId());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public final NameCatalogEntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NameCatalogEntry parsedMessage = null;

                try {
                    parsedMessage = (NameCatalogEntry)NameCatalogEntry.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NameCatalogEntry)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromNameCatalogEntry(parsedMessage);
                    }

                }

                return this;
            }

            public final NameCatalogEntryBuilder setName(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.presence |= 1 /* 0b0000000000000000000000000000001 */;
                    this.name = value;
                    this.onChanged();
                    return this;
                }
            }

            public final NameCatalogEntryBuilder setId(int value) {
                this.presence |= 2 /* 0b0000000000000000000000000000010 */;
                this.id = value;
                this.onChanged();
                return this;
            }

            private NameCatalogEntryBuilder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private NameCatalogEntryBuilder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final NameCatalogEntryBuilder addRepeatedField(FieldDescriptor field, Object value) {
                return this.addRepeatedFieldInternal(field, value);
            }

            @Override
            public final NameCatalogEntryBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final NameCatalogEntryBuilder clearField(FieldDescriptor field) {
                return this.clearFieldInternal(field);
            }

            @Override
            public final NameCatalogEntryBuilder clearOneof(OneofDescriptor oneof) {
                return this.clearOneofInternal(oneof);
            }

            @Override
            public final NameCatalogEntryBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Message buildPartial() {
                return this.buildInternal();
            }

            @Override
            public final NameCatalogEntryBuilder setField(FieldDescriptor field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final NameCatalogEntryBuilder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return this.setRepeatedFieldInternal(field, index, value);
            }
        }
    }

    public static final class NameCatalogHeader extends GeneratedMessageV3 implements ProtoUtilIOOrBuilder {
        private int presence;
        private ByteString what;
        private int size;
        private byte memoizedIsInitialized;
        private static final NameCatalogHeader defaultInstance = new NameCatalogHeader();
        public static final Parser<NameCatalogHeader> parser = new AbstractParser<NameCatalogHeader>() {
            @Override
            public final NameCatalogHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NameCatalogHeader(input, extensionRegistry);
            }
        };

        private NameCatalogHeader(Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NameCatalogHeader() {
            this.memoizedIsInitialized = -1;
            this.what = ByteString.EMPTY;
        }

        @Override
        protected final Object newInstance(UnusedPrivateParameter unused) {
            return new NameCatalogHeader();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NameCatalogHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                this.presence |= 1;
                                this.what = input.readBytes();
                                break;
                            case 16:
                                this.presence |= 2;
                                this.size = input.readUInt32();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUtilIO.nameCatalogHeaderAccessorTable.ensureFieldAccessorsInitialized(NameCatalogHeader.class, NameCatalogHeaderBuilder.class);
        }

        public final boolean hasWhat() {
            return (this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final ByteString getWhat() {
            return this.what;
        }

        public final boolean hasSize() {
            return (this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getSize() {
            return this.size;
        }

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

        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeBytes(1, this.what);
            }

            if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeUInt32(2, this.size);
            }

            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeBytesSize(1, this.what);
                }

                if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeUInt32Size(2, this.size);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NameCatalogHeader)) {
                return super.equals(obj);
            } else {
                NameCatalogHeader other = (NameCatalogHeader)obj;
                if (this.hasWhat() != other.hasWhat()) {
                    return false;
                } else if (this.hasWhat() && !this.what.equals(other.what)) {
                    return false;
                } else if (this.hasSize() != other.hasSize()) {
                    return false;
                } else if (this.hasSize() && this.size != other.size) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + ProtoUtilIO.nameCatalogHeaderDescriptor.hashCode();
                if (this.hasWhat()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.what.hashCode();
                }

                if (this.hasSize()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.size;
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static NameCatalogHeaderBuilder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        private NameCatalogHeaderBuilder toBuilderInternal() {
            return this == defaultInstance ? new NameCatalogHeaderBuilder() : (new NameCatalogHeaderBuilder()).mergeFromNameCatalogHeader(this);
        }

        public static NameCatalogHeader getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final Parser<NameCatalogHeader> getParserForType() {
            return parser;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return new NameCatalogHeaderBuilder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilderInternal();
        }

        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilderInternal();
        }

        public static final class NameCatalogHeaderBuilder extends Builder<NameCatalogHeaderBuilder> implements ProtoUtilIOOrBuilder {
            private int presence;
            private ByteString what = ByteString.EMPTY;
            private int size;

            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUtilIO.nameCatalogHeaderAccessorTable.ensureFieldAccessorsInitialized(NameCatalogHeader.class, NameCatalogHeaderBuilder.class);
            }

            private NameCatalogHeaderBuilder() {
                boolean unused = NameCatalogHeader.alwaysUseFieldBuilders;
            }

            private NameCatalogHeaderBuilder(BuilderParent parent) {
                super(parent);
                boolean unused = NameCatalogHeader.alwaysUseFieldBuilders;
            }

            @Override
            public final NameCatalogHeaderBuilder clear() {
                super.clear();
                this.what = ByteString.EMPTY;
                this.presence &= -2;
                this.size = 0;
                this.presence &= -3;
                return this;
            }

            public final Descriptor getDescriptorForType() {
                return ProtoUtilIO.nameCatalogHeaderDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return NameCatalogHeader.getDefaultInstance();
            }

            @Override
            public final NameCatalogHeader build() {
                NameCatalogHeader result = this.buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private NameCatalogHeader buildInternal() {
                NameCatalogHeader result = new NameCatalogHeader(this);
                int from_bitField0_ = this.presence;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    to_bitField0_ |= 1 /* 0b0000000000000000000000000000001 */;
                }

                result.what = this.what;
                if ((from_bitField0_ & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.size = this.size;
                    to_bitField0_ |= 2 /* 0b0000000000000000000000000000010 */;
                }

                result.presence = to_bitField0_;
                this.onBuilt();
                return result;
            }

            private NameCatalogHeaderBuilder setFieldInternal(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private NameCatalogHeaderBuilder clearFieldInternal(FieldDescriptor field) {
                return super.clearField(field);
            }

            private NameCatalogHeaderBuilder clearOneofInternal(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private NameCatalogHeaderBuilder setRepeatedFieldInternal(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private NameCatalogHeaderBuilder addRepeatedFieldInternal(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final NameCatalogHeaderBuilder mergeFrom(Message other) {
                return other instanceof NameCatalogHeader ? this.mergeFromNameCatalogHeader((NameCatalogHeader)other) : super.mergeFrom(other);
            }

            public final NameCatalogHeaderBuilder mergeFromNameCatalogHeader(NameCatalogHeader other) {
                if (other == NameCatalogHeader.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasWhat()) {
                        this.setWhat(other.getWhat());
                    }

                    if (other.hasSize()) {
                        this.setSize(other.getSize());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public final NameCatalogHeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NameCatalogHeader parsedMessage = null;

                try {
                    parsedMessage = (NameCatalogHeader)NameCatalogHeader.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NameCatalogHeader)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromNameCatalogHeader(parsedMessage);
                    }

                }

                return this;
            }

            public final NameCatalogHeaderBuilder setWhat(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.presence |= 1 /* 0b0000000000000000000000000000001 */;
                    this.what = value;
                    this.onChanged();
                    return this;
                }
            }

            public final NameCatalogHeaderBuilder setSize(int value) {
                this.presence |= 2 /* 0b0000000000000000000000000000010 */;
                this.size = value;
                this.onChanged();
                return this;
            }

            private NameCatalogHeaderBuilder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private NameCatalogHeaderBuilder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final NameCatalogHeaderBuilder addRepeatedField(FieldDescriptor field, Object value) {
                return this.addRepeatedFieldInternal(field, value);
            }

            @Override
            public final NameCatalogHeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final NameCatalogHeaderBuilder clearField(FieldDescriptor field) {
                return this.clearFieldInternal(field);
            }

            @Override
            public final NameCatalogHeaderBuilder clearOneof(OneofDescriptor oneof) {
                return this.clearOneofInternal(oneof);
            }

            @Override
            public final NameCatalogHeaderBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Message buildPartial() {
                return this.buildInternal();
            }

            @Override
            public final NameCatalogHeaderBuilder setField(FieldDescriptor field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final NameCatalogHeaderBuilder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return this.setRepeatedFieldInternal(field, index, value);
            }
        }
    }

    public static final class NetlistCacheEntry extends GeneratedMessageV3 implements ProtoUtilIOOrBuilder {
        private int presence;
        private ByteString objName;
        private int id;
        private int netlistId;
        private byte memoizedIsInitialized;
        private static final NetlistCacheEntry defaultInstance = new NetlistCacheEntry();
        public static final Parser<NetlistCacheEntry> parser = new AbstractParser<NetlistCacheEntry>() {
            @Override
            public final NetlistCacheEntry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NetlistCacheEntry(input, extensionRegistry);
            }
        };

        private NetlistCacheEntry(Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NetlistCacheEntry() {
            this.memoizedIsInitialized = -1;
            this.objName = ByteString.EMPTY;
        }

        @Override
        protected final Object newInstance(UnusedPrivateParameter unused) {
            return new NetlistCacheEntry();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NetlistCacheEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                this.presence |= 1;
                                this.objName = input.readBytes();
                                break;
                            case 16:
                                this.presence |= 2;
                                this.id = input.readUInt32();
                                break;
                            case 24:
                                this.presence |= 4;
                                this.netlistId = input.readUInt32();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUtilIO.netlistCacheEntryAccessorTable.ensureFieldAccessorsInitialized(NetlistCacheEntry.class, NetlistCacheEntryBuilder.class);
        }

        public final boolean hasObjName() {
            return (this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final ByteString getObjName() {
            return this.objName;
        }

        public final boolean hasId() {
            return (this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getId() {
            return this.id;
        }

        public final boolean hasNetlistId() {
            return (this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getNetlistId() {
            return this.netlistId;
        }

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

        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeBytes(1, this.objName);
            }

            if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeUInt32(2, this.id);
            }

            if ((this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeUInt32(3, this.netlistId);
            }

            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeBytesSize(1, this.objName);
                }

                if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeUInt32Size(2, this.id);
                }

                if ((this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeUInt32Size(3, this.netlistId);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NetlistCacheEntry)) {
                return super.equals(obj);
            } else {
                NetlistCacheEntry other = (NetlistCacheEntry)obj;
                if (this.hasObjName() != other.hasObjName()) {
                    return false;
                } else if (this.hasObjName() && !this.objName.equals(other.objName)) {
                    return false;
                } else if (this.hasId() != other.hasId()) {
                    return false;
                } else if (this.hasId() && this.id != other.id) {
                    return false;
                } else if (this.hasNetlistId() != other.hasNetlistId()) {
                    return false;
                } else if (this.hasNetlistId() && this.netlistId != other.netlistId) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + ProtoUtilIO.netlistCacheEntryDescriptor.hashCode();
                if (this.hasObjName()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.objName.hashCode();
                }

                if (this.hasId()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.id;
                }

                if (this.hasNetlistId()) {
                    hash = hash * 37 + 3;
                    hash = hash * 53 + this.netlistId;
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static NetlistCacheEntryBuilder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        private NetlistCacheEntryBuilder toBuilderInternal() {
            return this == defaultInstance ? new NetlistCacheEntryBuilder() : (new NetlistCacheEntryBuilder()).mergeFromNetlistCacheEntry(this);
        }

        public static NetlistCacheEntry getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final Parser<NetlistCacheEntry> getParserForType() {
            return parser;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return new NetlistCacheEntryBuilder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilderInternal();
        }

        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilderInternal();
        }

        public static final class NetlistCacheEntryBuilder extends Builder<NetlistCacheEntryBuilder> implements ProtoUtilIOOrBuilder {
            private int presence;
            private ByteString objName = ByteString.EMPTY;
            private int id;
            private int netlistId;

            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUtilIO.netlistCacheEntryAccessorTable.ensureFieldAccessorsInitialized(NetlistCacheEntry.class, NetlistCacheEntryBuilder.class);
            }

            private NetlistCacheEntryBuilder() {
                boolean unused = NetlistCacheEntry.alwaysUseFieldBuilders;
            }

            private NetlistCacheEntryBuilder(BuilderParent parent) {
                super(parent);
                boolean unused = NetlistCacheEntry.alwaysUseFieldBuilders;
            }

            @Override
            public final NetlistCacheEntryBuilder clear() {
                super.clear();
                this.objName = ByteString.EMPTY;
                this.presence &= -2;
                this.id = 0;
                this.presence &= -3;
                this.netlistId = 0;
                this.presence &= -5;
                return this;
            }

            public final Descriptor getDescriptorForType() {
                return ProtoUtilIO.netlistCacheEntryDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return NetlistCacheEntry.getDefaultInstance();
            }

            @Override
            public final NetlistCacheEntry build() {
                NetlistCacheEntry result = this.buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private NetlistCacheEntry buildInternal() {
                NetlistCacheEntry result = new NetlistCacheEntry(this);
                int from_bitField0_ = this.presence;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    to_bitField0_ |= 1 /* 0b0000000000000000000000000000001 */;
                }

                result.objName = this.objName;
                if ((from_bitField0_ & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.id = this.id;
                    to_bitField0_ |= 2 /* 0b0000000000000000000000000000010 */;
                }

                if ((from_bitField0_ & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.netlistId = this.netlistId;
                    to_bitField0_ |= 4 /* 0b0000000000000000000000000000100 */;
                }

                result.presence = to_bitField0_;
                this.onBuilt();
                return result;
            }

            private NetlistCacheEntryBuilder setFieldInternal(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private NetlistCacheEntryBuilder clearFieldInternal(FieldDescriptor field) {
                return super.clearField(field);
            }

            private NetlistCacheEntryBuilder clearOneofInternal(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private NetlistCacheEntryBuilder setRepeatedFieldInternal(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private NetlistCacheEntryBuilder addRepeatedFieldInternal(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final NetlistCacheEntryBuilder mergeFrom(Message other) {
                return other instanceof NetlistCacheEntry ? this.mergeFromNetlistCacheEntry((NetlistCacheEntry)other) : super.mergeFrom(other);
            }

            public final NetlistCacheEntryBuilder mergeFromNetlistCacheEntry(NetlistCacheEntry other) {
                if (other == NetlistCacheEntry.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasObjName()) {
                        this.setObjName(other.getObjName());
                    }

                    if (other.hasId()) {
                        this.setId(other.getId());
                    }

                    if (other.hasNetlistId()) {
                        this.setNetlistId(other.getNetlistId());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public final NetlistCacheEntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NetlistCacheEntry parsedMessage = null;

                try {
                    parsedMessage = (NetlistCacheEntry)NetlistCacheEntry.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NetlistCacheEntry)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromNetlistCacheEntry(parsedMessage);
                    }

                }

                return this;
            }

            public final NetlistCacheEntryBuilder setObjName(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.presence |= 1 /* 0b0000000000000000000000000000001 */;
                    this.objName = value;
                    this.onChanged();
                    return this;
                }
            }

            public final NetlistCacheEntryBuilder setId(int value) {
                this.presence |= 2 /* 0b0000000000000000000000000000010 */;
                this.id = value;
                this.onChanged();
                return this;
            }

            private NetlistCacheEntryBuilder setNetlistId(int value) {
                this.presence |= 4 /* 0b0000000000000000000000000000100 */;
                this.netlistId = value;
                this.onChanged();
                return this;
            }

            private NetlistCacheEntryBuilder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private NetlistCacheEntryBuilder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final NetlistCacheEntryBuilder addRepeatedField(FieldDescriptor field, Object value) {
                return this.addRepeatedFieldInternal(field, value);
            }

            @Override
            public final NetlistCacheEntryBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final NetlistCacheEntryBuilder clearField(FieldDescriptor field) {
                return this.clearFieldInternal(field);
            }

            @Override
            public final NetlistCacheEntryBuilder clearOneof(OneofDescriptor oneof) {
                return this.clearOneofInternal(oneof);
            }

            @Override
            public final NetlistCacheEntryBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Message buildPartial() {
                return this.buildInternal();
            }

            @Override
            public final NetlistCacheEntryBuilder setField(FieldDescriptor field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final NetlistCacheEntryBuilder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return this.setRepeatedFieldInternal(field, index, value);
            }
        }
    }

    public static final class NetlistCacheHeader extends GeneratedMessageV3 implements ProtoUtilIOOrBuilder {
        private int presence;
        private ByteString header;
        private int version;
        private int inMemoryNetlistIdKey;
        private byte memoizedIsInitialized;
        private static final NetlistCacheHeader defaultInstance = new NetlistCacheHeader();
        public static final Parser<NetlistCacheHeader> parser = new AbstractParser<NetlistCacheHeader>() {
            @Override
            public final NetlistCacheHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NetlistCacheHeader(input, extensionRegistry);
            }
        };

        private NetlistCacheHeader(Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NetlistCacheHeader() {
            this.memoizedIsInitialized = -1;
            this.header = ByteString.EMPTY;
        }

        @Override
        protected final Object newInstance(UnusedPrivateParameter unused) {
            return new NetlistCacheHeader();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private NetlistCacheHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                this.presence |= 1;
                                this.header = input.readBytes();
                                break;
                            case 21:
                                this.presence |= 2;
                                this.version = input.readSFixed32();
                                break;
                            case 29:
                                this.presence |= 4;
                                this.inMemoryNetlistIdKey = input.readSFixed32();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUtilIO.netlistCacheHeaderAccessorTable.ensureFieldAccessorsInitialized(NetlistCacheHeader.class, NetlistCacheHeaderBuilder.class);
        }

        public final boolean hasHeader() {
            return (this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final ByteString getHeader() {
            return this.header;
        }

        public final boolean hasVersion() {
            return (this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getVersion() {
            return this.version;
        }

        public final boolean hasInMemoryNetlistIdKey() {
            return (this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getInMemoryNetlistIdKey() {
            return this.inMemoryNetlistIdKey;
        }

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

        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeBytes(1, this.header);
            }

            if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeSFixed32(2, this.version);
            }

            if ((this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeSFixed32(3, this.inMemoryNetlistIdKey);
            }

            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeBytesSize(1, this.header);
                }

                if ((this.presence & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeSFixed32Size(2, this.version);
                }

                if ((this.presence & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeSFixed32Size(3, this.inMemoryNetlistIdKey);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NetlistCacheHeader)) {
                return super.equals(obj);
            } else {
                NetlistCacheHeader other = (NetlistCacheHeader)obj;
                if (this.hasHeader() != other.hasHeader()) {
                    return false;
                } else if (this.hasHeader() && !this.header.equals(other.header)) {
                    return false;
                } else if (this.hasVersion() != other.hasVersion()) {
                    return false;
                } else if (this.hasVersion() && this.version != other.version) {
                    return false;
                } else if (this.hasInMemoryNetlistIdKey() != other.hasInMemoryNetlistIdKey()) {
                    return false;
                } else if (this.hasInMemoryNetlistIdKey() && this.inMemoryNetlistIdKey != other.inMemoryNetlistIdKey) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + ProtoUtilIO.netlistCacheHeaderDescriptor.hashCode();
                if (this.hasHeader()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.header.hashCode();
                }

                if (this.hasVersion()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.version;
                }

                if (this.hasInMemoryNetlistIdKey()) {
                    hash = hash * 37 + 3;
                    hash = hash * 53 + this.inMemoryNetlistIdKey;
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        private NetlistCacheHeaderBuilder toBuilderInternal() {
            return this == defaultInstance ? new NetlistCacheHeaderBuilder() : (new NetlistCacheHeaderBuilder()).mergeFromNetlistCacheHeader(this);
        }

        public static NetlistCacheHeader getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final Parser<NetlistCacheHeader> getParserForType() {
            return parser;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return new NetlistCacheHeaderBuilder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilderInternal();
        }

        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilderInternal();
        }

        public static final class NetlistCacheHeaderBuilder extends Builder<NetlistCacheHeaderBuilder> implements ProtoUtilIOOrBuilder {
            private int presence;
            private ByteString header = ByteString.EMPTY;
            private int version;
            private int inMemoryNetlistIdKey;

            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUtilIO.netlistCacheHeaderAccessorTable.ensureFieldAccessorsInitialized(NetlistCacheHeader.class, NetlistCacheHeaderBuilder.class);
            }

            private NetlistCacheHeaderBuilder() {
                boolean unused = NetlistCacheHeader.alwaysUseFieldBuilders;
            }

            private NetlistCacheHeaderBuilder(BuilderParent parent) {
                super(parent);
                boolean unused = NetlistCacheHeader.alwaysUseFieldBuilders;
            }

            private NetlistCacheHeaderBuilder clearInternal() {
                super.clear();
                this.header = ByteString.EMPTY;
                this.presence &= -2;
                this.version = 0;
                this.presence &= -3;
                this.inMemoryNetlistIdKey = 0;
                this.presence &= -5;
                return this;
            }

            @Override
            public final NetlistCacheHeaderBuilder clear() {
                return this.clearInternal();
            }

            public final Descriptor getDescriptorForType() {
                return ProtoUtilIO.netlistCacheHeaderDescriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return NetlistCacheHeader.getDefaultInstance();
            }

            @Override
            public final Message build() {
                NetlistCacheHeader result = this.buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private NetlistCacheHeader buildInternal() {
                NetlistCacheHeader result = new NetlistCacheHeader(this);
                int from_bitField0_ = this.presence;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    to_bitField0_ |= 1 /* 0b0000000000000000000000000000001 */;
                }

                result.header = this.header;
                if ((from_bitField0_ & 2 /* 0b0000000000000000000000000000010 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.version = this.version;
                    to_bitField0_ |= 2 /* 0b0000000000000000000000000000010 */;
                }

                if ((from_bitField0_ & 4 /* 0b0000000000000000000000000000100 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.inMemoryNetlistIdKey = this.inMemoryNetlistIdKey;
                    to_bitField0_ |= 4 /* 0b0000000000000000000000000000100 */;
                }

                result.presence = to_bitField0_;
                this.onBuilt();
                return result;
            }

            private NetlistCacheHeaderBuilder setFieldInternal(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private NetlistCacheHeaderBuilder clearFieldInternal(FieldDescriptor field) {
                return super.clearField(field);
            }

            private NetlistCacheHeaderBuilder clearOneofInternal(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private NetlistCacheHeaderBuilder setRepeatedFieldInternal(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private NetlistCacheHeaderBuilder addRepeatedFieldInternal(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final NetlistCacheHeaderBuilder mergeFrom(Message other) {
                return other instanceof NetlistCacheHeader ? this.mergeFromNetlistCacheHeader((NetlistCacheHeader)other) : super.mergeFrom(other);
            }

            public final NetlistCacheHeaderBuilder mergeFromNetlistCacheHeader(NetlistCacheHeader other) {
                if (other == NetlistCacheHeader.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasHeader()) {
                        this.setHeader(other.getHeader());
                    }

                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    if (other.hasInMemoryNetlistIdKey()) {
                        this.setInMemoryNetlistIdKey(other.getInMemoryNetlistIdKey());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public final NetlistCacheHeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NetlistCacheHeader parsedMessage = null;

                try {
                    parsedMessage = (NetlistCacheHeader)NetlistCacheHeader.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NetlistCacheHeader)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromNetlistCacheHeader(parsedMessage);
                    }

                }

                return this;
            }

            private NetlistCacheHeaderBuilder setHeader(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.presence |= 1 /* 0b0000000000000000000000000000001 */;
                    this.header = value;
                    this.onChanged();
                    return this;
                }
            }

            private NetlistCacheHeaderBuilder setVersion(int value) {
                this.presence |= 2 /* 0b0000000000000000000000000000010 */;
                this.version = value;
                this.onChanged();
                return this;
            }

            private NetlistCacheHeaderBuilder setInMemoryNetlistIdKey(int value) {
                this.presence |= 4 /* 0b0000000000000000000000000000100 */;
                this.inMemoryNetlistIdKey = value;
                this.onChanged();
                return this;
            }

            private NetlistCacheHeaderBuilder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private NetlistCacheHeaderBuilder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final NetlistCacheHeaderBuilder addRepeatedField(FieldDescriptor field, Object value) {
                return this.addRepeatedFieldInternal(field, value);
            }

            @Override
            public final NetlistCacheHeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final NetlistCacheHeaderBuilder clearField(FieldDescriptor field) {
                return this.clearFieldInternal(field);
            }

            @Override
            public final NetlistCacheHeaderBuilder clearOneof(OneofDescriptor oneof) {
                return this.clearOneofInternal(oneof);
            }

            @Override
            public final NetlistCacheHeaderBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Message buildPartial() {
                return this.buildInternal();
            }

            @Override
            public final NetlistCacheHeaderBuilder setField(FieldDescriptor field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final NetlistCacheHeaderBuilder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return this.setRepeatedFieldInternal(field, index, value);
            }
        }
    }

    public static final class Unsigned32 extends GeneratedMessageV3 implements ProtoUtilIOOrBuilder {
        private int presence;
        private int value;
        private byte memoizedIsInitialized;
        private static final Unsigned32 defaultInstance = new Unsigned32();
        public static final Parser<Unsigned32> parser = new AbstractParser<Unsigned32>() {
            @Override
            public final Unsigned32 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Unsigned32(input, extensionRegistry);
            }
        };

        private Unsigned32(Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Unsigned32() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected final Object newInstance(UnusedPrivateParameter unused) {
            return new Unsigned32();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Unsigned32(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 8:
                                this.presence |= 1;
                                this.value = input.readUInt32();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUtilIO.unsigned32AccessorTable.ensureFieldAccessorsInitialized(Unsigned32.class, Unsigned32Builder.class);
        }

        public final boolean hasValue() {
            return (this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final int getValue() {
            return this.value;
        }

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

        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeUInt32(1, this.value);
            }

            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeUInt32Size(1, this.value);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Unsigned32)) {
                return super.equals(obj);
            } else {
                Unsigned32 other = (Unsigned32)obj;
                if (this.hasValue() != other.hasValue()) {
                    return false;
                } else if (this.hasValue() && this.value != other.value) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + ProtoUtilIO.unsigned32Descriptor.hashCode();
                if (this.hasValue()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.value;
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static Unsigned32Builder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        private Unsigned32Builder toBuilderInternal() {
            return this == defaultInstance ? new Unsigned32Builder() : (new Unsigned32Builder()).mergeFromUnsigned32(this);
        }

        public static Unsigned32 getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final Parser<Unsigned32> getParserForType() {
            return parser;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return new Unsigned32Builder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilderInternal();
        }

        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilderInternal();
        }

        public static final class Unsigned32Builder extends Builder<Unsigned32Builder> implements ProtoUtilIOOrBuilder {
            private int presence;
            private int value;

            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUtilIO.unsigned32AccessorTable.ensureFieldAccessorsInitialized(Unsigned32.class, Unsigned32Builder.class);
            }

            private Unsigned32Builder() {
                boolean unused = Unsigned32.alwaysUseFieldBuilders;
            }

            private Unsigned32Builder(BuilderParent parent) {
                super(parent);
                boolean unused = Unsigned32.alwaysUseFieldBuilders;
            }

            private Unsigned32Builder clearInternal() {
                super.clear();
                this.value = 0;
                this.presence &= -2;
                return this;
            }

            @Override
            public final Unsigned32Builder clear() {
                return this.clearInternal();
            }

            public final Descriptor getDescriptorForType() {
                return ProtoUtilIO.unsigned32Descriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Unsigned32.getDefaultInstance();
            }

            @Override
            public final Unsigned32 build() {
                Unsigned32 result = this.buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private Unsigned32 buildInternal() {
                Unsigned32 result = new Unsigned32(this);
                int from_bitField0_ = this.presence;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.value = this.value;
                    to_bitField0_ |= 1 /* 0b0000000000000000000000000000001 */;
                }

                result.presence = to_bitField0_;
                this.onBuilt();
                return result;
            }

            private Unsigned32Builder setFieldInternal(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private Unsigned32Builder clearFieldInternal(FieldDescriptor field) {
                return super.clearField(field);
            }

            private Unsigned32Builder clearOneofInternal(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private Unsigned32Builder setRepeatedFieldInternal(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private Unsigned32Builder addRepeatedFieldInternal(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final Unsigned32Builder mergeFrom(Message other) {
                return other instanceof Unsigned32 ? this.mergeFromUnsigned32((Unsigned32)other) : super.mergeFrom(other);
            }

            public final Unsigned32Builder mergeFromUnsigned32(Unsigned32 other) {
                if (other == Unsigned32.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasValue()) {
                        this.setValue(other.getValue());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Unsigned32Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Unsigned32 parsedMessage = null;

                try {
                    parsedMessage = (Unsigned32)Unsigned32.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Unsigned32)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromUnsigned32(parsedMessage);
                    }

                }

                return this;
            }

            public final Unsigned32Builder setValue(int value) {
                this.presence |= 1 /* 0b0000000000000000000000000000001 */;
                this.value = value;
                this.onChanged();
                return this;
            }

            private Unsigned32Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private Unsigned32Builder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Unsigned32Builder addRepeatedField(FieldDescriptor field, Object value) {
                return this.addRepeatedFieldInternal(field, value);
            }

            @Override
            public final Unsigned32Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Unsigned32Builder clearField(FieldDescriptor field) {
                return this.clearFieldInternal(field);
            }

            @Override
            public final Unsigned32Builder clearOneof(OneofDescriptor oneof) {
                return this.clearOneofInternal(oneof);
            }

            @Override
            public final Unsigned32Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Message buildPartial() {
                return this.buildInternal();
            }

            @Override
            public final Unsigned32Builder setField(FieldDescriptor field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final Unsigned32Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return this.setRepeatedFieldInternal(field, index, value);
            }
        }
    }

    public static final class Unsigned64 extends GeneratedMessageV3 implements ProtoUtilIOOrBuilder {
        private int presence;
        private long value;
        private byte memoizedIsInitialized;
        private static final Unsigned64 defaultInstance = new Unsigned64();
        public static final Parser<Unsigned64> parser = new AbstractParser<Unsigned64>() {
            @Override
            public final Unsigned64 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Unsigned64(input, extensionRegistry);
            }
        };

        private Unsigned64(Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Unsigned64() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected final Object newInstance(UnusedPrivateParameter unused) {
            return new Unsigned64();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Unsigned64(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 8:
                                this.presence |= 1;
                                this.value = input.readUInt64();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUtilIO.unsigned64AccessorTable.ensureFieldAccessorsInitialized(Unsigned64.class, Unsigned64Builder.class);
        }

        public final boolean hasValue() {
            return (this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */;
        }

        public final long getValue() {
            return this.value;
        }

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

        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                output.writeUInt64(1, this.value);
            }

            this.unknownFields.writeTo(output);
        }

        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.presence & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    size += CodedOutputStream.computeUInt64Size(1, this.value);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Unsigned64)) {
                return super.equals(obj);
            } else {
                Unsigned64 other = (Unsigned64)obj;
                if (this.hasValue() != other.hasValue()) {
                    return false;
                } else if (this.hasValue() && this.value != other.value) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public final int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + ProtoUtilIO.unsigned64Descriptor.hashCode();
                if (this.hasValue()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + Internal.hashLong(this.value);
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static Unsigned64Builder newBuilder() {
            return defaultInstance.toBuilderInternal();
        }

        private Unsigned64Builder toBuilderInternal() {
            return this == defaultInstance ? new Unsigned64Builder() : (new Unsigned64Builder()).mergeFromUnsigned64(this);
        }

        public static Unsigned64 getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final Parser<Unsigned64> getParserForType() {
            return parser;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Message.Builder newBuilderForType(BuilderParent parent) {
            return new Unsigned64Builder(parent);
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilderInternal();
        }

        @Override
        public final Message.Builder toBuilder() {
            return this.toBuilderInternal();
        }

        public static final class Unsigned64Builder extends Builder<Unsigned64Builder> implements ProtoUtilIOOrBuilder {
            private int presence;
            private long value;

            @Override
            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUtilIO.unsigned64AccessorTable.ensureFieldAccessorsInitialized(Unsigned64.class, Unsigned64Builder.class);
            }

            private Unsigned64Builder() {
                boolean unused = Unsigned64.alwaysUseFieldBuilders;
            }

            private Unsigned64Builder(BuilderParent parent) {
                super(parent);
                boolean unused = Unsigned64.alwaysUseFieldBuilders;
            }

            private Unsigned64Builder clearInternal() {
                super.clear();
                this.value = 0L;
                this.presence &= -2;
                return this;
            }

            @Override
            public final Unsigned64Builder clear() {
                return this.clearInternal();
            }

            public final Descriptor getDescriptorForType() {
                return ProtoUtilIO.unsigned64Descriptor;
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Unsigned64.getDefaultInstance();
            }

            @Override
            public final Unsigned64 build() {
                Unsigned64 result = this.buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private Unsigned64 buildInternal() {
                Unsigned64 result = new Unsigned64(this);
                int from_bitField0_ = this.presence;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1 /* 0b0000000000000000000000000000001 */) != 0 /* 0b0000000000000000000000000000000 */) {
                    result.value = this.value;
                    to_bitField0_ |= 1 /* 0b0000000000000000000000000000001 */;
                }

                result.presence = to_bitField0_;
                this.onBuilt();
                return result;
            }

            private Unsigned64Builder setFieldInternal(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            private Unsigned64Builder clearFieldInternal(FieldDescriptor field) {
                return super.clearField(field);
            }

            private Unsigned64Builder clearOneofInternal(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            private Unsigned64Builder setRepeatedFieldInternal(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private Unsigned64Builder addRepeatedFieldInternal(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final Unsigned64Builder mergeFrom(Message other) {
                return other instanceof Unsigned64 ? this.mergeFromUnsigned64((Unsigned64) other) : super.mergeFrom(other);
            }

            public final Unsigned64Builder mergeFromUnsigned64(Unsigned64 other) {
                if (other == Unsigned64.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasValue()) {
                        this.setValue(other.getValue());
                    }

                    this.mergeUnknownFieldsInternal(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Unsigned64Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Unsigned64 parsedMessage = null;

                try {
                    parsedMessage = (Unsigned64) Unsigned64.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Unsigned64) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromUnsigned64(parsedMessage);
                    }
                }

                return this;
            }

            public final Unsigned64Builder setValue(long value) {
                this.presence |= 1 /* 0b0000000000000000000000000000001 */;
                this.value = value;
                this.onChanged();
                return this;
            }

            private Unsigned64Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private Unsigned64Builder mergeUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Unsigned64Builder addRepeatedField(FieldDescriptor field, Object value) {
                return this.addRepeatedFieldInternal(field, value);
            }

            @Override
            public final Unsigned64Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Unsigned64Builder clearField(FieldDescriptor field) {
                return this.clearFieldInternal(field);
            }

            @Override
            public final Unsigned64Builder clearOneof(OneofDescriptor oneof) {
                return this.clearOneofInternal(oneof);
            }

            @Override
            public final Unsigned64Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final Message buildPartial() {
                return this.buildInternal();
            }

            @Override
            public final Unsigned64Builder setField(FieldDescriptor field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final Unsigned64Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return this.setRepeatedFieldInternal(field, index, value);
            }
        }
    }
}
