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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PlaceDbProto {

	private static final Descriptors.Descriptor headerDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable headerFieldAccessors;

	private static final Descriptors.Descriptor sitesHeaderDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable sitesHeaderFieldAccessors;

	private static final Descriptors.Descriptor siteContentHeaderDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable siteContentHeaderFieldAccessors;

	private static final Descriptors.Descriptor instTermProtoDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable instTermProtoFieldAccessors;

	private static final Descriptors.Descriptor instProtoDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable instProtoFieldAccessors;

	private static final Descriptors.Descriptor cfgPipProtoDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable cfgPipProtoFieldAccessors;

	private static final Descriptors.Descriptor terminalProtoDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable terminalProtoFieldAccessors;

	private static final Descriptors.Descriptor blockLocProtoDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable blockLocProtoFieldAccessors;

	private static final Descriptors.Descriptor manualSiteRouteProtoDescriptor;

	private static final GeneratedMessageV3.FieldAccessorTable manualSiteRouteProtoFieldAccessors;

	private static Descriptors.FileDescriptor fileDescriptor;

	// Builds the file descriptor from its serialized form and sets up each message's accessors
	static {
		String[] descriptorData = new String[]{"\n\u0013HDPLPlaceDBPb.proto\"_\n\u0011HDPLPlaceDBHeader\u0012\u0010\n\bmagicTag\u0018\u0001 \u0001(\u000f\u0012\u000e\n\u0006header\u0018\u0002 \u0001(\f\u0012\u000f\n\u0007version\u0018\u0003 \u0001(\u000f\u0012\u0017\n\u000fuseRawSiteNames\u0018\u0004 \u0001(\b\"1\n\u0016HDPLPlaceDBSitesHeader\u0012\u0017\n\u000fnumSitesWritten\u0018\u0001 \u0001(\u0010\"r\n\u001cHDPLPlaceDBSiteContentHeader\u0012\u0011\n\tsignature\u0018\u0001 \u0001(\u000f\u0012\u0016\n\u000enextSiteOffset\u0018\u0002 \u0001(\u0010\u0012\u0010\n\bsiteName\u0018\u0003 \u0001(\f\u0012\u0015\n\rsiteTypeCatId\u0018\u0004 \u0001(\u0007\"w\n\"HDPLPlaceSiteContentsInstTermProto\u0012\u0012\n\ninstNameId\u0018\u0001 \u0001(\u0004\u0012\u0018\n\u0010libCellTypeCatId\u0018\u0002 \u0001(\r\u0012\u0014\n\finstTermName\u0018\u0003 \u0001(\f\u0012\r\n\u0005fixed\u0018\u0004 \u0003(\b\"w\n\u001eHDPLPlaceSiteContentsInstProto\u0012\u0012\n\ninstNameId\u0018\u0001 \u0001(\u0004\u0012\u0018\n\u0010libCellTypeCatId\u0018\u0002 \u0001(\r\u0012\u0011\n\tsiteFixed\u0018\u0003 \u0001(\b\u0012\u0014\n\felementFixed\u0018\u0004 \u0001(\b\"q\n HDPLPlaceSiteContentsCfgPipProto\u0012\u0014\n\felementCatId\u0018\u0001 \u0001(\r\u0012\u0014\n\ffromPinCatId\u0018\u0002 \u0001(\r\u0012\u0012\n\ntoPinCatId\u0018\u0003 \u0001(\r\u0012\r\n\u0005state\u0018\u0004 \u0001(\r\"m\n\u0016HDPLPlaceTerminalProto\u0012\u0014\n\fterminalName\u0018\u0001 \u0001(\f\u0012\u0014\n\felementCatId\u0018\u0002 \u0001(\r\u0012\u0011\n\tsiteFixed\u0018\u0003 \u0001(\b\u0012\u0014\n\felementFixed\u0018\u0004 \u0001(\b\"\u009c\u0001\n\u0016HDPLPlaceBlockLocProto\u0012\u0010\n\bsiteName\u0018\u0001 \u0001(\f\u0012\u0015\n\rsiteTypeCatId\u0018\u0002 \u0001(\r\u0012\u0014\n\felementCatId\u0018\u0003 \u0001(\r\u0012\u001a\n\u000bnullElement\u0018\u0004 \u0001(\b:\u0005false\u0012\u0011\n\tsiteFixed\u0018\u0005 \u0001(\b\u0012\u0014\n\felementFixed\u0018\u0006 \u0001(\b\"1\n\u001dHDPLPlaceManualSiteRouteProto\u0012\u0010\n\bsiteName\u0018\u0001 \u0001(\fB\u001c\n\u001acom.xilinx.rapidwright.dcp"};
		fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
		headerDescriptor = fileDescriptor.getMessageTypes().get(0);
		headerFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(headerDescriptor, new String[]{"MagicTag", "Header", "Version", "UseRawSiteNames"});
		sitesHeaderDescriptor = fileDescriptor.getMessageTypes().get(1);
		sitesHeaderFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(sitesHeaderDescriptor, new String[]{"NumSitesWritten"});
		siteContentHeaderDescriptor = fileDescriptor.getMessageTypes().get(2);
		siteContentHeaderFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(siteContentHeaderDescriptor, new String[]{"Signature", "NextSiteOffset", "SiteName", "SiteTypeCatId"});
		instTermProtoDescriptor = fileDescriptor.getMessageTypes().get(3);
		instTermProtoFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(instTermProtoDescriptor, new String[]{"InstNameId", "LibCellTypeCatId", "InstTermName", "Fixed"});
		instProtoDescriptor = fileDescriptor.getMessageTypes().get(4);
		instProtoFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(instProtoDescriptor, new String[]{"InstNameId", "LibCellTypeCatId", "SiteFixed", "ElementFixed"});
		cfgPipProtoDescriptor = fileDescriptor.getMessageTypes().get(5);
		cfgPipProtoFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(cfgPipProtoDescriptor, new String[]{"ElementCatId", "FromPinCatId", "ToPinCatId", "State"});
		terminalProtoDescriptor = fileDescriptor.getMessageTypes().get(6);
		terminalProtoFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(terminalProtoDescriptor, new String[]{"TerminalName", "ElementCatId", "SiteFixed", "ElementFixed"});
		blockLocProtoDescriptor = fileDescriptor.getMessageTypes().get(7);
		blockLocProtoFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(blockLocProtoDescriptor, new String[]{"SiteName", "SiteTypeCatId", "ElementCatId", "NullElement", "SiteFixed", "ElementFixed"});
		manualSiteRouteProtoDescriptor = fileDescriptor.getMessageTypes().get(8);
		manualSiteRouteProtoFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(manualSiteRouteProtoDescriptor, new String[]{"SiteName"});
	}

	public static final class PlaceBlockLocProto extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private ByteString siteName;
		private int siteTypeCatId;
		private int elementCatId;
		private boolean nullElement;
		private boolean siteFixed;
		private boolean elementFixed;
		private byte memoizedIsInitialized = -1;
		private static final PlaceBlockLocProto DEFAULT_INSTANCE = new PlaceBlockLocProto();
		public static final Parser<PlaceBlockLocProto> PARSER = new AbstractParser<PlaceBlockLocProto>() {
			@Override
			public PlaceBlockLocProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceBlockLocProto(input, extensionRegistry);
			}
		};

		private PlaceBlockLocProto(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceBlockLocProto() {
			this.siteName = ByteString.EMPTY;
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceBlockLocProto();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceBlockLocProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 10:
							this.bitField0 |= 1;
							this.siteName = input.readBytes();
							break;
						case 16:
							this.bitField0 |= 2;
							this.siteTypeCatId = input.readUInt32();
							break;
						case 24:
							this.bitField0 |= 4;
							this.elementCatId = input.readUInt32();
							break;
						case 32:
							this.bitField0 |= 8;
							this.nullElement = input.readBool();
							break;
						case 40:
							this.bitField0 |= 0x10;
							this.siteFixed = input.readBool();
							break;
						case 48:
							this.bitField0 |= 0x20;
							this.elementFixed = input.readBool();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.blockLocProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceBlockLocProto.class, PlaceBlockLocProtoBuilder.class);
		}

		public final boolean hasSiteName() {
			return (this.bitField0 & 1) != 0;
		}

		public final ByteString getSiteName() {
			return this.siteName;
		}

		public final boolean hasSiteTypeCatId() {
			return (this.bitField0 & 2) != 0;
		}

		public final int getSiteTypeCatId() {
			return this.siteTypeCatId;
		}

		public final boolean hasElementCatId() {
			return (this.bitField0 & 4) != 0;
		}

		public final int getElementCatId() {
			return this.elementCatId;
		}

		public final boolean hasNullElement() {
			return (this.bitField0 & 8) != 0;
		}

		public final boolean getNullElement() {
			return this.nullElement;
		}

		public final boolean hasSiteFixed() {
			return (this.bitField0 & 0x10) != 0;
		}

		public final boolean getSiteFixed() {
			return this.siteFixed;
		}

		public final boolean hasElementFixed() {
			return (this.bitField0 & 0x20) != 0;
		}

		public final boolean getElementFixed() {
			return this.elementFixed;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeBytes(1, this.siteName);
			}
			if ((this.bitField0 & 2) != 0) {
				output.writeUInt32(2, this.siteTypeCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				output.writeUInt32(3, this.elementCatId);
			}
			if ((this.bitField0 & 8) != 0) {
				output.writeBool(4, this.nullElement);
			}
			if ((this.bitField0 & 0x10) != 0) {
				output.writeBool(5, this.siteFixed);
			}
			if ((this.bitField0 & 0x20) != 0) {
				output.writeBool(6, this.elementFixed);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeBytesSize(1, this.siteName);
			}
			if ((this.bitField0 & 2) != 0) {
				size += CodedOutputStream.computeUInt32Size(2, this.siteTypeCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				size += CodedOutputStream.computeUInt32Size(3, this.elementCatId);
			}
			if ((this.bitField0 & 8) != 0) {
				size += CodedOutputStream.computeBoolSize(4, this.nullElement);
			}
			if ((this.bitField0 & 0x10) != 0) {
				size += CodedOutputStream.computeBoolSize(5, this.siteFixed);
			}
			if ((this.bitField0 & 0x20) != 0) {
				size += CodedOutputStream.computeBoolSize(6, this.elementFixed);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceBlockLocProto)) {
				return super.equals(obj);
			}
			PlaceBlockLocProto other = (PlaceBlockLocProto) obj;
			if (this.hasSiteName() != other.hasSiteName()) {
				return false;
			}
			if (this.hasSiteName() && !this.siteName.equals(other.siteName)) {
				return false;
			}
			if (this.hasSiteTypeCatId() != other.hasSiteTypeCatId()) {
				return false;
			}
			if (this.hasSiteTypeCatId() && this.siteTypeCatId != other.siteTypeCatId) {
				return false;
			}
			if (this.hasElementCatId() != other.hasElementCatId()) {
				return false;
			}
			if (this.hasElementCatId() && this.elementCatId != other.elementCatId) {
				return false;
			}
			if (this.hasNullElement() != other.hasNullElement()) {
				return false;
			}
			if (this.hasNullElement() && this.nullElement != other.nullElement) {
				return false;
			}
			if (this.hasSiteFixed() != other.hasSiteFixed()) {
				return false;
			}
			if (this.hasSiteFixed() && this.siteFixed != other.siteFixed) {
				return false;
			}
			if (this.hasElementFixed() != other.hasElementFixed()) {
				return false;
			}
			if (this.hasElementFixed() && this.elementFixed != other.elementFixed) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.blockLocProtoDescriptor.hashCode();
			if (this.hasSiteName()) {
				hash = (hash * 37 + 1) * 53 + this.siteName.hashCode();
			}
			if (this.hasSiteTypeCatId()) {
				hash = (hash * 37 + 2) * 53 + this.siteTypeCatId;
			}
			if (this.hasElementCatId()) {
				hash = (hash * 37 + 3) * 53 + this.elementCatId;
			}
			if (this.hasNullElement()) {
				hash = (hash * 37 + 4) * 53 + Internal.hashBoolean(this.nullElement);
			}
			if (this.hasSiteFixed()) {
				hash = (hash * 37 + 5) * 53 + Internal.hashBoolean(this.siteFixed);
			}
			if (this.hasElementFixed()) {
				hash = (hash * 37 + 6) * 53 + Internal.hashBoolean(this.elementFixed);
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceBlockLocProtoBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceBlockLocProtoBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceBlockLocProtoBuilder();
			}
			return new PlaceBlockLocProtoBuilder().mergeFrom(this);
		}

		public static PlaceBlockLocProto getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceBlockLocProto> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceBlockLocProto getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceBlockLocProtoBuilder(parent);
		}

		@Override
		public final PlaceBlockLocProtoBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceBlockLocProtoBuilder extends GeneratedMessageV3.Builder<PlaceBlockLocProtoBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private ByteString siteName = ByteString.EMPTY;
			private int siteTypeCatId;
			private int elementCatId;
			private boolean nullElement;
			private boolean siteFixed;
			private boolean elementFixed;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.blockLocProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceBlockLocProto.class, PlaceBlockLocProtoBuilder.class);
			}

			private PlaceBlockLocProtoBuilder() {
				boolean useFieldBuilders = PlaceBlockLocProto.alwaysUseFieldBuilders;
			}

			private PlaceBlockLocProtoBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceBlockLocProto.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceBlockLocProtoBuilder clear() {
				super.clear();
				this.siteName = ByteString.EMPTY;
				this.bitField0 &= ~1;
				this.siteTypeCatId = 0;
				this.bitField0 &= ~2;
				this.elementCatId = 0;
				this.bitField0 &= ~4;
				this.nullElement = false;
				this.bitField0 &= ~8;
				this.siteFixed = false;
				this.bitField0 &= ~0x10;
				this.elementFixed = false;
				this.bitField0 &= ~0x20;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.blockLocProtoDescriptor;
			}

			@Override
			public final PlaceBlockLocProto build() {
				PlaceBlockLocProto result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceBlockLocProto buildPartial() {
				PlaceBlockLocProto result = new PlaceBlockLocProto(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					toBitField0 = 1;
				}
				result.siteName = this.siteName;
				if ((fromBitField0 & 2) != 0) {
					result.siteTypeCatId = this.siteTypeCatId;
					toBitField0 |= 2;
				}
				if ((fromBitField0 & 4) != 0) {
					result.elementCatId = this.elementCatId;
					toBitField0 |= 4;
				}
				if ((fromBitField0 & 8) != 0) {
					result.nullElement = this.nullElement;
					toBitField0 |= 8;
				}
				if ((fromBitField0 & 0x10) != 0) {
					result.siteFixed = this.siteFixed;
					toBitField0 |= 0x10;
				}
				if ((fromBitField0 & 0x20) != 0) {
					result.elementFixed = this.elementFixed;
					toBitField0 |= 0x20;
				}
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceBlockLocProtoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceBlockLocProtoBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceBlockLocProtoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceBlockLocProtoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceBlockLocProtoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceBlockLocProtoBuilder mergeFrom(Message other) {
				if (other instanceof PlaceBlockLocProto) {
					return this.mergeFrom((PlaceBlockLocProto) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceBlockLocProtoBuilder mergeFrom(PlaceBlockLocProto other) {
				if (other == PlaceBlockLocProto.getDefaultInstance()) {
					return this;
				}
				if (other.hasSiteName()) {
					this.setSiteName(other.getSiteName());
				}
				if (other.hasSiteTypeCatId()) {
					this.setSiteTypeCatId(other.getSiteTypeCatId());
				}
				if (other.hasElementCatId()) {
					this.setElementCatId(other.getElementCatId());
				}
				if (other.hasNullElement()) {
					this.setNullElement(other.getNullElement());
				}
				if (other.hasSiteFixed()) {
					this.setSiteFixed(other.getSiteFixed());
				}
				if (other.hasElementFixed()) {
					this.setElementFixed(other.getElementFixed());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceBlockLocProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceBlockLocProto parsedMessage = null;
				try {
					parsedMessage = PlaceBlockLocProto.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceBlockLocProto) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceBlockLocProtoBuilder setSiteName(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 1;
				this.siteName = value;
				this.onChanged();
				return this;
			}

			public final PlaceBlockLocProtoBuilder setSiteTypeCatId(int value) {
				this.bitField0 |= 2;
				this.siteTypeCatId = value;
				this.onChanged();
				return this;
			}

			public final PlaceBlockLocProtoBuilder setElementCatId(int value) {
				this.bitField0 |= 4;
				this.elementCatId = value;
				this.onChanged();
				return this;
			}

			public final PlaceBlockLocProtoBuilder setNullElement(boolean value) {
				this.bitField0 |= 8;
				this.nullElement = value;
				this.onChanged();
				return this;
			}

			public final PlaceBlockLocProtoBuilder setSiteFixed(boolean value) {
				this.bitField0 |= 0x10;
				this.siteFixed = value;
				this.onChanged();
				return this;
			}

			public final PlaceBlockLocProtoBuilder setElementFixed(boolean value) {
				this.bitField0 |= 0x20;
				this.elementFixed = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceBlockLocProtoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceBlockLocProtoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceBlockLocProto getDefaultInstanceForType() {
				return PlaceBlockLocProto.getDefaultInstance();
			}
		}
	}

	public static final class PlaceDbHeader extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private int magicTag;
		private ByteString header;
		private int version;
		private boolean useRawSiteNames;
		private byte memoizedIsInitialized = -1;
		private static final PlaceDbHeader DEFAULT_INSTANCE = new PlaceDbHeader();
		public static final Parser<PlaceDbHeader> PARSER = new AbstractParser<PlaceDbHeader>() {
			@Override
			public PlaceDbHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceDbHeader(input, extensionRegistry);
			}
		};

		// Use PlaceDbHeader.newBuilder() to construct.
		private PlaceDbHeader(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceDbHeader() {
			this.header = ByteString.EMPTY;
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceDbHeader();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceDbHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 13:
							this.bitField0 |= 1;
							this.magicTag = input.readSFixed32();
							break;
						case 18:
							this.bitField0 |= 2;
							this.header = input.readBytes();
							break;
						case 29:
							this.bitField0 |= 4;
							this.version = input.readSFixed32();
							break;
						case 32:
							this.bitField0 |= 8;
							this.useRawSiteNames = input.readBool();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.headerFieldAccessors.ensureFieldAccessorsInitialized(PlaceDbHeader.class, PlaceDbHeaderBuilder.class);
		}

		public final boolean hasMagicTag() {
			return (this.bitField0 & 1) != 0;
		}

		public final int getMagicTag() {
			return this.magicTag;
		}

		public final boolean hasHeader() {
			return (this.bitField0 & 2) != 0;
		}

		public final ByteString getHeader() {
			return this.header;
		}

		public final boolean hasVersion() {
			return (this.bitField0 & 4) != 0;
		}

		public final int getVersion() {
			return this.version;
		}

		public final boolean hasUseRawSiteNames() {
			return (this.bitField0 & 8) != 0;
		}

		public final boolean getUseRawSiteNames() {
			return this.useRawSiteNames;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeSFixed32(1, this.magicTag);
			}
			if ((this.bitField0 & 2) != 0) {
				output.writeBytes(2, this.header);
			}
			if ((this.bitField0 & 4) != 0) {
				output.writeSFixed32(3, this.version);
			}
			if ((this.bitField0 & 8) != 0) {
				output.writeBool(4, this.useRawSiteNames);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeSFixed32Size(1, this.magicTag);
			}
			if ((this.bitField0 & 2) != 0) {
				size += CodedOutputStream.computeBytesSize(2, this.header);
			}
			if ((this.bitField0 & 4) != 0) {
				size += CodedOutputStream.computeSFixed32Size(3, this.version);
			}
			if ((this.bitField0 & 8) != 0) {
				size += CodedOutputStream.computeBoolSize(4, this.useRawSiteNames);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceDbHeader)) {
				return super.equals(obj);
			}
			PlaceDbHeader other = (PlaceDbHeader) obj;
			if (this.hasMagicTag() != other.hasMagicTag()) {
				return false;
			}
			if (this.hasMagicTag() && this.magicTag != other.magicTag) {
				return false;
			}
			if (this.hasHeader() != other.hasHeader()) {
				return false;
			}
			if (this.hasHeader() && !this.header.equals(other.header)) {
				return false;
			}
			if (this.hasVersion() != other.hasVersion()) {
				return false;
			}
			if (this.hasVersion() && this.version != other.version) {
				return false;
			}
			if (this.hasUseRawSiteNames() != other.hasUseRawSiteNames()) {
				return false;
			}
			if (this.hasUseRawSiteNames() && this.useRawSiteNames != other.useRawSiteNames) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.headerDescriptor.hashCode();
			if (this.hasMagicTag()) {
				hash = (hash * 37 + 1) * 53 + this.magicTag;
			}
			if (this.hasHeader()) {
				hash = (hash * 37 + 2) * 53 + this.header.hashCode();
			}
			if (this.hasVersion()) {
				hash = (hash * 37 + 3) * 53 + this.version;
			}
			if (this.hasUseRawSiteNames()) {
				hash = (hash * 37 + 4) * 53 + Internal.hashBoolean(this.useRawSiteNames);
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceDbHeaderBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceDbHeaderBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceDbHeaderBuilder();
			}
			return new PlaceDbHeaderBuilder().mergeFrom(this);
		}

		public static PlaceDbHeader getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceDbHeader> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceDbHeader getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceDbHeaderBuilder(parent);
		}

		@Override
		public final PlaceDbHeaderBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceDbHeaderBuilder extends GeneratedMessageV3.Builder<PlaceDbHeaderBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private int magicTag;
			private ByteString header = ByteString.EMPTY;
			private int version;
			private boolean useRawSiteNames;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.headerFieldAccessors.ensureFieldAccessorsInitialized(PlaceDbHeader.class, PlaceDbHeaderBuilder.class);
			}

			private PlaceDbHeaderBuilder() {
				boolean useFieldBuilders = PlaceDbHeader.alwaysUseFieldBuilders;
			}

			private PlaceDbHeaderBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceDbHeader.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceDbHeaderBuilder clear() {
				super.clear();
				this.magicTag = 0;
				this.bitField0 &= ~1;
				this.header = ByteString.EMPTY;
				this.bitField0 &= ~2;
				this.version = 0;
				this.bitField0 &= ~4;
				this.useRawSiteNames = false;
				this.bitField0 &= ~8;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.headerDescriptor;
			}

			@Override
			public final PlaceDbHeader build() {
				PlaceDbHeader result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceDbHeader buildPartial() {
				PlaceDbHeader result = new PlaceDbHeader(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					result.magicTag = this.magicTag;
					toBitField0 = 1;
				}
				if ((fromBitField0 & 2) != 0) {
					toBitField0 |= 2;
				}
				result.header = this.header;
				if ((fromBitField0 & 4) != 0) {
					result.version = this.version;
					toBitField0 |= 4;
				}
				if ((fromBitField0 & 8) != 0) {
					result.useRawSiteNames = this.useRawSiteNames;
					toBitField0 |= 8;
				}
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceDbHeaderBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceDbHeaderBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceDbHeaderBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceDbHeaderBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceDbHeaderBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceDbHeaderBuilder mergeFrom(Message other) {
				if (other instanceof PlaceDbHeader) {
					return this.mergeFrom((PlaceDbHeader) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceDbHeaderBuilder mergeFrom(PlaceDbHeader other) {
				if (other == PlaceDbHeader.getDefaultInstance()) {
					return this;
				}
				if (other.hasMagicTag()) {
					this.setMagicTag(other.getMagicTag());
				}
				if (other.hasHeader()) {
					this.setHeader(other.getHeader());
				}
				if (other.hasVersion()) {
					this.setVersion(other.getVersion());
				}
				if (other.hasUseRawSiteNames()) {
					this.setUseRawSiteNames(other.getUseRawSiteNames());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceDbHeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceDbHeader parsedMessage = null;
				try {
					parsedMessage = PlaceDbHeader.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceDbHeader) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceDbHeaderBuilder setMagicTag(int value) {
				this.bitField0 |= 1;
				this.magicTag = value;
				this.onChanged();
				return this;
			}

			public final PlaceDbHeaderBuilder setHeader(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 2;
				this.header = value;
				this.onChanged();
				return this;
			}

			public final PlaceDbHeaderBuilder setVersion(int value) {
				this.bitField0 |= 4;
				this.version = value;
				this.onChanged();
				return this;
			}

			public final PlaceDbHeaderBuilder setUseRawSiteNames(boolean value) {
				this.bitField0 |= 8;
				this.useRawSiteNames = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceDbHeaderBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceDbHeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceDbHeader getDefaultInstanceForType() {
				return PlaceDbHeader.getDefaultInstance();
			}
		}
	}

	public static final class PlaceDbSiteContentHeader extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private int signature;
		private long nextSiteOffset;
		private ByteString siteName;
		private int siteTypeCatId;
		private byte memoizedIsInitialized = -1;
		private static final PlaceDbSiteContentHeader DEFAULT_INSTANCE = new PlaceDbSiteContentHeader();
		public static final Parser<PlaceDbSiteContentHeader> PARSER = new AbstractParser<PlaceDbSiteContentHeader>() {
			@Override
			public PlaceDbSiteContentHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceDbSiteContentHeader(input, extensionRegistry);
			}
		};

		private PlaceDbSiteContentHeader(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceDbSiteContentHeader() {
			this.siteName = ByteString.EMPTY;
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceDbSiteContentHeader();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceDbSiteContentHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 13:
							this.bitField0 |= 1;
							this.signature = input.readSFixed32();
							break;
						case 17:
							this.bitField0 |= 2;
							this.nextSiteOffset = input.readSFixed64();
							break;
						case 26:
							this.bitField0 |= 4;
							this.siteName = input.readBytes();
							break;
						case 37:
							this.bitField0 |= 8;
							this.siteTypeCatId = input.readFixed32();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.siteContentHeaderFieldAccessors.ensureFieldAccessorsInitialized(PlaceDbSiteContentHeader.class, PlaceDbSiteContentHeaderBuilder.class);
		}

		public final boolean hasSignature() {
			return (this.bitField0 & 1) != 0;
		}

		public final int getSignature() {
			return this.signature;
		}

		public final boolean hasNextSiteOffset() {
			return (this.bitField0 & 2) != 0;
		}

		public final long getNextSiteOffset() {
			return this.nextSiteOffset;
		}

		public final boolean hasSiteName() {
			return (this.bitField0 & 4) != 0;
		}

		public final ByteString getSiteName() {
			return this.siteName;
		}

		public final boolean hasSiteTypeCatId() {
			return (this.bitField0 & 8) != 0;
		}

		public final int getSiteTypeCatId() {
			return this.siteTypeCatId;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeSFixed32(1, this.signature);
			}
			if ((this.bitField0 & 2) != 0) {
				output.writeSFixed64(2, this.nextSiteOffset);
			}
			if ((this.bitField0 & 4) != 0) {
				output.writeBytes(3, this.siteName);
			}
			if ((this.bitField0 & 8) != 0) {
				output.writeFixed32(4, this.siteTypeCatId);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeSFixed32Size(1, this.signature);
			}
			if ((this.bitField0 & 2) != 0) {
				size += CodedOutputStream.computeSFixed64Size(2, this.nextSiteOffset);
			}
			if ((this.bitField0 & 4) != 0) {
				size += CodedOutputStream.computeBytesSize(3, this.siteName);
			}
			if ((this.bitField0 & 8) != 0) {
				size += CodedOutputStream.computeFixed32Size(4, this.siteTypeCatId);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceDbSiteContentHeader)) {
				return super.equals(obj);
			}
			PlaceDbSiteContentHeader other = (PlaceDbSiteContentHeader) obj;
			if (this.hasSignature() != other.hasSignature()) {
				return false;
			}
			if (this.hasSignature() && this.signature != other.signature) {
				return false;
			}
			if (this.hasNextSiteOffset() != other.hasNextSiteOffset()) {
				return false;
			}
			if (this.hasNextSiteOffset() && this.nextSiteOffset != other.nextSiteOffset) {
				return false;
			}
			if (this.hasSiteName() != other.hasSiteName()) {
				return false;
			}
			if (this.hasSiteName() && !this.siteName.equals(other.siteName)) {
				return false;
			}
			if (this.hasSiteTypeCatId() != other.hasSiteTypeCatId()) {
				return false;
			}
			if (this.hasSiteTypeCatId() && this.siteTypeCatId != other.siteTypeCatId) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.siteContentHeaderDescriptor.hashCode();
			if (this.hasSignature()) {
				hash = (hash * 37 + 1) * 53 + this.signature;
			}
			if (this.hasNextSiteOffset()) {
				hash = (hash * 37 + 2) * 53 + Internal.hashLong(this.nextSiteOffset);
			}
			if (this.hasSiteName()) {
				hash = (hash * 37 + 3) * 53 + this.siteName.hashCode();
			}
			if (this.hasSiteTypeCatId()) {
				hash = (hash * 37 + 4) * 53 + this.siteTypeCatId;
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceDbSiteContentHeaderBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceDbSiteContentHeaderBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceDbSiteContentHeaderBuilder();
			}
			return new PlaceDbSiteContentHeaderBuilder().mergeFrom(this);
		}

		public static PlaceDbSiteContentHeader getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceDbSiteContentHeader> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceDbSiteContentHeader getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceDbSiteContentHeaderBuilder(parent);
		}

		@Override
		public final PlaceDbSiteContentHeaderBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceDbSiteContentHeaderBuilder extends GeneratedMessageV3.Builder<PlaceDbSiteContentHeaderBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private int signature;
			private long nextSiteOffset;
			private ByteString siteName = ByteString.EMPTY;
			private int siteTypeCatId;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.siteContentHeaderFieldAccessors.ensureFieldAccessorsInitialized(PlaceDbSiteContentHeader.class, PlaceDbSiteContentHeaderBuilder.class);
			}

			private PlaceDbSiteContentHeaderBuilder() {
				boolean useFieldBuilders = PlaceDbSiteContentHeader.alwaysUseFieldBuilders;
			}

			private PlaceDbSiteContentHeaderBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceDbSiteContentHeader.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder clear() {
				super.clear();
				this.signature = 0;
				this.bitField0 &= ~1;
				this.nextSiteOffset = 0L;
				this.bitField0 &= ~2;
				this.siteName = ByteString.EMPTY;
				this.bitField0 &= ~4;
				this.siteTypeCatId = 0;
				this.bitField0 &= ~8;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.siteContentHeaderDescriptor;
			}

			@Override
			public final PlaceDbSiteContentHeader build() {
				PlaceDbSiteContentHeader result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceDbSiteContentHeader buildPartial() {
				PlaceDbSiteContentHeader result = new PlaceDbSiteContentHeader(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					result.signature = this.signature;
					toBitField0 = 1;
				}
				if ((fromBitField0 & 2) != 0) {
					result.nextSiteOffset = this.nextSiteOffset;
					toBitField0 |= 2;
				}
				if ((fromBitField0 & 4) != 0) {
					toBitField0 |= 4;
				}
				result.siteName = this.siteName;
				if ((fromBitField0 & 8) != 0) {
					result.siteTypeCatId = this.siteTypeCatId;
					toBitField0 |= 8;
				}
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder mergeFrom(Message other) {
				if (other instanceof PlaceDbSiteContentHeader) {
					return this.mergeFrom((PlaceDbSiteContentHeader) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceDbSiteContentHeaderBuilder mergeFrom(PlaceDbSiteContentHeader other) {
				if (other == PlaceDbSiteContentHeader.getDefaultInstance()) {
					return this;
				}
				if (other.hasSignature()) {
					this.setSignature(other.getSignature());
				}
				if (other.hasNextSiteOffset()) {
					this.setNextSiteOffset(other.getNextSiteOffset());
				}
				if (other.hasSiteName()) {
					this.setSiteName(other.getSiteName());
				}
				if (other.hasSiteTypeCatId()) {
					this.setSiteTypeCatId(other.getSiteTypeCatId());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceDbSiteContentHeader parsedMessage = null;
				try {
					parsedMessage = PlaceDbSiteContentHeader.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceDbSiteContentHeader) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceDbSiteContentHeaderBuilder setSignature(int value) {
				this.bitField0 |= 1;
				this.signature = value;
				this.onChanged();
				return this;
			}

			public final PlaceDbSiteContentHeaderBuilder setNextSiteOffset(long value) {
				this.bitField0 |= 2;
				this.nextSiteOffset = value;
				this.onChanged();
				return this;
			}

			public final PlaceDbSiteContentHeaderBuilder setSiteName(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 4;
				this.siteName = value;
				this.onChanged();
				return this;
			}

			public final PlaceDbSiteContentHeaderBuilder setSiteTypeCatId(int value) {
				this.bitField0 |= 8;
				this.siteTypeCatId = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceDbSiteContentHeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceDbSiteContentHeader getDefaultInstanceForType() {
				return PlaceDbSiteContentHeader.getDefaultInstance();
			}
		}
	}

	public static final class PlaceDbSitesHeader extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private long numSitesWritten;
		private byte memoizedIsInitialized = -1;
		private static final PlaceDbSitesHeader DEFAULT_INSTANCE = new PlaceDbSitesHeader();
		public static final Parser<PlaceDbSitesHeader> PARSER = new AbstractParser<PlaceDbSitesHeader>() {
			@Override
			public PlaceDbSitesHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceDbSitesHeader(input, extensionRegistry);
			}
		};

		private PlaceDbSitesHeader(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceDbSitesHeader() {
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceDbSitesHeader();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceDbSitesHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 9:
							this.bitField0 |= 1;
							this.numSitesWritten = input.readSFixed64();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.sitesHeaderFieldAccessors.ensureFieldAccessorsInitialized(PlaceDbSitesHeader.class, PlaceDbSitesHeaderBuilder.class);
		}

		public final boolean hasNumSitesWritten() {
			return (this.bitField0 & 1) != 0;
		}

		public final long getNumSitesWritten() {
			return this.numSitesWritten;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeSFixed64(1, this.numSitesWritten);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeSFixed64Size(1, this.numSitesWritten);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceDbSitesHeader)) {
				return super.equals(obj);
			}
			PlaceDbSitesHeader other = (PlaceDbSitesHeader) obj;
			if (this.hasNumSitesWritten() != other.hasNumSitesWritten()) {
				return false;
			}
			if (this.hasNumSitesWritten() && this.numSitesWritten != other.numSitesWritten) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.sitesHeaderDescriptor.hashCode();
			if (this.hasNumSitesWritten()) {
				hash = (hash * 37 + 1) * 53 + Internal.hashLong(this.numSitesWritten);
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceDbSitesHeaderBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceDbSitesHeaderBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceDbSitesHeaderBuilder();
			}
			return new PlaceDbSitesHeaderBuilder().mergeFrom(this);
		}

		public static PlaceDbSitesHeader getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceDbSitesHeader> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceDbSitesHeader getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceDbSitesHeaderBuilder(parent);
		}

		@Override
		public final PlaceDbSitesHeaderBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceDbSitesHeaderBuilder extends GeneratedMessageV3.Builder<PlaceDbSitesHeaderBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private long numSitesWritten;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.sitesHeaderFieldAccessors.ensureFieldAccessorsInitialized(PlaceDbSitesHeader.class, PlaceDbSitesHeaderBuilder.class);
			}

			private PlaceDbSitesHeaderBuilder() {
				boolean useFieldBuilders = PlaceDbSitesHeader.alwaysUseFieldBuilders;
			}

			private PlaceDbSitesHeaderBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceDbSitesHeader.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceDbSitesHeaderBuilder clear() {
				super.clear();
				this.numSitesWritten = 0L;
				this.bitField0 &= ~1;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.sitesHeaderDescriptor;
			}

			@Override
			public final PlaceDbSitesHeader build() {
				PlaceDbSitesHeader result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceDbSitesHeader buildPartial() {
				PlaceDbSitesHeader result = new PlaceDbSitesHeader(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					result.numSitesWritten = this.numSitesWritten;
					toBitField0 = 1;
				}
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceDbSitesHeaderBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceDbSitesHeaderBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceDbSitesHeaderBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceDbSitesHeaderBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceDbSitesHeaderBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceDbSitesHeaderBuilder mergeFrom(Message other) {
				if (other instanceof PlaceDbSitesHeader) {
					return this.mergeFrom((PlaceDbSitesHeader) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceDbSitesHeaderBuilder mergeFrom(PlaceDbSitesHeader other) {
				if (other == PlaceDbSitesHeader.getDefaultInstance()) {
					return this;
				}
				if (other.hasNumSitesWritten()) {
					this.setNumSitesWritten(other.getNumSitesWritten());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceDbSitesHeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceDbSitesHeader parsedMessage = null;
				try {
					parsedMessage = PlaceDbSitesHeader.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceDbSitesHeader) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceDbSitesHeaderBuilder setNumSitesWritten(long value) {
				this.bitField0 |= 1;
				this.numSitesWritten = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceDbSitesHeaderBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceDbSitesHeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceDbSitesHeader getDefaultInstanceForType() {
				return PlaceDbSitesHeader.getDefaultInstance();
			}
		}
	}

	public static final class PlaceManualSiteRouteProto extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private ByteString siteName;
		private byte memoizedIsInitialized = -1;
		private static final PlaceManualSiteRouteProto DEFAULT_INSTANCE = new PlaceManualSiteRouteProto();
		public static final Parser<PlaceManualSiteRouteProto> PARSER = new AbstractParser<PlaceManualSiteRouteProto>() {
			@Override
			public PlaceManualSiteRouteProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceManualSiteRouteProto(input, extensionRegistry);
			}
		};

		private PlaceManualSiteRouteProto(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceManualSiteRouteProto() {
			this.siteName = ByteString.EMPTY;
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceManualSiteRouteProto();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceManualSiteRouteProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 10:
							this.bitField0 |= 1;
							this.siteName = input.readBytes();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.manualSiteRouteProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceManualSiteRouteProto.class, PlaceManualSiteRouteProtoBuilder.class);
		}

		public final boolean hasSiteName() {
			return (this.bitField0 & 1) != 0;
		}

		public final ByteString getSiteName() {
			return this.siteName;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeBytes(1, this.siteName);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeBytesSize(1, this.siteName);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceManualSiteRouteProto)) {
				return super.equals(obj);
			}
			PlaceManualSiteRouteProto other = (PlaceManualSiteRouteProto) obj;
			if (this.hasSiteName() != other.hasSiteName()) {
				return false;
			}
			if (this.hasSiteName() && !this.siteName.equals(other.siteName)) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.manualSiteRouteProtoDescriptor.hashCode();
			if (this.hasSiteName()) {
				hash = (hash * 37 + 1) * 53 + this.siteName.hashCode();
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceManualSiteRouteProtoBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceManualSiteRouteProtoBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceManualSiteRouteProtoBuilder();
			}
			return new PlaceManualSiteRouteProtoBuilder().mergeFrom(this);
		}

		public static PlaceManualSiteRouteProto getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceManualSiteRouteProto> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceManualSiteRouteProto getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceManualSiteRouteProtoBuilder(parent);
		}

		@Override
		public final PlaceManualSiteRouteProtoBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceManualSiteRouteProtoBuilder extends GeneratedMessageV3.Builder<PlaceManualSiteRouteProtoBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private ByteString siteName = ByteString.EMPTY;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.manualSiteRouteProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceManualSiteRouteProto.class, PlaceManualSiteRouteProtoBuilder.class);
			}

			private PlaceManualSiteRouteProtoBuilder() {
				boolean useFieldBuilders = PlaceManualSiteRouteProto.alwaysUseFieldBuilders;
			}

			private PlaceManualSiteRouteProtoBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceManualSiteRouteProto.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder clear() {
				super.clear();
				this.siteName = ByteString.EMPTY;
				this.bitField0 &= ~1;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.manualSiteRouteProtoDescriptor;
			}

			@Override
			public final PlaceManualSiteRouteProto build() {
				PlaceManualSiteRouteProto result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceManualSiteRouteProto buildPartial() {
				PlaceManualSiteRouteProto result = new PlaceManualSiteRouteProto(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					toBitField0 = 1;
				}
				result.siteName = this.siteName;
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder mergeFrom(Message other) {
				if (other instanceof PlaceManualSiteRouteProto) {
					return this.mergeFrom((PlaceManualSiteRouteProto) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceManualSiteRouteProtoBuilder mergeFrom(PlaceManualSiteRouteProto other) {
				if (other == PlaceManualSiteRouteProto.getDefaultInstance()) {
					return this;
				}
				if (other.hasSiteName()) {
					this.setSiteName(other.getSiteName());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceManualSiteRouteProto parsedMessage = null;
				try {
					parsedMessage = PlaceManualSiteRouteProto.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceManualSiteRouteProto) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceManualSiteRouteProtoBuilder setSiteName(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 1;
				this.siteName = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceManualSiteRouteProtoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceManualSiteRouteProto getDefaultInstanceForType() {
				return PlaceManualSiteRouteProto.getDefaultInstance();
			}
		}
	}

	public static final class PlaceSiteContentsCfgPipProto extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private int elementCatId;
		private int fromPinCatId;
		private int toPinCatId;
		private int state;
		private byte memoizedIsInitialized = -1;
		private static final PlaceSiteContentsCfgPipProto DEFAULT_INSTANCE = new PlaceSiteContentsCfgPipProto();
		public static final Parser<PlaceSiteContentsCfgPipProto> PARSER = new AbstractParser<PlaceSiteContentsCfgPipProto>() {
			@Override
			public PlaceSiteContentsCfgPipProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceSiteContentsCfgPipProto(input, extensionRegistry);
			}
		};

		private PlaceSiteContentsCfgPipProto(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceSiteContentsCfgPipProto() {
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceSiteContentsCfgPipProto();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceSiteContentsCfgPipProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 8:
							this.bitField0 |= 1;
							this.elementCatId = input.readUInt32();
							break;
						case 16:
							this.bitField0 |= 2;
							this.fromPinCatId = input.readUInt32();
							break;
						case 24:
							this.bitField0 |= 4;
							this.toPinCatId = input.readUInt32();
							break;
						case 32:
							this.bitField0 |= 8;
							this.state = input.readUInt32();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.cfgPipProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceSiteContentsCfgPipProto.class, PlaceSiteContentsCfgPipProtoBuilder.class);
		}

		public final boolean hasElementCatId() {
			return (this.bitField0 & 1) != 0;
		}

		public final int getElementCatId() {
			return this.elementCatId;
		}

		public final boolean hasFromPinCatId() {
			return (this.bitField0 & 2) != 0;
		}

		public final int getFromPinCatId() {
			return this.fromPinCatId;
		}

		public final boolean hasToPinCatId() {
			return (this.bitField0 & 4) != 0;
		}

		public final int getToPinCatId() {
			return this.toPinCatId;
		}

		public final boolean hasState() {
			return (this.bitField0 & 8) != 0;
		}

		public final int getState() {
			return this.state;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeUInt32(1, this.elementCatId);
			}
			if ((this.bitField0 & 2) != 0) {
				output.writeUInt32(2, this.fromPinCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				output.writeUInt32(3, this.toPinCatId);
			}
			if ((this.bitField0 & 8) != 0) {
				output.writeUInt32(4, this.state);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeUInt32Size(1, this.elementCatId);
			}
			if ((this.bitField0 & 2) != 0) {
				size += CodedOutputStream.computeUInt32Size(2, this.fromPinCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				size += CodedOutputStream.computeUInt32Size(3, this.toPinCatId);
			}
			if ((this.bitField0 & 8) != 0) {
				size += CodedOutputStream.computeUInt32Size(4, this.state);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceSiteContentsCfgPipProto)) {
				return super.equals(obj);
			}
			PlaceSiteContentsCfgPipProto other = (PlaceSiteContentsCfgPipProto) obj;
			if (this.hasElementCatId() != other.hasElementCatId()) {
				return false;
			}
			if (this.hasElementCatId() && this.elementCatId != other.elementCatId) {
				return false;
			}
			if (this.hasFromPinCatId() != other.hasFromPinCatId()) {
				return false;
			}
			if (this.hasFromPinCatId() && this.fromPinCatId != other.fromPinCatId) {
				return false;
			}
			if (this.hasToPinCatId() != other.hasToPinCatId()) {
				return false;
			}
			if (this.hasToPinCatId() && this.toPinCatId != other.toPinCatId) {
				return false;
			}
			if (this.hasState() != other.hasState()) {
				return false;
			}
			if (this.hasState() && this.state != other.state) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.cfgPipProtoDescriptor.hashCode();
			if (this.hasElementCatId()) {
				hash = (hash * 37 + 1) * 53 + this.elementCatId;
			}
			if (this.hasFromPinCatId()) {
				hash = (hash * 37 + 2) * 53 + this.fromPinCatId;
			}
			if (this.hasToPinCatId()) {
				hash = (hash * 37 + 3) * 53 + this.toPinCatId;
			}
			if (this.hasState()) {
				hash = (hash * 37 + 4) * 53 + this.state;
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceSiteContentsCfgPipProtoBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceSiteContentsCfgPipProtoBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceSiteContentsCfgPipProtoBuilder();
			}
			return new PlaceSiteContentsCfgPipProtoBuilder().mergeFrom(this);
		}

		public static PlaceSiteContentsCfgPipProto getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceSiteContentsCfgPipProto> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceSiteContentsCfgPipProto getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceSiteContentsCfgPipProtoBuilder(parent);
		}

		@Override
		public final PlaceSiteContentsCfgPipProtoBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceSiteContentsCfgPipProtoBuilder extends GeneratedMessageV3.Builder<PlaceSiteContentsCfgPipProtoBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private int elementCatId;
			private int fromPinCatId;
			private int toPinCatId;
			private int state;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.cfgPipProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceSiteContentsCfgPipProto.class, PlaceSiteContentsCfgPipProtoBuilder.class);
			}

			private PlaceSiteContentsCfgPipProtoBuilder() {
				boolean useFieldBuilders = PlaceSiteContentsCfgPipProto.alwaysUseFieldBuilders;
			}

			private PlaceSiteContentsCfgPipProtoBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceSiteContentsCfgPipProto.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder clear() {
				super.clear();
				this.elementCatId = 0;
				this.bitField0 &= ~1;
				this.fromPinCatId = 0;
				this.bitField0 &= ~2;
				this.toPinCatId = 0;
				this.bitField0 &= ~4;
				this.state = 0;
				this.bitField0 &= ~8;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.cfgPipProtoDescriptor;
			}

			@Override
			public final PlaceSiteContentsCfgPipProto build() {
				PlaceSiteContentsCfgPipProto result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceSiteContentsCfgPipProto buildPartial() {
				PlaceSiteContentsCfgPipProto result = new PlaceSiteContentsCfgPipProto(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					result.elementCatId = this.elementCatId;
					toBitField0 = 1;
				}
				if ((fromBitField0 & 2) != 0) {
					result.fromPinCatId = this.fromPinCatId;
					toBitField0 |= 2;
				}
				if ((fromBitField0 & 4) != 0) {
					result.toPinCatId = this.toPinCatId;
					toBitField0 |= 4;
				}
				if ((fromBitField0 & 8) != 0) {
					result.state = this.state;
					toBitField0 |= 8;
				}
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder mergeFrom(Message other) {
				if (other instanceof PlaceSiteContentsCfgPipProto) {
					return this.mergeFrom((PlaceSiteContentsCfgPipProto) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceSiteContentsCfgPipProtoBuilder mergeFrom(PlaceSiteContentsCfgPipProto other) {
				if (other == PlaceSiteContentsCfgPipProto.getDefaultInstance()) {
					return this;
				}
				if (other.hasElementCatId()) {
					this.setElementCatId(other.getElementCatId());
				}
				if (other.hasFromPinCatId()) {
					this.setFromPinCatId(other.getFromPinCatId());
				}
				if (other.hasToPinCatId()) {
					this.setToPinCatId(other.getToPinCatId());
				}
				if (other.hasState()) {
					this.setState(other.getState());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceSiteContentsCfgPipProto parsedMessage = null;
				try {
					parsedMessage = PlaceSiteContentsCfgPipProto.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceSiteContentsCfgPipProto) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceSiteContentsCfgPipProtoBuilder setElementCatId(int value) {
				this.bitField0 |= 1;
				this.elementCatId = value;
				this.onChanged();
				return this;
			}

			public final PlaceSiteContentsCfgPipProtoBuilder setFromPinCatId(int value) {
				this.bitField0 |= 2;
				this.fromPinCatId = value;
				this.onChanged();
				return this;
			}

			public final PlaceSiteContentsCfgPipProtoBuilder setToPinCatId(int value) {
				this.bitField0 |= 4;
				this.toPinCatId = value;
				this.onChanged();
				return this;
			}

			public final int getState() {
				return this.state;
			}

			public final PlaceSiteContentsCfgPipProtoBuilder setState(int value) {
				this.bitField0 |= 8;
				this.state = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceSiteContentsCfgPipProtoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceSiteContentsCfgPipProto getDefaultInstanceForType() {
				return PlaceSiteContentsCfgPipProto.getDefaultInstance();
			}
		}
	}

	public static final class PlaceSiteContentsInstProto extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private long instNameId;
		private int libCellTypeCatId;
		private boolean siteFixed;
		private boolean elementFixed;
		private byte memoizedIsInitialized = -1;
		private static final PlaceSiteContentsInstProto DEFAULT_INSTANCE = new PlaceSiteContentsInstProto();
		public static final Parser<PlaceSiteContentsInstProto> PARSER = new AbstractParser<PlaceSiteContentsInstProto>() {
			@Override
			public PlaceSiteContentsInstProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceSiteContentsInstProto(input, extensionRegistry);
			}
		};

		private PlaceSiteContentsInstProto(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceSiteContentsInstProto() {
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceSiteContentsInstProto();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceSiteContentsInstProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 8:
							this.bitField0 |= 1;
							this.instNameId = input.readUInt64();
							break;
						case 16:
							this.bitField0 |= 2;
							this.libCellTypeCatId = input.readUInt32();
							break;
						case 24:
							this.bitField0 |= 4;
							this.siteFixed = input.readBool();
							break;
						case 32:
							this.bitField0 |= 8;
							this.elementFixed = input.readBool();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.instProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceSiteContentsInstProto.class, PlaceSiteContentsInstProtoBuilder.class);
		}

		public final boolean hasInstNameId() {
			return (this.bitField0 & 1) != 0;
		}

		public final long getInstNameId() {
			return this.instNameId;
		}

		public final boolean hasLibCellTypeCatId() {
			return (this.bitField0 & 2) != 0;
		}

		public final int getLibCellTypeCatId() {
			return this.libCellTypeCatId;
		}

		public final boolean hasSiteFixed() {
			return (this.bitField0 & 4) != 0;
		}

		public final boolean getSiteFixed() {
			return this.siteFixed;
		}

		public final boolean hasElementFixed() {
			return (this.bitField0 & 8) != 0;
		}

		public final boolean getElementFixed() {
			return this.elementFixed;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeUInt64(1, this.instNameId);
			}
			if ((this.bitField0 & 2) != 0) {
				output.writeUInt32(2, this.libCellTypeCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				output.writeBool(3, this.siteFixed);
			}
			if ((this.bitField0 & 8) != 0) {
				output.writeBool(4, this.elementFixed);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeUInt64Size(1, this.instNameId);
			}
			if ((this.bitField0 & 2) != 0) {
				size += CodedOutputStream.computeUInt32Size(2, this.libCellTypeCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				size += CodedOutputStream.computeBoolSize(3, this.siteFixed);
			}
			if ((this.bitField0 & 8) != 0) {
				size += CodedOutputStream.computeBoolSize(4, this.elementFixed);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceSiteContentsInstProto)) {
				return super.equals(obj);
			}
			PlaceSiteContentsInstProto other = (PlaceSiteContentsInstProto) obj;
			if (this.hasInstNameId() != other.hasInstNameId()) {
				return false;
			}
			if (this.hasInstNameId() && this.instNameId != other.instNameId) {
				return false;
			}
			if (this.hasLibCellTypeCatId() != other.hasLibCellTypeCatId()) {
				return false;
			}
			if (this.hasLibCellTypeCatId() && this.libCellTypeCatId != other.libCellTypeCatId) {
				return false;
			}
			if (this.hasSiteFixed() != other.hasSiteFixed()) {
				return false;
			}
			if (this.hasSiteFixed() && this.siteFixed != other.siteFixed) {
				return false;
			}
			if (this.hasElementFixed() != other.hasElementFixed()) {
				return false;
			}
			if (this.hasElementFixed() && this.elementFixed != other.elementFixed) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.instProtoDescriptor.hashCode();
			if (this.hasInstNameId()) {
				hash = (hash * 37 + 1) * 53 + Internal.hashLong(this.instNameId);
			}
			if (this.hasLibCellTypeCatId()) {
				hash = (hash * 37 + 2) * 53 + this.libCellTypeCatId;
			}
			if (this.hasSiteFixed()) {
				hash = (hash * 37 + 3) * 53 + Internal.hashBoolean(this.siteFixed);
			}
			if (this.hasElementFixed()) {
				hash = (hash * 37 + 4) * 53 + Internal.hashBoolean(this.elementFixed);
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceSiteContentsInstProtoBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceSiteContentsInstProtoBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceSiteContentsInstProtoBuilder();
			}
			return new PlaceSiteContentsInstProtoBuilder().mergeFrom(this);
		}

		public static PlaceSiteContentsInstProto getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceSiteContentsInstProto> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceSiteContentsInstProto getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceSiteContentsInstProtoBuilder(parent);
		}

		@Override
		public final PlaceSiteContentsInstProtoBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceSiteContentsInstProtoBuilder extends GeneratedMessageV3.Builder<PlaceSiteContentsInstProtoBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private long instNameId;
			private int libCellTypeCatId;
			private boolean siteFixed;
			private boolean elementFixed;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.instProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceSiteContentsInstProto.class, PlaceSiteContentsInstProtoBuilder.class);
			}

			private PlaceSiteContentsInstProtoBuilder() {
				boolean useFieldBuilders = PlaceSiteContentsInstProto.alwaysUseFieldBuilders;
			}

			private PlaceSiteContentsInstProtoBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceSiteContentsInstProto.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder clear() {
				super.clear();
				this.instNameId = 0L;
				this.bitField0 &= ~1;
				this.libCellTypeCatId = 0;
				this.bitField0 &= ~2;
				this.siteFixed = false;
				this.bitField0 &= ~4;
				this.elementFixed = false;
				this.bitField0 &= ~8;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.instProtoDescriptor;
			}

			@Override
			public final PlaceSiteContentsInstProto build() {
				PlaceSiteContentsInstProto result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceSiteContentsInstProto buildPartial() {
				PlaceSiteContentsInstProto result = new PlaceSiteContentsInstProto(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					result.instNameId = this.instNameId;
					toBitField0 = 1;
				}
				if ((fromBitField0 & 2) != 0) {
					result.libCellTypeCatId = this.libCellTypeCatId;
					toBitField0 |= 2;
				}
				if ((fromBitField0 & 4) != 0) {
					result.siteFixed = this.siteFixed;
					toBitField0 |= 4;
				}
				if ((fromBitField0 & 8) != 0) {
					result.elementFixed = this.elementFixed;
					toBitField0 |= 8;
				}
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder mergeFrom(Message other) {
				if (other instanceof PlaceSiteContentsInstProto) {
					return this.mergeFrom((PlaceSiteContentsInstProto) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceSiteContentsInstProtoBuilder mergeFrom(PlaceSiteContentsInstProto other) {
				if (other == PlaceSiteContentsInstProto.getDefaultInstance()) {
					return this;
				}
				if (other.hasInstNameId()) {
					this.setInstNameId(other.getInstNameId());
				}
				if (other.hasLibCellTypeCatId()) {
					this.setLibCellTypeCatId(other.getLibCellTypeCatId());
				}
				if (other.hasSiteFixed()) {
					this.setSiteFixed(other.getSiteFixed());
				}
				if (other.hasElementFixed()) {
					this.setElementFixed(other.getElementFixed());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceSiteContentsInstProto parsedMessage = null;
				try {
					parsedMessage = PlaceSiteContentsInstProto.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceSiteContentsInstProto) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceSiteContentsInstProtoBuilder setInstNameId(long value) {
				this.bitField0 |= 1;
				this.instNameId = value;
				this.onChanged();
				return this;
			}

			public final PlaceSiteContentsInstProtoBuilder setLibCellTypeCatId(int value) {
				this.bitField0 |= 2;
				this.libCellTypeCatId = value;
				this.onChanged();
				return this;
			}

			public final PlaceSiteContentsInstProtoBuilder setSiteFixed(boolean value) {
				this.bitField0 |= 4;
				this.siteFixed = value;
				this.onChanged();
				return this;
			}

			public final PlaceSiteContentsInstProtoBuilder setElementFixed(boolean value) {
				this.bitField0 |= 8;
				this.elementFixed = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceSiteContentsInstProtoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceSiteContentsInstProto getDefaultInstanceForType() {
				return PlaceSiteContentsInstProto.getDefaultInstance();
			}
		}
	}

	public static final class PlaceSiteContentsInstTermProto extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private long instNameId;
		private int libCellTypeCatId;
		private ByteString instTermName;
		private Internal.BooleanList fixed;
		private byte memoizedIsInitialized = -1;
		private static final PlaceSiteContentsInstTermProto DEFAULT_INSTANCE = new PlaceSiteContentsInstTermProto();
		public static final Parser<PlaceSiteContentsInstTermProto> PARSER = new AbstractParser<PlaceSiteContentsInstTermProto>() {
			@Override
			public PlaceSiteContentsInstTermProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceSiteContentsInstTermProto(input, extensionRegistry);
			}
		};

		private PlaceSiteContentsInstTermProto(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceSiteContentsInstTermProto() {
			this.instTermName = ByteString.EMPTY;
			this.fixed = emptyBooleanList();
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceSiteContentsInstTermProto();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceSiteContentsInstTermProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			int mutableBitField0 = 0;
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 8:
							this.bitField0 |= 1;
							this.instNameId = input.readUInt64();
							break;
						case 16:
							this.bitField0 |= 2;
							this.libCellTypeCatId = input.readUInt32();
							break;
						case 26:
							this.bitField0 |= 4;
							this.instTermName = input.readBytes();
							break;
						case 32:
							if ((mutableBitField0 & 8) == 0) {
								this.fixed = newBooleanList();
								mutableBitField0 |= 8;
							}
							this.fixed.addBoolean(input.readBool());
							break;
						case 34: {
							// packed encoding of the repeated booleans
							int oldLimit = input.pushLimit(input.readRawVarint32());
							if ((mutableBitField0 & 8) == 0 && input.getBytesUntilLimit() > 0) {
								this.fixed = newBooleanList();
								mutableBitField0 |= 8;
							}
							while (input.getBytesUntilLimit() > 0) {
								this.fixed.addBoolean(input.readBool());
							}
							input.popLimit(oldLimit);
							break;
						}
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				if ((mutableBitField0 & 8) != 0) {
					this.fixed.makeImmutable();
				}
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.instTermProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceSiteContentsInstTermProto.class, PlaceSiteContentsInstTermProtoBuilder.class);
		}

		public final boolean hasInstNameId() {
			return (this.bitField0 & 1) != 0;
		}

		public final long getInstNameId() {
			return this.instNameId;
		}

		public final boolean hasLibCellTypeCatId() {
			return (this.bitField0 & 2) != 0;
		}

		public final int getLibCellTypeCatId() {
			return this.libCellTypeCatId;
		}

		public final boolean hasInstTermName() {
			return (this.bitField0 & 4) != 0;
		}

		public final ByteString getInstTermName() {
			return this.instTermName;
		}

		public final int getFixedCount() {
			return this.fixed.size();
		}

		// Only the first entry of the repeated field is read
		public final boolean getFirstFixed() {
			return this.fixed.getBoolean(0);
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeUInt64(1, this.instNameId);
			}
			if ((this.bitField0 & 2) != 0) {
				output.writeUInt32(2, this.libCellTypeCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				output.writeBytes(3, this.instTermName);
			}
			for (int i = 0; i < this.fixed.size(); i++) {
				output.writeBool(4, this.fixed.getBoolean(i));
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeUInt64Size(1, this.instNameId);
			}
			if ((this.bitField0 & 2) != 0) {
				size += CodedOutputStream.computeUInt32Size(2, this.libCellTypeCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				size += CodedOutputStream.computeBytesSize(3, this.instTermName);
			}
			// each boolean takes one data byte and one tag byte
			size = size + 1 * this.fixed.size() + 1 * this.fixed.size() + this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceSiteContentsInstTermProto)) {
				return super.equals(obj);
			}
			PlaceSiteContentsInstTermProto other = (PlaceSiteContentsInstTermProto) obj;
			if (this.hasInstNameId() != other.hasInstNameId()) {
				return false;
			}
			if (this.hasInstNameId() && this.instNameId != other.instNameId) {
				return false;
			}
			if (this.hasLibCellTypeCatId() != other.hasLibCellTypeCatId()) {
				return false;
			}
			if (this.hasLibCellTypeCatId() && this.libCellTypeCatId != other.libCellTypeCatId) {
				return false;
			}
			if (this.hasInstTermName() != other.hasInstTermName()) {
				return false;
			}
			if (this.hasInstTermName() && !this.instTermName.equals(other.instTermName)) {
				return false;
			}
			if (!this.fixed.equals(other.fixed)) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.instTermProtoDescriptor.hashCode();
			if (this.hasInstNameId()) {
				hash = (hash * 37 + 1) * 53 + Internal.hashLong(this.instNameId);
			}
			if (this.hasLibCellTypeCatId()) {
				hash = (hash * 37 + 2) * 53 + this.libCellTypeCatId;
			}
			if (this.hasInstTermName()) {
				hash = (hash * 37 + 3) * 53 + this.instTermName.hashCode();
			}
			if (this.getFixedCount() > 0) {
				hash = (hash * 37 + 4) * 53 + this.fixed.hashCode();
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceSiteContentsInstTermProtoBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceSiteContentsInstTermProtoBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceSiteContentsInstTermProtoBuilder();
			}
			return new PlaceSiteContentsInstTermProtoBuilder().mergeFrom(this);
		}

		public static PlaceSiteContentsInstTermProto getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceSiteContentsInstTermProto> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceSiteContentsInstTermProto getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceSiteContentsInstTermProtoBuilder(parent);
		}

		@Override
		public final PlaceSiteContentsInstTermProtoBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceSiteContentsInstTermProtoBuilder extends GeneratedMessageV3.Builder<PlaceSiteContentsInstTermProtoBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private long instNameId;
			private int libCellTypeCatId;
			private ByteString instTermName = ByteString.EMPTY;
			private Internal.BooleanList fixed = PlaceSiteContentsInstTermProto.emptyBooleanList();

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.instTermProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceSiteContentsInstTermProto.class, PlaceSiteContentsInstTermProtoBuilder.class);
			}

			private PlaceSiteContentsInstTermProtoBuilder() {
				boolean useFieldBuilders = PlaceSiteContentsInstTermProto.alwaysUseFieldBuilders;
			}

			private PlaceSiteContentsInstTermProtoBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceSiteContentsInstTermProto.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder clear() {
				super.clear();
				this.instNameId = 0L;
				this.bitField0 &= ~1;
				this.libCellTypeCatId = 0;
				this.bitField0 &= ~2;
				this.instTermName = ByteString.EMPTY;
				this.bitField0 &= ~4;
				this.fixed = PlaceSiteContentsInstTermProto.emptyBooleanList();
				this.bitField0 &= ~8;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.instTermProtoDescriptor;
			}

			@Override
			public final PlaceSiteContentsInstTermProto build() {
				PlaceSiteContentsInstTermProto result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceSiteContentsInstTermProto buildPartial() {
				PlaceSiteContentsInstTermProto result = new PlaceSiteContentsInstTermProto(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					result.instNameId = this.instNameId;
					toBitField0 = 1;
				}
				if ((fromBitField0 & 2) != 0) {
					result.libCellTypeCatId = this.libCellTypeCatId;
					toBitField0 |= 2;
				}
				if ((fromBitField0 & 4) != 0) {
					toBitField0 |= 4;
				}
				result.instTermName = this.instTermName;
				if ((this.bitField0 & 8) != 0) {
					this.fixed.makeImmutable();
					this.bitField0 &= ~8;
				}
				result.fixed = this.fixed;
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder mergeFrom(Message other) {
				if (other instanceof PlaceSiteContentsInstTermProto) {
					return this.mergeFrom((PlaceSiteContentsInstTermProto) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceSiteContentsInstTermProtoBuilder mergeFrom(PlaceSiteContentsInstTermProto other) {
				if (other == PlaceSiteContentsInstTermProto.getDefaultInstance()) {
					return this;
				}
				if (other.hasInstNameId()) {
					this.setInstNameId(other.getInstNameId());
				}
				if (other.hasLibCellTypeCatId()) {
					this.setLibCellTypeCatId(other.getLibCellTypeCatId());
				}
				if (other.hasInstTermName()) {
					this.setInstTermName(other.getInstTermName());
				}
				if (!other.fixed.isEmpty()) {
					if (this.fixed.isEmpty()) {
						this.fixed = other.fixed;
						this.bitField0 &= ~8;
					} else {
						this.ensureFixedIsMutable();
						this.fixed.addAll(other.fixed);
					}
					this.onChanged();
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceSiteContentsInstTermProto parsedMessage = null;
				try {
					parsedMessage = PlaceSiteContentsInstTermProto.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceSiteContentsInstTermProto) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final long getInstNameId() {
				return this.instNameId;
			}

			public final PlaceSiteContentsInstTermProtoBuilder setInstNameId(long value) {
				this.bitField0 |= 1;
				this.instNameId = value;
				this.onChanged();
				return this;
			}

			public final PlaceSiteContentsInstTermProtoBuilder setLibCellTypeCatId(int value) {
				this.bitField0 |= 2;
				this.libCellTypeCatId = value;
				this.onChanged();
				return this;
			}

			public final ByteString getInstTermName() {
				return this.instTermName;
			}

			public final PlaceSiteContentsInstTermProtoBuilder setInstTermName(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 4;
				this.instTermName = value;
				this.onChanged();
				return this;
			}

			private void ensureFixedIsMutable() {
				if ((this.bitField0 & 8) == 0) {
					this.fixed = PlaceSiteContentsInstTermProto.mutableCopy(this.fixed);
					this.bitField0 |= 8;
				}
			}

			public final PlaceSiteContentsInstTermProtoBuilder addFixed(boolean value) {
				this.ensureFixedIsMutable();
				this.fixed.addBoolean(value);
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceSiteContentsInstTermProtoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceSiteContentsInstTermProto getDefaultInstanceForType() {
				return PlaceSiteContentsInstTermProto.getDefaultInstance();
			}
		}
	}

	public static final class PlaceTerminalProto extends GeneratedMessageV3 implements NetlistOrBuilder {
		private int bitField0;
		private ByteString terminalName;
		private int elementCatId;
		private boolean siteFixed;
		private boolean elementFixed;
		private byte memoizedIsInitialized = -1;
		private static final PlaceTerminalProto DEFAULT_INSTANCE = new PlaceTerminalProto();
		public static final Parser<PlaceTerminalProto> PARSER = new AbstractParser<PlaceTerminalProto>() {
			@Override
			public PlaceTerminalProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new PlaceTerminalProto(input, extensionRegistry);
			}
		};

		private PlaceTerminalProto(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private PlaceTerminalProto() {
			this.terminalName = ByteString.EMPTY;
		}

		@Override
		protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new PlaceTerminalProto();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private PlaceTerminalProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder uf = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag;
					switch (tag = input.readTag()) {
						case 0:
							done = true;
							break;
						case 10:
							this.bitField0 |= 1;
							this.terminalName = input.readBytes();
							break;
						case 16:
							this.bitField0 |= 2;
							this.elementCatId = input.readUInt32();
							break;
						case 24:
							this.bitField0 |= 4;
							this.siteFixed = input.readBool();
							break;
						case 32:
							this.bitField0 |= 8;
							this.elementFixed = input.readBool();
							break;
						default:
							if (!this.parseUnknownField(input, uf, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = uf.build();
				this.makeExtensionsImmutable();
			}
		}

		@Override
		protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return PlaceDbProto.terminalProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceTerminalProto.class, PlaceTerminalProtoBuilder.class);
		}

		public final boolean hasTerminalName() {
			return (this.bitField0 & 1) != 0;
		}

		public final ByteString getTerminalName() {
			return this.terminalName;
		}

		public final boolean hasElementCatId() {
			return (this.bitField0 & 2) != 0;
		}

		public final int getElementCatId() {
			return this.elementCatId;
		}

		public final boolean hasSiteFixed() {
			return (this.bitField0 & 4) != 0;
		}

		public final boolean getSiteFixed() {
			return this.siteFixed;
		}

		public final boolean hasElementFixed() {
			return (this.bitField0 & 8) != 0;
		}

		public final boolean getElementFixed() {
			return this.elementFixed;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0 & 1) != 0) {
				output.writeBytes(1, this.terminalName);
			}
			if ((this.bitField0 & 2) != 0) {
				output.writeUInt32(2, this.elementCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				output.writeBool(3, this.siteFixed);
			}
			if ((this.bitField0 & 8) != 0) {
				output.writeBool(4, this.elementFixed);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public final int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) != 0) {
				size += CodedOutputStream.computeBytesSize(1, this.terminalName);
			}
			if ((this.bitField0 & 2) != 0) {
				size += CodedOutputStream.computeUInt32Size(2, this.elementCatId);
			}
			if ((this.bitField0 & 4) != 0) {
				size += CodedOutputStream.computeBoolSize(3, this.siteFixed);
			}
			if ((this.bitField0 & 8) != 0) {
				size += CodedOutputStream.computeBoolSize(4, this.elementFixed);
			}
			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}

		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PlaceTerminalProto)) {
				return super.equals(obj);
			}
			PlaceTerminalProto other = (PlaceTerminalProto) obj;
			if (this.hasTerminalName() != other.hasTerminalName()) {
				return false;
			}
			if (this.hasTerminalName() && !this.terminalName.equals(other.terminalName)) {
				return false;
			}
			if (this.hasElementCatId() != other.hasElementCatId()) {
				return false;
			}
			if (this.hasElementCatId() && this.elementCatId != other.elementCatId) {
				return false;
			}
			if (this.hasSiteFixed() != other.hasSiteFixed()) {
				return false;
			}
			if (this.hasSiteFixed() && this.siteFixed != other.siteFixed) {
				return false;
			}
			if (this.hasElementFixed() != other.hasElementFixed()) {
				return false;
			}
			if (this.hasElementFixed() && this.elementFixed != other.elementFixed) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		@Override
		public final int hashCode() {
			if (this.memoizedHashCode != 0) {
				return this.memoizedHashCode;
			}
			int hash = 779 + PlaceDbProto.terminalProtoDescriptor.hashCode();
			if (this.hasTerminalName()) {
				hash = (hash * 37 + 1) * 53 + this.terminalName.hashCode();
			}
			if (this.hasElementCatId()) {
				hash = (hash * 37 + 2) * 53 + this.elementCatId;
			}
			if (this.hasSiteFixed()) {
				hash = (hash * 37 + 3) * 53 + Internal.hashBoolean(this.siteFixed);
			}
			if (this.hasElementFixed()) {
				hash = (hash * 37 + 4) * 53 + Internal.hashBoolean(this.elementFixed);
			}
			hash = hash * 29 + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}

		public static PlaceTerminalProtoBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		@Override
		public final PlaceTerminalProtoBuilder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new PlaceTerminalProtoBuilder();
			}
			return new PlaceTerminalProtoBuilder().mergeFrom(this);
		}

		public static PlaceTerminalProto getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public final Parser<PlaceTerminalProto> getParserForType() {
			return PARSER;
		}

		@Override
		public final PlaceTerminalProto getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new PlaceTerminalProtoBuilder(parent);
		}

		@Override
		public final PlaceTerminalProtoBuilder newBuilderForType() {
			return newBuilder();
		}

		public static final class PlaceTerminalProtoBuilder extends GeneratedMessageV3.Builder<PlaceTerminalProtoBuilder>
				implements NetlistOrBuilder {
			private int bitField0;
			private ByteString terminalName = ByteString.EMPTY;
			private int elementCatId;
			private boolean siteFixed;
			private boolean elementFixed;

			@Override
			protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return PlaceDbProto.terminalProtoFieldAccessors.ensureFieldAccessorsInitialized(PlaceTerminalProto.class, PlaceTerminalProtoBuilder.class);
			}

			private PlaceTerminalProtoBuilder() {
				boolean useFieldBuilders = PlaceTerminalProto.alwaysUseFieldBuilders;
			}

			private PlaceTerminalProtoBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				boolean useFieldBuilders = PlaceTerminalProto.alwaysUseFieldBuilders;
			}

			@Override
			public final PlaceTerminalProtoBuilder clear() {
				super.clear();
				this.terminalName = ByteString.EMPTY;
				this.bitField0 &= ~1;
				this.elementCatId = 0;
				this.bitField0 &= ~2;
				this.siteFixed = false;
				this.bitField0 &= ~4;
				this.elementFixed = false;
				this.bitField0 &= ~8;
				return this;
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return PlaceDbProto.terminalProtoDescriptor;
			}

			@Override
			public final PlaceTerminalProto build() {
				PlaceTerminalProto result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final PlaceTerminalProto buildPartial() {
				PlaceTerminalProto result = new PlaceTerminalProto(this);
				int fromBitField0 = this.bitField0;
				int toBitField0 = 0;
				if ((fromBitField0 & 1) != 0) {
					toBitField0 = 1;
				}
				result.terminalName = this.terminalName;
				if ((fromBitField0 & 2) != 0) {
					result.elementCatId = this.elementCatId;
					toBitField0 |= 2;
				}
				if ((fromBitField0 & 4) != 0) {
					result.siteFixed = this.siteFixed;
					toBitField0 |= 4;
				}
				if ((fromBitField0 & 8) != 0) {
					result.elementFixed = this.elementFixed;
					toBitField0 |= 8;
				}
				result.bitField0 = toBitField0;
				this.onBuilt();
				return result;
			}

			@Override
			public final PlaceTerminalProtoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public final PlaceTerminalProtoBuilder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public final PlaceTerminalProtoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final PlaceTerminalProtoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final PlaceTerminalProtoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final PlaceTerminalProtoBuilder mergeFrom(Message other) {
				if (other instanceof PlaceTerminalProto) {
					return this.mergeFrom((PlaceTerminalProto) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public final PlaceTerminalProtoBuilder mergeFrom(PlaceTerminalProto other) {
				if (other == PlaceTerminalProto.getDefaultInstance()) {
					return this;
				}
				if (other.hasTerminalName()) {
					this.setTerminalName(other.getTerminalName());
				}
				if (other.hasElementCatId()) {
					this.setElementCatId(other.getElementCatId());
				}
				if (other.hasSiteFixed()) {
					this.setSiteFixed(other.getSiteFixed());
				}
				if (other.hasElementFixed()) {
					this.setElementFixed(other.getElementFixed());
				}
				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final PlaceTerminalProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				PlaceTerminalProto parsedMessage = null;
				try {
					parsedMessage = PlaceTerminalProto.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (PlaceTerminalProto) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public final PlaceTerminalProtoBuilder setTerminalName(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 1;
				this.terminalName = value;
				this.onChanged();
				return this;
			}

			public final PlaceTerminalProtoBuilder setElementCatId(int value) {
				this.bitField0 |= 2;
				this.elementCatId = value;
				this.onChanged();
				return this;
			}

			public final PlaceTerminalProtoBuilder setSiteFixed(boolean value) {
				this.bitField0 |= 4;
				this.siteFixed = value;
				this.onChanged();
				return this;
			}

			public final PlaceTerminalProtoBuilder setElementFixed(boolean value) {
				this.bitField0 |= 8;
				this.elementFixed = value;
				this.onChanged();
				return this;
			}

			@Override
			public final PlaceTerminalProtoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final PlaceTerminalProtoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final PlaceTerminalProto getDefaultInstanceForType() {
				return PlaceTerminalProto.getDefaultInstance();
			}
		}
	}
}
