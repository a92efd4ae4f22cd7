/*
 * Defines a group of protocol buffer message classes, each with a builder, and the static
 * descriptor tables that tie them to one schema. The outer static initializer parses an embedded
 * serialized file descriptor, picks each message descriptor by its index and pairs it with a
 * reflection accessor table of field names; the message and builder classes fetch these through
 * internalGetFieldAccessorTable and getDescriptorForType. Each message is parsed tag by tag into
 * fields plus presence bits, and writeTo and getSerializedSize cover only the fields whose bit is
 * set. A builder collects values and copies them, with their bits, into a new message on build;
 * merges overwrite the scalar fields the source has set and append list entries.
 */
package unnamed;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the descriptor and reflection accessor table of each message type in one schema file. All
 * of it is built once in the static initializer when the class is first used, and JVM class
 * initialization makes that step thread-safe. Messages 5 and 6 of the schema are the classes of
 * ProtoMessages and Protos, which take their descriptors from {@link #getDescriptor()}.
 */
public final class PageListProto {
    /**
     * Descriptor of the schema's first top-level message type (index 0). LongRange returns it from
     * its builder's getDescriptorForType and folds its hash into each LongRange hash code.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            entryDescriptor;
    /**
     * Accessor table with two field names for index 0. LongRange and LongRangeBuilder both hand it
     * to the base class, whose reflective field access goes through it.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            entryFieldAccessors;
    /**
     * Descriptor at index 1, used by PageSizeRequest for its builder's descriptor and as its hash
     * seed.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            secondDescriptor;
    /**
     * Accessor table with one name for index 1, matching the single field of PageSizeRequest; the
     * message and its builder both return it.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            secondFieldAccessorTable;
    /**
     * Descriptor at index 2; Settings uses it in SettingsBuilder.getDescriptorForType and in
     * hashCode.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            dataHeaderDescriptor;
    /**
     * Accessor table with four names for index 2, returned by Settings and SettingsBuilder for
     * their four optional fields.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            bindingFieldAccessorTable;
    /**
     * Descriptor at index 3. Instruction2 exposes it through its static getDescriptor, and
     * TermKind reaches its enum descriptor through that same object.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            partitionPinDescriptor;
    /**
     * Accessor table with nine names for index 3, one per field that Instruction2 reads and
     * writes.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            partitionPinAccessors;
    /**
     * Descriptor at index 4. PageList uses it for its builder's descriptor and its hash seed, and
     * the nested Page descriptor is taken from it.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            importedOocDescriptor;
    /**
     * Accessor table for index 4, shared by PageList and PageListBuilder; its two names cover the
     * flag and the repeated page field.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            importedOocAccessors;
    /**
     * Descriptor of the first type nested inside index 4, used by Page and Page.Builder.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            importedOocModuleDescriptor;
    /**
     * Accessor table with two names for the nested descriptor, returned by Page and its builder.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            importedOocModuleAccessors;
    /**
     * Descriptor at index 7. ChunkInfo returns it from getDescriptor, and ChunkInfo.EndReason
     * reads its first enum type from it.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            chunkInfoDescriptor;
    /**
     * Accessor table with six names for index 7, returned by ChunkInfo and ChunkInfoBuilder.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            chunkInfoFieldAccessorTable;
    /**
     * Descriptor at index 8, used by StatusMessage for its builder's descriptor and its hash seed.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            pulsedLatchHeaderDescriptor;
    /**
     * Accessor table with four names for index 8, returned by StatusMessage and
     * StatusMessageBuilder.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            pulsedLatchHeaderAccessors;
    /**
     * Descriptor at index 9, used by Coordinates and CoordinatesBuilder for their descriptor and
     * hash seed.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            coordinatesDescriptor;
    /**
     * Accessor table with three names for index 9, one per Coordinates field.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            coordinatesFieldAccessors;
    /**
     * Descriptor at index 10, used by Range for its builder's descriptor and its hash seed.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            pulsedLatchDescriptor;
    /**
     * Accessor table with two names for index 10, returned by Range and Range.Builder.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            pulsedLatchAccessors;
    /**
     * Holds the built file descriptor. It cannot be final: it is assigned inside the anonymous
     * assigner's method, and Java lets a static final field be set only directly in the static
     * initializer. It stays null until internalBuildGeneratedFileFrom calls back.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            fileDescriptor;
    static {
        // Serialized schema, spread over concatenated string literals that the library turns back
        // into descriptor bytes. The tag switches and accessor name lists in the message classes
        // are written against the field numbers and wire types declared here, so changing it alone
        // would make parsing and reflection disagree with the classes.
        java.lang.String[] descriptorData = {
                "\n\016HDPYXDef.proto\"F\n\023HDPYXDefProtoHeader\022\026\n" +
                        "\016catalogsOffset\030\001 \001(\020\022\027\n\017endOfDataOffset\030" +
                        "\002 \001(\020\"3\n\025HDPYXDefDerivedDevice\022\032\n\022isDeriv" +
                        "edDeviceDie\030\001 \001(\r\"s\n\025HDPYHDDataProtoHeade" +
                        "r\022\020\n\010magicTag\030\001 \001(\017\022\017\n\007version\030\002 \001(\017\022\036\n\026" +
                        "storePartPinOnTerminal\030\003 \001(\010\022\027\n\017useRawSit" +
                        "eNames\030\004 \001(\010\"\253\002\n\025HDPYPartitionPinProto\0227\n" +
                        "\004type\030\001 \001(\0162\035.HDPYPartitionPinProto.PPTyp" +
                        "e:\nNoMoreData\022\022\n\ntileNameId\030\002 \001(\r\022\022\n\nwir" +
                        "eNameId\030\003 \001(\r\022\017\n\007isFixed\030\004 \001(\010\022\024\n\014termina" +
                        "lName\030\005 \001(\014\022\022\n\ninstNameId\030\006 \001(\r\022\025\n\rlibCel" +
                        "lNameId\030\007 \001(\r\022\024\n\finstTermName\030\010 \001(\014\022\023\n\013is" +
                        "WireFixed\030\t \001(\b\"4\n\006PPType\022\016\n\nNoMoreData\020" +
                        "\001\022\014\n\010InstTerm\020\002\022\014\n\010Terminal\020\003\"v\n\022HDImport" +
                        "edOOCProto\022\020\n\010is_empty\030\001 \001(\b\022*\n\006module\030\002 " +
                        "\003(\0132\032.HDImportedOOCProto.Module\032\"\n\006Module" +
                        "\022\n\n\002id\030\001 \001(\r\022\014\n\004name\030\002 \001(\014\"\327\001\n\034Dedicated" +
                        "RoutePartitionProto\022>\n\004type\030\001 \001(\0162$.Dedic" +
                        "atedRoutePartitionProto.PPType:\nNoMoreDa" +
                        "ta\022\022\n\ninstNameId\030\002 \001(\r\022\025\n\rlibCellNameId\030\003" +
                        " \001(\r\022\016\n\006status\030\004 \001(\r\022\024\n\finstTermName\030\005 \001(" +
                        "\014\"&\n\006PPType\022\016\n\nNoMoreData\020\001\022\014\n\010InstTerm\020" +
                        "\002\"\327\001\n\034RP2RPClockPortPartitionProto\022>\n\004typ" +
                        "e\030\001 \001(\0162$.RP2RPClockPortPartitionProto.PP" +
                        "Type:\nNoMoreData\022\022\n\ninstNameId\030\002 \001(\r\022\025\n\rl" +
                        "ibCellNameId\030\003 \001(\r\022\016\n\006status\030\004 \001(\010\022\024\n\finst" +
                        "TermName\030\005 \001(\014\"&\n\006PPType\022\016\n\nNoMoreData\020\001\022" +
                        "\014\n\010InstTerm\020\002\"\375\001\n\037RP2RPClockRoutingPartit" +
                        "ionProto\022A\n\004type\030\001 \001(\0162\'.RP2RPClockRoutin" +
                        "gPartitionProto.PPType:\nNoMoreData\022\022\n\ninstNa" +
                        "meId\030\002 \001(\r\022\025\n\rlibCellNameId\030\003 \001(\r\022\024\n\finst" +
                        "TermName\030\004 \001(\014\022\025\n\rclocksiteName\030\005 \001(\014\022\027\n\017" +
                        "clockregionName\030\006 \001(\014\"&\n\006PPType\022\016\n\nNoMore" +
                        "Data\020\001\022\014\n\010InstTerm\020\002\"q\n\032HDPYPulsedLatchPr" +
                        "otoHeader\022\020\n\010magicTag\030\001 \001(\017\022\017\n\007version\030\002" +
                        " \001(\017\022\027\n\017useRawSiteNames\030\003 \001(\010\022\027\n\017numPulseG" +
                        "enArcs\030\004 \001(\r\"O\n\021HDPYPulseGenProto\022\022\n\ntileN" +
                        "ameId\030\001 \001(\r\022\020\n\010arcIndex\030\002 \001(\r\022\024\n\014numLoadP" +
                        "airs\030\003 \001(\r\">\n\024HDPYPulsedLatchProto\022\022\n\nsite" +
                        "NameId\030\001 \001(\r\022\022\n\nelemNameId\030\002 \001(\rB\034\n\032com.x" +
                        "ilinx.rapidwright.dcp"
        };
        // Callback that the library runs once the descriptor is built. Storing root in
        // fileDescriptor is what lets the lookups below find the message types; returning null
        // tells the library there are no extensions to register.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @java.lang.Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        // Parses descriptorData with an empty dependency array, then runs the assigner. Each
        // getMessageTypes lookup below depends on this call having completed, because until then
        // fileDescriptor is null.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        }, assigner);
        // Indices follow the order of the top-level message types in the schema; if that order
        // changed, each index below would bind its table to a different message.
        entryDescriptor =
                fileDescriptor.getMessageTypes().get(0);
        // At this point the table stores only the descriptor and the camel-case names. The
        // accessors for each class are created later, on the first ensureFieldAccessorsInitialized
        // call from that message or builder class.
        entryFieldAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                entryDescriptor,
                new java.lang.String[] { "CatalogsOffset", "EndOfDataOffset", });
        secondDescriptor =
                fileDescriptor.getMessageTypes().get(1);
        secondFieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                secondDescriptor,
                new java.lang.String[] { "IsDerivedDeviceDie", });
        dataHeaderDescriptor =
                fileDescriptor.getMessageTypes().get(2);
        bindingFieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                dataHeaderDescriptor,
                new java.lang.String[] { "MagicTag", "Version", "StorePartPinOnTerminal", "UseRawSiteNames", });
        partitionPinDescriptor =
                fileDescriptor.getMessageTypes().get(3);
        partitionPinAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                partitionPinDescriptor,
                new java.lang.String[] { "Type", "TileNameId", "WireNameId", "IsFixed", "TerminalName", "InstNameId", "LibCellNameId", "InstTermName", "IsWireFixed", });
        // The nested Module type is not in the top-level list. That is why the index after 4 is 5
        // (bound in ProtoMessages) and not 6.
        importedOocDescriptor =
                fileDescriptor.getMessageTypes().get(4);
        importedOocAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                importedOocDescriptor,
                new java.lang.String[] { "IsEmpty", "Module", });
        // Nested types come from the parent descriptor's own list, so index 0 here is the first
        // type declared inside index 4, not a top-level message.
        importedOocModuleDescriptor =
                importedOocDescriptor.getNestedTypes().get(0);
        importedOocModuleAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                importedOocModuleDescriptor,
                new java.lang.String[] { "Id", "Name", });
        // Index 7 declares an enum type besides its six fields; ChunkInfo.EndReason takes its
        // descriptor from getEnumTypes().get(0) of this descriptor.
        chunkInfoDescriptor =
                fileDescriptor.getMessageTypes().get(7);
        chunkInfoFieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                chunkInfoDescriptor,
                new java.lang.String[] { "Type", "InstNameId", "LibCellNameId", "InstTermName", "ClocksiteName", "ClockregionName", });
        pulsedLatchHeaderDescriptor =
                fileDescriptor.getMessageTypes().get(8);
        pulsedLatchHeaderAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                pulsedLatchHeaderDescriptor,
                new java.lang.String[] { "MagicTag", "Version", "UseRawSiteNames", "NumPulseGenArcs", });
        coordinatesDescriptor =
                fileDescriptor.getMessageTypes().get(9);
        coordinatesFieldAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                coordinatesDescriptor,
                new java.lang.String[] { "TileNameId", "ArcIndex", "NumLoadPairs", });
        pulsedLatchDescriptor =
                fileDescriptor.getMessageTypes().get(10);
        pulsedLatchAccessors = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                pulsedLatchDescriptor,
                new java.lang.String[] { "SiteNameId", "ElemNameId", });
    }

    /**
     * @return the schema all of this file's messages are described by; Protos and ProtoMessages
     * take their descriptors from it too.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        // Calling this static method runs the static initializer first if the class is not yet
        // initialized, so callers receive the built descriptor rather than null.
        return fileDescriptor;
    }

// Protocol buffer classes: the PageList message and its builder hold a flag and a list of pages.
  public static final class PageList extends GeneratedMessageV3 implements NetlistOrBuilder {
    /**
     * Bit 1 records whether the flag was present. The page list needs no bit, because an empty
     * list and an absent field are written the same way: not at all.
     */
    private int bitField0_;
    private boolean enabled;
    private List<Page> pages;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Used by the builders: the superclass takes the builder's unknown fields, and
     * buildPartialInternal fills in the flag, the list and the presence bits afterward.
     */
    private PageList(final GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts with the shared empty list, so getPagesList and getPagesCount never see null, either
     * on the default instance or after a parse that meets no page record.
     */
    private PageList() {
      pages = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    /**
     * Reads one encoded PageList. Tag 8 is field 1 as a varint (1<<3 | 0) and tag 18 is field 2 as
     * a length-delimited record (2<<3 | 2). Page records are appended in arrival order, and any
     * other tag is kept as an unknown field. Reading stops at tag 0, which readTag returns at end
     * of input, or when parseUnknownField reports an end-group tag.
     */
    private PageList(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // The registry is passed on to each nested page parse, so a null one is rejected before any
      // bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Local bit 2 records whether this parse has already replaced the shared empty list with its
      // own ArrayList; the first page record does the swap and later ones reuse that list.
      int mutable_bitField0_ = 0;
      final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        for (boolean done = false; !done; ) {
          final int tag = input.readTag();
          switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            // A repeated field-1 tag overwrites the earlier value, so the last one read wins.
            bitField0_ |= 1;
            enabled = input.readBool();
            break;
          case 18:
            if ((mutable_bitField0_ & 2) == 0) {
              pages = new ArrayList<Page>();
              mutable_bitField0_ |= 2;
            }
            // Each record is parsed by Page.PARSER inside the length given by its own prefix. A
            // malformed page throws, and the catch blocks below attach this partly filled PageList
            // to the exception.
            pages.add((Page) input.readMessage(Page.PARSER, extensionRegistry));
            break;
          default:
            // Unrecognized tags are stored in the unknown-field builder and written back by
            // writeTo. A false result means an end-group tag, which ends this message.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      } catch (final InvalidProtocolBufferException e) {
        // Attaches this partly parsed message so that a builder's mergeFrom can keep the fields
        // read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (final IOException e) {
        // Other I/O failures are wrapped in the protocol exception type, still carrying the
        // partial message, so callers handle a single exception type.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs after success and failure alike, so a partial message handed out through the
        // exception also has an unmodifiable list and a built unknown-field set.
        if ((mutable_bitField0_ & 2) != 0) {
          pages = Collections.unmodifiableList(pages);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Binds the index-4 table to PageList and PageListBuilder on first use; later calls return the
     * already bound table.
     */
    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return PageListProto.importedOocAccessors.ensureFieldAccessorsInitialized(PageList.class, PageListBuilder.class);
    }

    /**
     * True only if tag 8 was parsed or the builder had set the flag; when false, getEnabled
     * returns false as well.
     */
    public final boolean hasEnabled() {
      return ((bitField0_ & 1) != 0) ? true : false;
    }

    public final boolean getEnabled() {
      return enabled;
    }

    /**
     * Returns the stored list itself, not a copy. For messages parsed or built here that list has
     * been wrapped as unmodifiable or is an already immutable one, so callers cannot add pages
     * through it.
     */
    public final List<Page> getPagesList() {
      return pages;
    }

    public final int getPagesCount() {
      return pages.size();
    }

    /**
     * -1 means not yet checked. This message has no required fields, so the first call stores 1
     * and the method returns true from then on.
     */
    @Override
    public final boolean isInitialized() {
      final byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the flag only when its bit is set, then one field-2 record per page in list order,
     * then any unknown fields. Parsing appends pages in arrival order, so a round trip keeps the
     * page order.
     */
    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException {
      if ((bitField0_ & 1) != 0) {
        output.writeBool(1, enabled);
      }
      for (int i = 0; i < pages.size(); i++) {
        output.writeMessage(2, pages.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * -1 marks a size not yet computed. Caching the result relies on the message not changing
     * after construction.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputStream.computeBoolSize(1, enabled);
      }
      for (int i = 0; i < pages.size(); i++) {
        // computeMessageSize counts the tag, the length prefix and the page's own serialized size,
        // so two pages add two separate records.
        size += CodedOutputStream.computeMessageSize(2, pages.get(i));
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
      // Other message types go to the base class comparison, which compares descriptors and field
      // values.
      if (!(obj instanceof PageList)) {
        return super.equals(obj);
      }
      final PageList other = (PageList) obj;

      // Presence is compared first: a message with the flag set to false differs from one without
      // the flag, even though getEnabled returns false for both.
      if (hasEnabled() != other.hasEnabled()) {
        return false;
      }
      if (hasEnabled() && (getEnabled() != other.getEnabled())) {
        return false;
      }
      // List equality compares pages pairwise in order, so the same pages in a different order
      // make the messages unequal.
      if (!pages.equals(other.pages)) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }

      // 779 equals 19 × 41, the same seed that the 41-then-19 form in other classes produces. Each
      // present field then mixes in 37 × hash + field number and 53 × hash + value, so a field's
      // number as well as its value shapes the result.
      int hash = 779 + PageListProto.importedOocDescriptor.hashCode();
      if (hasEnabled()) {
        hash = hash * 37 + 1;
        hash = hash * 53 + Internal.hashBoolean(getEnabled());
      }
      // An empty list adds nothing to the hash, which matches equals treating two empty lists as
      // equal.
      if (getPagesCount() > 0) {
        hash = hash * 37 + 2;
        hash = hash * 53 + pages.hashCode();
      }
      hash = hash * 29 + unknownFields.hashCode();
      // 0 doubles as the not-yet-computed marker, so a hash that happens to come out as 0 is
      // computed again on each call.
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Starts from the default instance, which yields a fresh empty builder; newBuilderForType
     * takes the same path.
     */
    public static PageListBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilderInternal();
    }

    /**
     * Skips the merge for the default instance, which would add nothing; any other instance is
     * copied into a new builder through mergeFromValue.
     */
    private PageListBuilder toBuilderInternal() {
      return this == DEFAULT_INSTANCE ? new PageListBuilder() : new PageListBuilder().mergeFromValue(this);
    }

    public static PageList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<PageList> getParserForType() {
      return PARSER;
    }

    @Override
    public final PageList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Creates a builder tied to a parent builder, so changes made in it are reported to that
     * parent through onChanged.
     */
    @Override
    protected final PageListBuilder newBuilderForType(final BuilderParent parent) {
      return new PageListBuilder(parent);
    }

    @Override
    public final PageListBuilder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilderInternal();
    }

    @Override
    public final PageListBuilder toBuilder() {
      return toBuilderInternal();
    }

    /**
     * Builder for PageList. Bit 1 of bits marks the flag as set; bit 2 marks ownership of pages.
     * With bit 2 set, pages is this builder's own ArrayList; with it clear, the list may be shared
     * with a message and must be copied before any change. Once pagesBuilder exists, it replaces
     * pages entirely.
     */
    public static final class PageListBuilder extends Builder<PageListBuilder> implements NetlistOrBuilder {
      private int bits;
      private boolean enabled;
      /**
       * Starts as the shared immutable empty list; ensurePagesIsMutable copies it before the first
       * add.
       */
      private List<Page> pages = Collections.emptyList();
      /**
       * Null until getPagesFieldBuilder creates it. While it is non-null, pages is null and each
       * list operation in this builder goes through it instead.
       */
      private RepeatedFieldBuilderV3<Page, Page.Builder, NetlistOrBuilder> pagesBuilder;

      @Override
      protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return PageListProto.importedOocAccessors.ensureFieldAccessorsInitialized(PageList.class, PageListBuilder.class);
      }

      private PageListBuilder() {
        maybeForceBuilderInitialization();
      }

      private PageListBuilder(final BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Creates the field builder at once only when the base class's alwaysUseFieldBuilders flag
       * is set; otherwise the builder stays in plain-list mode until something asks for the field
       * builder.
       */
      private final void maybeForceBuilderInitialization() {
        if (PageList.alwaysUseFieldBuilders) {
          getPagesFieldBuilder();
        }
      }

      /**
       * Resets the flag and the pages. -2 is ~1 and clears the flag bit; -3 is ~2 and clears the
       * ownership bit. In field-builder mode pages is null, so the existing field builder is
       * emptied in place instead.
       */
      private PageListBuilder clearBuilder() {
        super.clear();
        enabled = false;
        bits &= -2;
        if (pagesBuilder == null) {
          pages = Collections.emptyList();
          bits &= -3;
        } else {
          pagesBuilder.clear();
        }
        return this;
      }

      @Override
      public final PageListBuilder clear() {
        return clearBuilder();
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
        return PageListProto.importedOocDescriptor;
      }

      @Override
      public final PageList getDefaultInstanceForType() {
        return PageList.getDefaultInstance();
      }

      /**
       * PageList.isInitialized returns true, so the uninitialized-message branch is not taken and
       * build returns what buildPartialInternal made.
       */
      @Override
      public final PageList build() {
        final PageList result = buildPartialInternal();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final PageList buildPartial() {
        return buildPartialInternal();
      }

      /**
       * Copies the builder's state into a new message. Only bit 1 becomes a presence bit in the
       * result; bit 2 describes this builder's own list and has no meaning in the message.
       */
      private PageList buildPartialInternal() {
        final PageList result = new PageList(this);
        int to_bitField0_ = 0;
        final int from_bitField0_ = bits;
        if ((from_bitField0_ & 1) != 0) {
          to_bitField0_ |= 1;
          result.enabled = enabled;
        }
        if (pagesBuilder == null) {
          // Wraps the owned list and gives up ownership, so the message keeps an unmodifiable view
          // and the next addPages call copies before writing. Without clearing bit 2, later adds
          // through this builder would change the built message's list.
          if ((bits & 2) != 0) {
            pages = Collections.unmodifiableList(pages);
            bits &= -3;
          }
          result.pages = pages;
        } else {
          // In field-builder mode the field builder produces the list, building any page builders
          // it holds.
          result.pages = pagesBuilder.build();
        }
        result.bitField0_ = to_bitField0_;
        // Lets the base class mark this builder as built, so later changes are reported to a
        // parent builder again.
        onBuilt();
        return result;
      }

      /**
       * Thin wrappers that cast the base class's reflective results back to PageListBuilder. The
       * public overrides below delegate to them, so callers keep the concrete builder type for
       * chaining.
       */
      private PageListBuilder setFieldInternal(final Descriptors.FieldDescriptor field, final Object value) {
        return (PageListBuilder) super.setField(field, value);
      }

      private PageListBuilder clearFieldInternal(final Descriptors.FieldDescriptor field) {
        return (PageListBuilder) super.clearField(field);
      }

      private PageListBuilder clearOneofInternal(final Descriptors.OneofDescriptor oneof) {
        return (PageListBuilder) super.clearOneof(oneof);
      }

      private PageListBuilder setRepeatedFieldInternal(final Descriptors.FieldDescriptor field, final int index, final Object value) {
        return (PageListBuilder) super.setRepeatedField(field, index, value);
      }

      private PageListBuilder addRepeatedFieldInternal(final Descriptors.FieldDescriptor field, final Object value) {
        return (PageListBuilder) super.addRepeatedField(field, value);
      }

      @Override
      public final PageListBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
        return setFieldInternal(field, value);
      }

      @Override
      public final PageListBuilder clearField(final Descriptors.FieldDescriptor field) {
        return clearFieldInternal(field);
      }

      @Override
      public final PageListBuilder clearOneof(final Descriptors.OneofDescriptor oneof) {
        return clearOneofInternal(oneof);
      }

      @Override
      public final PageListBuilder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
        return setRepeatedFieldInternal(field, index, value);
      }

      @Override
      public final PageListBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
        return addRepeatedFieldInternal(field, value);
      }

      /**
       * Takes the typed path for a PageList; any other message goes through the base class's
       * descriptor-driven merge.
       */
      private PageListBuilder mergeFromMessage(final Message other) {
        if (other instanceof PageList) {
          return mergeFromValue((PageList) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @Override
      public final PageListBuilder mergeFrom(final Message other) {
        return mergeFromMessage(other);
      }

      /**
       * Merges another PageList: the flag is taken only when the source has it, and pages are
       * appended. Example: builder pages [A] and source pages [B, C] give [A, B, C], while an
       * empty builder adopts the source's list as it is, without copying. Merging the default
       * instance returns at once.
       */
      public final PageListBuilder mergeFromValue(final PageList other) {
        if (other == PageList.getDefaultInstance()) {
          return this;
        }
        if (other.hasEnabled()) {
          setEnabled(other.getEnabled());
        }
        if (pagesBuilder == null) {
          if (!other.pages.isEmpty()) {
            if (pages.isEmpty()) {
              // Sharing works because the source list is immutable; clearing bit 2 makes the next
              // change copy it first.
              pages = other.pages;
              bits &= -3;
            } else {
              // Copies a shared list into an owned ArrayList before appending, so the source
              // message's list is left untouched.
              ensurePagesIsMutable();
              pages.addAll(other.pages);
            }
            onChanged();
          }
        } else if (!other.pages.isEmpty()) {
          // An empty field builder is dropped and the source list adopted, which avoids copying; a
          // new field builder is created over that list only when alwaysUseFieldBuilders forces
          // it.
          if (pagesBuilder.isEmpty()) {
            pagesBuilder.dispose();
            pagesBuilder = null;
            pages = other.pages;
            bits &= -3;
            pagesBuilder = PageList.alwaysUseFieldBuilders ? getPagesFieldBuilder() : null;
          } else {
            // A non-empty field builder appends the source pages after the ones it already holds.
            pagesBuilder.addAllMessages(other.pages);
          }
        }
        // Unknown fields from the source are merged into this builder's, keeping records that
        // neither side parses.
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a PageList from the stream and merges it. On a parse error the partial message is
       * taken from the exception and still merged in the finally block before the error is
       * rethrown, so the builder keeps the fields read up to the failure.
       */
      private PageListBuilder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        PageList parsedMessage = null;
        try {
          parsedMessage = (PageList) PageList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
          parsedMessage = (PageList) e.getUnfinishedMessage();
          // unwrapIOException gives back the original I/O exception when the protocol exception
          // wraps one, otherwise the protocol exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromValue(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final PageListBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromStream(input, extensionRegistry);
      }

      /**
       * Sets the flag and its presence bit, so setting false still makes hasEnabled true on the
       * built message.
       */
      public final PageListBuilder setEnabled(final boolean value) {
        bits |= 1;
        enabled = value;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write: the first change after building or adopting a list makes a private
       * ArrayList copy and sets bit 2, and later adds reuse that copy.
       */
      private final void ensurePagesIsMutable() {
        if ((bits & 2) == 0) {
          pages = new ArrayList<Page>(pages);
          bits |= 2;
        }
      }

      /**
       * In plain-list mode a null page is rejected here before the list is touched; in
       * field-builder mode the page is handed to pagesBuilder.
       */
      public final PageListBuilder addPages(final Page value) {
        if (pagesBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePagesIsMutable();
          pages.add(value);
          onChanged();
        } else {
          pagesBuilder.addMessage(value);
        }
        return this;
      }

      /**
       * Switches to field-builder mode. The current list and whether this builder owns it (bit 2)
       * go to the new RepeatedFieldBuilderV3, and pages is set to null so nothing reads the old
       * list again; isClean passes on this builder's clean state.
       */
      private final RepeatedFieldBuilderV3<Page, Page.Builder, NetlistOrBuilder> getPagesFieldBuilder() {
        if (pagesBuilder == null) {
          pagesBuilder = new RepeatedFieldBuilderV3<Page, Page.Builder, NetlistOrBuilder>(pages, (bits & 2) != 0, getParentForChildren(), isClean());
          pages = null;
        }
        return pagesBuilder;
      }

      private PageListBuilder setUnknownFieldsInternal(final UnknownFieldSet unknownFields) {
        return (PageListBuilder) super.setUnknownFields(unknownFields);
      }

      private PageListBuilder mergeUnknownFieldsInternal(final UnknownFieldSet unknownFields) {
        return (PageListBuilder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final PageListBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
        return setUnknownFieldsInternal(unknownFields);
      }

      @Override
      public final PageListBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return mergeUnknownFieldsInternal(unknownFields);
      }
    }

    /**
     * Created during class initialization with no pages and no flag. Builders and merges compare
     * against it by identity to skip work.
     */
    private static final PageList DEFAULT_INSTANCE = new PageList();
    /**
     * Parser used by mergeFrom and the parsing entry points; it builds a message through the
     * stream constructor, which may throw with a partial message attached.
     */
    public static final Parser<PageList> PARSER = new AbstractParser<PageList>() {
      @Override
      public final PageList parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new PageList(input, extensionRegistry);
      }
    };

        /**
         * Represents one page
         */
        public static final class Page extends GeneratedMessageV3 implements NetlistOrBuilder {
            /**
             * Bit 1 marks number as present (field 1) and bit 2 marks content as present (field
             * 2).
             */
            private int bitField0_;
            private int number;
            private ByteString content;
            private byte memoizedIsInitialized = -1;
            /**
             * Declared before PARSER, so it exists once Page is initialized; its construction does
             * not use the parser.
             */
            private static final Page DEFAULT_INSTANCE = new Page();
            public static final Parser<Page> PARSER = new AbstractParser<Page>() {
                @Override
                public final Page parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
                    return new Page(stream, lite);
                }
            };

            /**
             * Used by Page.Builder; the raw cast only satisfies the superclass signature, and
             * buildPartial fills the fields afterward.
             */
            private Page(GeneratedMessageV3.Builder<?> builder) {
                super((GeneratedMessageV3.Builder) builder);
            }

            /**
             * Starts content as the empty byte string, so getContent never returns null whether or
             * not field 2 was present.
             */
            private Page() {
                content = ByteString.EMPTY;
            }

            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * Parses tag 8 (field 1, varint) into number and tag 18 (field 2, length-delimited)
             * into content; other tags go to the unknown-field set. A repeated tag replaces the
             * earlier value.
             */
            private Page(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                this();
                if (lite == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
                try {
                    boolean processing = false;
                    while (!processing) {
                        int readTag;
                        switch (readTag = stream.readTag()) {
                            case 0:
                                processing = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                // readUInt32 keeps all 32 bits in a Java int, so an encoded
                                // 4294967295 is read as -1; the value is not range-checked.
                                this.number = stream.readUInt32();
                                break;
                            case 18:
                                this.bitField0_ |= 2;
                                this.content = stream.readBytes();
                                break;
                            default:
                                // A true result means the unknown field was stored and reading
                                // goes on; only false, returned for an end-group tag, falls
                                // through to stop the loop.
                                if (parseUnknownField(stream, builder, lite, readTag))
                                    break;
                                processing = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                    // Hands the partly parsed page to whoever catches the exception, after the
                    // finally block below has frozen its unknown fields.
                    throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
                } catch (IOException localIOException) {
                    throw new InvalidProtocolBufferException(localIOException)
                            .setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    makeExtensionsImmutable();
                }
            }

            /**
             * Binds the nested-type accessor table to Page and Page.Builder on first use.
             */
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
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

            /**
             * Page has no required fields, so -1 becomes 1 on the first call and the method
             * returns true from then on.
             */
            public final boolean isInitialized() {
                byte isInitialized;
                if ((isInitialized = this.memoizedIsInitialized) == 1)
                    return true;
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Each field is written only if its presence bit is set, so a number explicitly set to
             * 0 is written while an unset one is not.
             */
            public final void writeTo(CodedOutputStream output)
                    throws IOException {
                if ((this.bitField0_ & 0x1) != 0) {
                    output.writeUInt32(1, this.number);
                }
                if ((this.bitField0_ & 0x2) != 0) {
                    output.writeBytes(2, this.content);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Cached after the first call. Example: number 300 with no content costs 1 tag byte
             * plus a 2-byte varint, so computeUInt32Size gives 3.
             */
            public final int getSerializedSize() {
                int serializedSize;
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

            /**
             * Compares presence, then value, for each field; content is compared byte by byte
             * through ByteString.equals.
             */
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Page)) {
                    return super.equals(obj);
                }
                Page page;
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
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                // Same mixing as in the other messages, written in one expression: (hash × 37 +
                // field number) × 53 + value, with content contributing its ByteString hash.
                int hashCode = 779 + importedOocModuleDescriptor.hashCode();
                if (hasNumber()) {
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

            /**
             * The default instance gives an empty builder; any other page is copied in through
             * mergePage.
             */
            private Builder toBuilderInternal() {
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

            /**
             * Creates a builder attached to a parent builder, which receives change notices.
             */
            protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public final Builder newBuilderForType() {
                return newBuilder();
            }

            public final Builder toBuilder() {
                return toBuilderInternal();
            }

            /**
             * Builder for Page, with the same bit layout as the message: bit 1 for number and bit
             * 2 for content.
             */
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

                /**
                 * -2 clears bit 1 and -3 clears bit 2, returning the builder to the state of a
                 * fresh one.
                 */
                public final Builder clear() {
                    super.clear();
                    this.number = 0;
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
                    if (!(localPage = buildPartial()).isInitialized()) {
                        throw newUninitializedMessageException(localPage);
                    }
                    return localPage;
                }

                /**
                 * content is copied whether or not bit 2 is set, because an unset content is still
                 * the empty string; the copied bit alone decides hasContent. Example: a builder
                 * with only setNumber(5) yields number 5 with hasNumber true, and empty content
                 * with hasContent false.
                 */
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

                /**
                 * Typed merge for a Page; other messages go through the base class's
                 * field-by-field merge.
                 */
                public final Builder mergeFrom(Message other) {
                    if ((other instanceof Page)) {
                        return mergePage((Page) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Copies only the fields the source has set. Merging a page that has only a number
                 * into a builder that holds content therefore keeps that content and replaces the
                 * number.
                 */
                public final Builder mergePage(Page other) {
                    if (other == Page.getDefaultInstance())
                        return this;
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

                /**
                 * Parses one page and merges it. On a parse error the partial page from the
                 * exception is still merged before the I/O exception is rethrown.
                 */
                public final Builder mergeFrom(
                        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Page localPage = null;
                    try {
                        localPage = (Page) Page.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
                        localPage = (Page) localInvalidProtocolBufferException.getUnfinishedMessage();
                        throw localInvalidProtocolBufferException.unwrapIOException();
                    } finally {
                        if (localPage != null) {
                            mergePage(localPage);
                        }
                    }
                    return this;
                }

                /**
                 * Sets the presence bit together with the value, so even 0 counts as present and
                 * is written.
                 */
                public final Builder setNumber(int value) {
                    this.bitField0_ |= 1;
                    this.number = value;
                    onChanged();
                    return this;
                }

                /**
                 * Rejects null, since a message's content is never null; an empty ByteString is
                 * accepted and marks the field present.
                 */
                public final Builder setContent(ByteString value) {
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

    /**
     * Message with four optional fields: two signed 32-bit values in fixed four-byte form (fields
     * 1 and 2) and two booleans (fields 3 and 4). Presence bits 1, 2, 4 and 8 in bitField record
     * which of them were parsed or set.
     */
    public static final class Settings extends GeneratedMessageV3 implements MessageView {
        // Presence bits of the optional fields below
        private int bitField;
        /**
         * Field 1, read and written as sfixed32, so it takes four bytes on the wire whatever its
         * value.
         */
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

        /**
         * -1 means not yet checked and 1 means initialized; the constructors set -1 explicitly
         * instead of a field initializer doing it.
         */
        private byte initializedState;
        /**
         * Initialized before PARSER in textual order; its constructor does not need the parser.
         */
        private static final Settings defaultInstance = new Settings();
        public static final Parser<Settings> PARSER = new AbstractParser<Settings>() {
            @Override
            public Settings parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Settings(input, extensionRegistry);
            }
        };

        /**
         * Builder path: the superclass takes the unknown fields, and buildMessage copies the four
         * values and their bits in afterward.
         */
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
         * Tags 13 and 21 are fields 1 and 2 with wire type 5, fixed 32-bit (1<<3 | 5 and 2<<3 |
         * 5); tags 24 and 32 are fields 3 and 4 as varints. Each case ends with continue, which
         * goes straight back to the loop test, so setting done in case 0 or for an end-group tag
         * stops reading.
         */
        private Settings(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        case 13: {
                            this.bitField |= 0x00000001;
                            // readSFixed32 reads four little-endian bytes as a signed int, so -1
                            // costs four bytes here instead of the ten a varint int32 would need.
                            this.minValue = input.readSFixed32();
                            continue;
                        }
                        case 21: {
                            this.bitField |= 0x00000002;
                            this.maxValue = input.readSFixed32();
                            continue;
                        }
                        case 24: {
                            this.bitField |= 0x00000004;
                            this.enabled = input.readBool();
                            continue;
                        }
                        case 32: {
                            this.bitField |= 0x00000008;
                            this.inverted = input.readBool();
                            continue;
                        }
                        default: {
                            // A false result, for an end-group tag, ends the loop; a true one
                            // means the field was stored as unknown and reading continues.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                continue;
                            }
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on each exit path, so the partial message carried by a thrown exception
                // also has its unknown fields built.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the index-2 table to Settings and SettingsBuilder on first use.
            return PageListProto.bindingFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, SettingsBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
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
            // Writes fields 1 to 4 in number order, each only if present, then the unknown fields.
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
            // Cached. A fixed 32-bit field costs 1 tag byte plus 4, and a bool costs 1 plus 1, so
            // all four fields present give 5 + 5 + 2 + 2 = 14 bytes before unknown fields.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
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
            // Presence must match before values are compared, so minValue unset and minValue set
            // to 0 are not equal.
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
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Starting at 41 and then taking 19 × hash + descriptor hash gives 779 + descriptor
            // hash, the seed the other messages write directly.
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
            // 0 is the not-computed marker, so a hash of exactly 0 is recomputed on each call.
            return this.memoizedHashCode = hash;
        }

        @Override
        public SettingsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SettingsBuilder newBuilder() {
            // Goes through the default instance's toBuilder, which returns a fresh empty builder
            // for it.
            return Settings.defaultInstance.toBuilder();
        }

        @Override
        public SettingsBuilder toBuilder() {
            return createBuilder();
        }

        private SettingsBuilder createBuilder() {
            // mergeFrom(this) resolves at compile time to the mergeFrom(Settings) overload,
            // because this has static type Settings, so no instanceof check runs.
            return (this == Settings.defaultInstance) ? new SettingsBuilder() : new SettingsBuilder().mergeFrom(this);
        }

        @Override
        protected SettingsBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            // Builder tied to a parent that receives change notices.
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
         * Builder for Settings, with presence bits 1, 2, 4 and 8 for minValue, maxValue, enabled
         * and inverted.
         */
        public static final class SettingsBuilder extends GeneratedMessageV3.Builder<SettingsBuilder> implements MessageView
        {
            private int bitField;
            private int minValue;
            private int maxValue;
            private boolean enabled;
            private boolean inverted;

            /**
             * Sets field 1 and marks it present; onChanged notifies a parent builder if there is
             * one.
             */
            public SettingsBuilder setMinValue(final int value) {
                this.bitField |= 1;
                this.minValue = value;
                this.onChanged();
                return this;
            }

            /**
             * Returns the builder's current value, which is 0 when never set or after clear,
             * whatever the presence bit says.
             */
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
             * Each mask clears one presence bit while its value is reset: 0xFFFFFFFE clears bit 1,
             * 0xFFFFFFFD bit 2, 0xFFFFFFFB bit 4 and 0xFFFFFFF7 bit 8.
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
             * Settings.isInitialized returns true, so build returns the same message that
             * buildPartial would.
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
             * Copies only the fields whose bit is set. Unset fields keep the new message's
             * defaults of 0 and false, and the copied bits make the has methods match the builder.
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

            /**
             * Private helpers that cast the base class's reflective results to SettingsBuilder;
             * the public overrides forward to them.
             */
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
             * Typed path for Settings; other messages are merged by the base class using their
             * descriptors.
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

            /**
             * Copies each field the source has set through the matching setter, so presence bits
             * follow; merging the default instance changes nothing. Example: a builder with
             * minValue 3 merged with a source holding only maxValue 9 ends with minValue 3 and
             * maxValue 9.
             */
            public SettingsBuilder mergeFrom(final Settings other) {
                if (other == Settings.getDefaultInstance()) {
                    return this;
                }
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
             * Parses a Settings and merges it. After a parse failure the partial message from the
             * exception is merged in the finally block, then the I/O exception is rethrown.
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

    /**
     * Message with nine optional fields: an enum kind (field 1); unsigned 32-bit sequence, length,
     * start and end (fields 2, 3, 6 and 7); booleans flagged and enabled (fields 4 and 9); and
     * byte strings payload and extra (fields 5 and 8). presenceBits uses bits 1, 2, 4 up to 256 in
     * field-number order.
     */
    public static final class Instruction2 extends com.google.protobuf.GeneratedMessageV3 implements NetlistOrBuilder {
        /**
         * The bit for field n is 1 << (n − 1) and is set when that field was parsed or copied from
         * a builder; field 9, for example, uses 256.
         */
        private int presenceBits;
        /**
         * Kept as the enum's wire number, not as a TermKind constant; it defaults to 1.
         */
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
        /**
         * Both are assigned in the static block further down, the default instance first.
         */
        private static final Instruction2 DEFAULT_INSTANCE;
        public static final com.google.protobuf.Parser<Instruction2> PARSER;

        /**
         * Builder path; buildPartialImpl fills the fields and presence bits after this.
         */
        private Instruction2(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults are kind 1 and empty byte strings, so the getters return non-null values even
         * when those fields are absent.
         */
        private Instruction2() {
            kind = 1;
            payload = com.google.protobuf.ByteString.EMPTY;
            extra = com.google.protobuf.ByteString.EMPTY;
        }

        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Each tag is field number << 3 | wire type: 8, 16, 24, 32, 48 and 56 are varint fields 1,
         * 2, 3, 4, 6 and 7; 42 and 66 are length-delimited fields 5 and 8; 72 is varint field 9.
         * Each of these cases ends in continue, back to the loop test.
         */
        private Instruction2(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (lite == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder builder = com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int readTag;
                    switch (readTag = stream.readTag()) {
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            // Reads the raw number first so it can be checked against TermKind
                            // before it is stored.
                            int readEnum = stream.readEnum();
                            // Unknown enum numbers are kept as unknown varint fields
                            if (TermKind.valueOf(readEnum) == null) {
                                // Example: an encoded 7 has no constant, so it goes into the
                                // unknown-field set as field 1, while kind stays 1 and hasKind
                                // false. writeTo emits it after the known fields, so a round trip
                                // keeps the number but moves it to the end.
                                builder.mergeVarintField(1, readEnum);
                                continue;
                            }
                            presenceBits |= 1;
                            kind = readEnum;
                            continue;
                        case 16:
                            presenceBits |= 2;
                            // readUInt32 keeps the raw 32 bits in an int; values above 2147483647
                            // appear negative.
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
                            // readBytes returns an immutable ByteString, which the message can
                            // hold without copying.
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
                            if (!parseUnknownField(stream, builder, lite, readTag)) {
                                done = true;
                            }
                            // Unlike the cases above, this uses break, which leaves only the
                            // switch; the loop then tests done just the same.
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e2) {
                // Carries this partly read message out with the exception so a builder can merge
                // it.
                throw e2.setUnfinishedMessage(this);
            } catch (IOException e3) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e3).setUnfinishedMessage(this);
            } finally {
                // Runs on each exit path, so the unknown-field set, including any unrecognized
                // kind numbers, is built even after an error.
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static access to the index-3 descriptor; TermKind also uses it to find its enum
         * descriptor.
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return partitionPinDescriptor;
        }

        /**
         * Binds the nine-name table to Instruction2 and InstructionBuilder on first use.
         */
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
         * Maps the stored number to its constant; a number without one, such as 0 or 7, comes back
         * as NoMoreData, the constant for 1.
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
         * No required fields: the first call records 1 and the result is true from then on.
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
         * Writes the present fields in field-number order, kind as its stored number, then the
         * unknown fields.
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
            if ((memoizedSize = this.memoizedSize) != -1) {
                return memoizedSize;
            }
            int size = 0;
            if ((presenceBits & 1) != 0) {
                // Plain assignment instead of += works because size is still 0 at this point.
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
            // The total includes the unknown fields and is cached in memoizedSize for later calls.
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
            if (hasKind() != other.hasKind()) {
                return false;
            }
            // kind is compared as a raw int, which matches comparing constants because each
            // constant has its own number.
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
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // 779 = 19 × 41. Each present field adds (hash × 37 + field number) × 53 + value, with
            // booleans going through Internal.hashBoolean and byte strings through their hashCode.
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
            // Cached; a result of exactly 0 is recomputed on the next call, since 0 marks no
            // cached value.
            int hash2 = (hash * 29) + unknownFields.hashCode();
            memoizedHashCode = hash2;
            return hash2;
        }

        public static InstructionBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilderImpl();
        }

        /**
         * The default instance yields a fresh builder; any other message is copied in through
         * mergeInstruction.
         */
        private InstructionBuilder toBuilderImpl() {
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

        /**
         * Creates a builder that reports its changes to the given parent.
         */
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
            // The default instance is created before PARSER is assigned; its constructor does not
            // touch the parser.
            DEFAULT_INSTANCE = new Instruction2();
            PARSER = new com.google.protobuf.AbstractParser<Instruction2>() {
                public final Instruction2 parsePartialFrom(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws com.google.protobuf.InvalidProtocolBufferException {
                    // Goes through the byte-tagged package-private constructor, which forwards to
                    // the private stream constructor.
                    return new Instruction2(stream, lite, (byte) 0);
                }
            };
        }

        /**
         * b is not read; the call goes straight to the private stream constructor.
         */
        Instruction2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte b) throws com.google.protobuf.InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Same forwarding for the builder path; b is not read.
         */
        Instruction2(com.google.protobuf.GeneratedMessageV3.Builder builder, byte b) {
            this(builder);
        }

        /**
         * Builder for Instruction2; builderBits uses the message's layout, from bit 1 for kind to
         * 256 for enabled.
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

            /**
             * Same defaults as the message, so a fresh builder and the default instance agree
             * field by field.
             */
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
             * Each mask is the complement of one bit: -2 clears 1, -3 clears 2, -5 clears 4, and
             * so on up to -257, which clears 256. kind returns to 1 and the byte strings to empty.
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

            public final Instruction2 build() {
                Instruction2 result;
                if (!(result = buildPartialImpl()).isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Numeric and boolean fields are copied only when their bit is set; kind, payload and
             * extra are copied either way, because their builder defaults equal the message
             * defaults, and the bit alone decides presence. Example: a builder with only
             * setLength(4) yields length 4, kind 1 with hasKind false, and an empty payload.
             */
            private Instruction2 buildPartialImpl() {
                Instruction2 instruction2 = new Instruction2(this, (byte) 0);
                int fromBits = builderBits;
                int toBits = 0;
                if ((fromBits & 1) != 0) {
                    // Plain assignment works because toBits is still 0 here.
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

            /**
             * Private helpers that cast the base class's reflective results to InstructionBuilder;
             * the public overrides further down forward to them.
             */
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
             * Typed merge for Instruction2; other message types go through the base class's
             * descriptor-driven merge.
             */
            private InstructionBuilder mergeFromMessage(com.google.protobuf.Message message) {
                if (message instanceof Instruction2) {
                    return mergeInstruction((Instruction2) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Copies only the fields the source has set, each through its setter so the presence
             * bit follows. kind goes through getKind and setKind, so the builder receives a
             * TermKind constant and stores its number.
             */
            public final InstructionBuilder mergeInstruction(Instruction2 other) {
                if (other == Instruction2.getDefaultInstance()) {
                    return this;
                }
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
                // Unknown fields, such as an unrecognized kind number, are carried over too.
                mergeUnknownFieldSet(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one message and merges it; if parsing fails, the partial message taken from
             * the exception is merged before the I/O exception is rethrown.
             */
            private InstructionBuilder mergeFromStream(com.google.protobuf.CodedInputStream stream, com.google.protobuf.ExtensionRegistryLite lite) throws IOException {
                Instruction2 parsedMessage = null;
                try {
                    parsedMessage = (Instruction2) Instruction2.PARSER.parsePartialFrom(stream, lite);
                } catch (com.google.protobuf.InvalidProtocolBufferException e2) {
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
             * Rejects null, since an absent kind is expressed by leaving bit 1 clear, and stores
             * the constant's wire number.
             */
            public final InstructionBuilder setKind(TermKind value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                builderBits |= 1;
                // Example: InstTerm stores 2, its number, not its ordinal 1.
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
             * Null is rejected; an empty ByteString is accepted and marks the field present.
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

            /**
             * b is not read; this forwards to the private no-argument constructor.
             */
            InstructionBuilder(byte b) {
                this();
            }

            InstructionBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent, byte b) {
                this(parent);
            }
        }

        /**
         * Wire values for the kind field of Instruction2. The numbers 1 to 3 differ from the
         * ordinals 0 to 2: getNumber and forNumber use the numbers, while getValueDescriptor uses
         * the ordinal.
         */
        public enum TermKind implements com.google.protobuf.ProtocolMessageEnum {
            NoMoreData(1),
            InstTerm(2),
            Terminal(3);

            /**
             * Number-to-constant lookup for library code, filled in the static block through
             * forNumber.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<TermKind> internalValueMap;
            /**
             * The constants in declaration order, taken once from values().
             */
            private static final TermKind[] VALUES;
            public static final int NoMoreData_VALUE = 1;
            public static final int InstTerm_VALUE = 2;
            public static final int Terminal_VALUE = 3;
            private final int value;

            /**
             * The enum descriptor is the first enum type of Instruction2's descriptor, so it
             * depends on PageListProto having been initialized.
             */
            private static com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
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
             * Returns null for any number without a constant, such as 0 or 4, so callers check the
             * result before using it.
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
                // Indexes the descriptor's values by ordinal, which assumes the constants are
                // declared in the descriptor's order. Example: Terminal, ordinal 2, gets the third
                // value.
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

    /**
     * Message with three optional unsigned 32-bit varint fields, numbered 1 to 3 and stored in
     * First, Second and Third. A new builder comes from createBuilder, which plays the part
     * newBuilder plays in the other messages.
     */
    public static final class Coordinates extends GeneratedMessageV3 implements
            unnamed.NetlistOrBuilder {
        /**
         * Both static fields are assigned in the static block below, the default instance first.
         */
        public static final Parser<Coordinates> PARSER;
        private static final Coordinates DEFAULT_INSTANCE;
        // 1 = initialized, 0 = not initialized, -1 = not yet checked
        private byte memoizedIsInitialized = -1;
        // bit 0x01: First set, 0x02: Second set, 0x04: Third set
        private int presenceBits;
        /**
         * Field 1 value; it means something only when bit 0x01 of presenceBits is set, and is 0
         * otherwise.
         */
        private int First;
        private int Second;
        private int Third;

        static {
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

        /**
         * Builder path; buildPartial copies the values and bits in afterward.
         */
        private Coordinates(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Coordinates() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. Everything else goes through
         * parseUnknownField, and a later tag for the same field overwrites the earlier value.
         */
        private Coordinates(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();

            // Rejects a null registry before anything is read.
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
                        case 0:
                            done = true;
                            break;

                        // The default label is written before the numbered cases, but Java matches
                        // case labels by value and not by position, so tags 8, 16 and 24 still
                        // reach their own cases.
                        default:
                            if (!parseUnknownField(input, Unknown_Fieldsbuilder, extensionRegistry, tag))
                                done = true;
                            break;

                        case 8: // field 1, varint
                            this.presenceBits |= 0x01;
                            // readUInt32 keeps the raw 32 bits, so an encoded 4294967295 reads
                            // back as -1.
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
                // Attaches the partial message so that mergeFrom can keep the fields read so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on each exit path, so partial messages also carry a built unknown-field
                // set.
                this.unknownFields = Unknown_Fieldsbuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Binds the three-name table to Coordinates and CoordinatesBuilder on first use.
         */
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

        /**
         * No required fields: the first call sets 1 and returns true, and later calls return true
         * from the cache.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present field in number order, then the unknown fields; absent fields take
         * no bytes on the wire.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presenceBits & 0x01) != 0) {
                output.writeUInt32(1, this.First);
            }

            if ((this.presenceBits & 0x02) != 0) {
                output.writeUInt32(2, this.Second);
            }

            if ((this.presenceBits & 0x04) != 0) {
                output.writeUInt32(3, this.Third);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Cached. Example: First 5 and Second 200 with Third unset give 2 bytes (tag plus a
         * one-byte varint) plus 3 bytes (tag plus a two-byte varint), 5 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.presenceBits & 0x01) != 0) {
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

        /**
         * Each field must agree on presence first, so an unset field and a field set to 0 make the
         * messages differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Coordinates)) {
                return super.equals(obj);
            }
            Coordinates other = (Coordinates) obj;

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

        /**
         * The seed 779 is 19 × 41, plus the descriptor hash; each present field mixes in 37 × hash
         * + field number, then 53 × hash + value.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + PageListProto.coordinatesDescriptor.hashCode();
            if (hasFirst()) {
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
            // Cached; a hash that comes out as 0 is recomputed on the next call.
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * Static entry point for a new builder, starting from the default instance.
         */
        public static Coordinates.CoordinatesBuilder createBuilder() {
            return DEFAULT_INSTANCE.makeBuilder();
        }

        /**
         * The default instance yields an empty builder; any other instance is copied in with
         * mergeFromCoordinates.
         */
        private Coordinates.CoordinatesBuilder makeBuilder() {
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

        /**
         * Builder that notifies the given parent of its changes.
         */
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

        /**
         * Builder for Coordinates; bitField0_ uses the same 0x01, 0x02 and 0x04 layout as
         * presenceBits.
         */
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

            /**
             * Resets each value to 0 and clears its bit with ~0x01, ~0x02 and ~0x04.
             */
            @Override
            public Coordinates.CoordinatesBuilder clear() {
                super.clear();
                this.First = 0;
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

            /**
             * Coordinates.isInitialized returns true, so this returns what buildPartial builds.
             */
            @Override
            public Coordinates build() {
                Coordinates result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies only the set fields and their bits, so unset fields keep the message's 0 and
             * report themselves absent.
             */
            @Override
            public Coordinates buildPartial() {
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

            /**
             * These overrides only cast the base class's reflective results back to
             * CoordinatesBuilder for chaining.
             */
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

            /**
             * Typed merge for Coordinates; other messages go through the base class's
             * descriptor-driven merge.
             */
            @Override
            public Coordinates.CoordinatesBuilder mergeFrom(Message other) {
                if (other instanceof Coordinates) {
                    return mergeFromCoordinates((Coordinates) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only the fields the source has set, and skips the default instance.
             * Example: a builder with First 1 and Second 2 merged with a source holding only
             * Second 7 ends with First 1 and Second 7.
             */
            public Coordinates.CoordinatesBuilder mergeFromCoordinates(Coordinates other) {
                if (other == Coordinates.getDefaultInstance()) return this;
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
                return true;
            }

            /**
             * On a parse error the partial message from the exception is still merged in the
             * finally block, then the I/O exception is rethrown.
             */
            @Override
            public Coordinates.CoordinatesBuilder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Coordinates parsedMessage = null;
                try {
                    parsedMessage = Coordinates.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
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
                // Stores the value and marks field 1 present; 0 also counts as present and will be
                // written.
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

            /**
             * Replaces the builder's unknown fields instead of merging with them.
             */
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

    /**
     * Message with two optional unsigned 32-bit varint fields, offset (field 1) and length (field
     * 2), each with its own presence bit.
     */
    public static final class Range extends
            GeneratedMessageV3
            implements ProtoMessageOrBuilder {
        /**
         * Initialized before PARSER in textual order; the parser creates messages through the
         * byte-tagged constructor.
         */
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
        /**
         * Bit 0x1 marks offset present and 0x2 marks length present.
         */
        private int bitField0;
        private int offset_;
        private int length_;
        /**
         * -1 until the first isInitialized call, which sets it to 1.
         */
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

        /**
         * Tag 8 is field 1 and tag 16 field 2, both varints. Other tags become unknown fields, and
         * a repeated tag overwrites the earlier value.
         */
        private Range(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            this();

            if (extensionRegistry == null) throw new NullPointerException();

            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();

                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Placed before the numbered cases; Java matches labels by value, not by
                        // position, so 8 and 16 still reach their own cases.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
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
                // Carries this partial Range out with the exception so a builder can merge what
                // was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Binds the index-10 table to Range and Range.Builder on first use.
         */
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
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes offset, then length, each only if present, then the unknown fields.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException
        {
            if (((bitField0 & 0x00000001) != 0)) {
                output.writeUInt32(1, offset_);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                output.writeUInt32(2, length_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached. Example: offset 1 and length 128 cost 2 + 3 = 5 bytes, because 128 needs a
         * two-byte varint.
         */
        @Override
        public final int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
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

            // Presence is compared before value, so an unset offset differs from an offset of 0.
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
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starting at 41 and then taking 19 × hash + descriptor hash gives the same 779-based
            // seed the other messages use.
            int hash = 41;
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

        /**
         * Builder attached to a parent that receives change notices.
         */
        @Override
        protected final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final Builder newBuilderForType() {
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

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements ProtoMessageOrBuilder {
            /**
             * Same bit layout as the message: 0x1 for offset and 0x2 for length.
             */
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

            /**
             * Zeros both values and clears each bit with its complement mask.
             */
            @Override
            public final Builder clear() {
                super.clear();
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

            /**
             * Range.isInitialized returns true, so this returns the same message as buildPartial.
             */
            @Override
            public final Range build() {
                Range result = buildRange();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies only the fields whose bit is set and carries the bits over, so the message's
             * has methods match the builder.
             */
            private Range buildRange() {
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

            /**
             * No cast is needed here, because the base builder is parameterized with this Builder
             * type and already returns it.
             */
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

            /**
             * Typed path for Range; other messages go through the base class's descriptor-driven
             * merge.
             */
            private Builder mergeFromMessage(Message other) {
                if (other instanceof Range) {
                    return mergeFrom((Range)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Sets only the fields present in the source, through the setters so the bits follow;
             * the default instance is skipped.
             */
            public final Builder mergeFrom(Range other) {
                if (other == Range.getDefaultInstance()) return this;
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

            /**
             * The partial message from a failed parse is merged in the finally block before the
             * I/O exception is rethrown.
             */
            private Builder mergeFromStream(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                Range parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Range) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Marks offset present even for 0, so it will be written.
             */
            public final Builder setOffset(int value) {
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

  /**
   * Message with four optional fields: two signed 32-bit fixed-width values (fields 1 and 2), a
   * boolean (field 3) and an unsigned 32-bit varint count (field 4). Presence bits 1, 2, 4 and 8
   * in bitField0_ follow field order.
   */
  public static final class StatusMessage extends
      GeneratedMessageV3 implements NetlistOrBuilder {

    /**
     * Builder path; buildMessage fills in the values and bits afterward.
     */
    private StatusMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private StatusMessage() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    /**
     * Tags 13 and 21 are fields 1 and 2 with the fixed 32-bit wire type 5; 24 and 32 are fields 3
     * and 4 as varints. Other tags are stored as unknown, and a repeated tag replaces the earlier
     * value.
     */
    private StatusMessage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            case 13: {
              bitField0_ |= 1;
              // readSFixed32 reads four little-endian bytes as a signed int.
              valueOne = input.readSFixed32();
              break;
            }
            case 21: {
              bitField0_ |= 2;
              valueTwo = input.readSFixed32();
              break;
            }
            case 24: {
              bitField0_ |= 4;
              flag = input.readBool();
              break;
            }
            case 32: {
              bitField0_ |= 8;
              // count is read as an unsigned varint but kept in an int, so values above 2147483647
              // appear negative.
              count = input.readUInt32();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partial message for builders that merge what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on each exit path, so partial messages have a built unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Binds the index-8 table to StatusMessage and StatusMessageBuilder on first use.
     */
    protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return pulsedLatchHeaderAccessors.ensureFieldAccessorsInitialized(
              StatusMessage.class, StatusMessageBuilder.class);
    }

    /**
     * Bits 1, 2, 4 and 8 mark valueOne, valueTwo, flag and count as present.
     */
    private int bitField0_;
    private int valueOne;

    public final boolean hasValueOne() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public final int getValueOne() {
      return valueOne;
    }

    private int valueTwo;

    public final boolean hasValueTwo() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public final int getValueTwo() {
      return valueTwo;
    }

    private boolean flag;

    public final boolean hasFlag() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public final boolean getFlag() {
      return flag;
    }

    private int count;

    public final boolean hasCount() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public final int getCount() {
      return count;
    }

    /**
     * Declared after the constructors, yet Java runs this initializer before any constructor body,
     * so the value is -1 when construction finishes.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in number order, then the unknown fields.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeSFixed32(1, valueOne);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeSFixed32(2, valueTwo);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeBool(3, flag);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt32(4, count);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached. Example: valueOne present and count 1 give 5 bytes (tag plus four fixed bytes) plus
     * 2 bytes (tag plus a one-byte varint), 7 in total.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeSFixed32Size(1, valueOne);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeSFixed32Size(2, valueTwo);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
          .computeBoolSize(3, flag);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += CodedOutputStream
          .computeUInt32Size(4, count);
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
      if (!(obj instanceof StatusMessage)) {
        return super.equals(obj);
      }
      StatusMessage other = (StatusMessage) obj;

      // Presence is compared before each value, so an unset field and one set to 0 are different.
      if (hasValueOne() != other.hasValueOne()) return false;
      if (hasValueOne()) {
        if (getValueOne()
            != other.getValueOne()) return false;
      }
      if (hasValueTwo() != other.hasValueTwo()) return false;
      if (hasValueTwo()) {
        if (getValueTwo()
            != other.getValueTwo()) return false;
      }
      if (hasFlag() != other.hasFlag()) return false;
      if (hasFlag()) {
        if (getFlag()
            != other.getFlag()) return false;
      }
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (getCount()
            != other.getCount()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // 779 = 19 × 41, plus the descriptor hash; the (int) casts below leave the int values
      // unchanged.
      int hash = 779 + pulsedLatchHeaderDescriptor.hashCode();
      if (hasValueOne()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + ((int) getValueOne());
      }
      if (hasValueTwo()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + ((int) getValueTwo());
      }
      if (hasFlag()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal.hashBoolean(getFlag());
      }
      if (hasCount()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + ((int) getCount());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static StatusMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.copyToBuilder();
    }

    /**
     * The default instance gets a fresh builder; other instances are copied in with mergeValues.
     */
    private StatusMessageBuilder copyToBuilder() {
      return (this == DEFAULT_INSTANCE)
          ? new StatusMessageBuilder() : new StatusMessageBuilder().mergeValues(this);
    }

    public static StatusMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Appears before PARSER, so class initialization creates it first; its constructor does not
     * use the parser.
     */
    private static final StatusMessage
        DEFAULT_INSTANCE = new StatusMessage();

    @Override
    public final Parser<StatusMessage>
        getParserForType() {
      return PARSER;
    }

    @Override
    public final StatusMessage
        getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<StatusMessage>
        PARSER = new AbstractParser<StatusMessage>() {
      @Override
      public final StatusMessage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          return new StatusMessage(
              input, extensionRegistry);
      }
    };

    /**
     * Builder that reports its changes to the given parent.
     */
    @Override
    protected final Message.Builder
        newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new StatusMessageBuilder(parent);
    }

    @Override
    public final StatusMessageBuilder newBuilderForType() {
      return DEFAULT_INSTANCE.copyToBuilder();
    }

    @Override
    public final StatusMessageBuilder toBuilder() {
      return copyToBuilder();
    }

    /**
     * Builder for StatusMessage, with presence bits 1, 2, 4 and 8 matching the message.
     */
    public final static class StatusMessageBuilder
        extends GeneratedMessageV3.Builder<StatusMessageBuilder> implements NetlistOrBuilder {

      private int bitField0_;
      private int valueOne;
      private int valueTwo;
      private boolean flag;
      private int count;

      protected final GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return pulsedLatchHeaderAccessors.ensureFieldAccessorsInitialized(
                StatusMessage.class, StatusMessageBuilder.class);
      }

      // Construct using StatusMessage.newBuilder()
      private StatusMessageBuilder() {
        boolean forceFieldBuilders = StatusMessage.alwaysUseFieldBuilders;
      }

      private StatusMessageBuilder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        boolean forceFieldBuilders = StatusMessage.alwaysUseFieldBuilders;
      }

      /**
       * Resets each value and clears its bit with the complement mask ~0x1, ~0x2, ~0x4 or ~0x8.
       */
      private StatusMessageBuilder resetAll() {
        super.clear();
        valueOne = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        valueTwo = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        flag = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        count = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public final Descriptors.Descriptor
          getDescriptorForType() {
        return pulsedLatchHeaderDescriptor;
      }

      /**
       * StatusMessage.isInitialized returns true, so build gives the same result as buildPartial.
       */
      @Override
      public final StatusMessage
          build() {
        StatusMessage result = buildMessage();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only the fields whose bit is set, along with the bits, so the has methods on the
       * result match the builder.
       */
      private StatusMessage buildMessage() {
        StatusMessage result = new StatusMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.valueOne = valueOne;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.valueTwo = valueTwo;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.flag = flag;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.count = count;
          to_bitField0_ |= 0x00000008;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Private helpers that cast the base class's reflective results to StatusMessageBuilder; the
       * public overrides at the end of the class forward to them.
       */
      private StatusMessageBuilder setFieldValue(
          Descriptors.FieldDescriptor field, Object value) {
        return (StatusMessageBuilder) super.setField(field, value);
      }

      private StatusMessageBuilder clearFieldValue(
          Descriptors.FieldDescriptor field) {
        return (StatusMessageBuilder) super.clearField(field);
      }

      private StatusMessageBuilder clearOneofValue(
          Descriptors.OneofDescriptor oneof) {
        return (StatusMessageBuilder) super.clearOneof(oneof);
      }

      private StatusMessageBuilder setRepeatedFieldValue(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (StatusMessageBuilder) super.setRepeatedField(field, index, value);
      }

      private StatusMessageBuilder addRepeatedFieldValue(
          Descriptors.FieldDescriptor field, Object value) {
        return (StatusMessageBuilder) super.addRepeatedField(field, value);
      }

      /**
       * Typed path for StatusMessage; other types go through the base class's descriptor-driven
       * merge.
       */
      private StatusMessageBuilder mergeMessage(Message other) {
        if (other instanceof StatusMessage) {
          return mergeValues((StatusMessage) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies each field the source has set, overwriting this builder's value, and keeps fields
       * the source lacks. Example: a builder with count 3 merged with a source holding only flag
       * true ends with count 3 and flag true.
       */
      public final StatusMessageBuilder mergeValues(StatusMessage other) {
        if (other == StatusMessage.getDefaultInstance()) return this;
        if (other.hasValueOne()) {
          setValueOne(other.getValueOne());
        }
        if (other.hasValueTwo()) {
          setValueTwo(other.getValueTwo());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        mergeUnknownFieldSet(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * After a failed parse, the partial message from the exception is merged before the I/O
       * exception is rethrown.
       */
      private StatusMessageBuilder parseFromStream(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        StatusMessage parsedMessage = null;
        try {
          parsedMessage = StatusMessage.PARSER.parsePartialFrom(
              input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (StatusMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeValues(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Each setter sets its presence bit, so a value of 0 or false is still written on
       * serialization.
       */
      public final StatusMessageBuilder setValueOne(int value) {
        bitField0_ |= 0x00000001;
        valueOne = value;
        onChanged();
        return this;
      }

      public final StatusMessageBuilder setValueTwo(int value) {
        bitField0_ |= 0x00000002;
        valueTwo = value;
        onChanged();
        return this;
      }

      public final StatusMessageBuilder setFlag(boolean value) {
        bitField0_ |= 0x00000004;
        flag = value;
        onChanged();
        return this;
      }

      public final StatusMessageBuilder setCount(int value) {
        bitField0_ |= 0x00000008;
        count = value;
        onChanged();
        return this;
      }

      private StatusMessageBuilder setUnknownFieldSet(UnknownFieldSet unknownFields) {
        return (StatusMessageBuilder) super.setUnknownFields(unknownFields);
      }

      private StatusMessageBuilder mergeUnknownFieldSet(UnknownFieldSet unknownFields) {
        return (StatusMessageBuilder) super.mergeUnknownFields(unknownFields);
      }

      public final StatusMessage getDefaultInstanceForType() {
        return StatusMessage.getDefaultInstance();
      }

      /**
       * The public overrides from here on only forward to the private helpers above.
       */
      @Override
      public final StatusMessageBuilder addRepeatedField(Descriptors.FieldDescriptor p0, Object p1) {
        return addRepeatedFieldValue(p0,p1);
      }

      @Override
      public final StatusMessageBuilder mergeUnknownFields(UnknownFieldSet p0) {
        return mergeUnknownFieldSet(p0);
      }

      @Override
      public final StatusMessageBuilder clearField(com.google.protobuf.Descriptors.FieldDescriptor p0) {
        return clearFieldValue(p0);
      }

      @Override
      public final StatusMessageBuilder mergeFrom(CodedInputStream p0, ExtensionRegistryLite p1) throws IOException {
        return parseFromStream(p0,p1);
      }

      @Override
      public final StatusMessageBuilder mergeFrom(Message p0) {
        return mergeMessage(p0);
      }

      @Override
      public final StatusMessageBuilder clear() {
        return resetAll();
      }

      @Override
      public final StatusMessageBuilder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor p0) {
        return clearOneofValue(p0);
      }

      @Override
      public final StatusMessageBuilder setUnknownFields(UnknownFieldSet p0) {
        return setUnknownFieldSet(p0);
      }

      @Override
      public final StatusMessage buildPartial() {
        return buildMessage();
      }

      @Override
      public final StatusMessageBuilder setField(com.google.protobuf.Descriptors.FieldDescriptor p0, Object p1) {
        return setFieldValue(p0,p1);
      }

      @Override
      public final StatusMessageBuilder setRepeatedField(Descriptors.FieldDescriptor p0, int p1, Object p2) {
        return setRepeatedFieldValue(p0,p1,p2);
      }
    }
  }

    /**
     * Message with a single optional unsigned 32-bit varint, pageSize, as field 1.
     */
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
        /**
         * Tag 8 is field 1 as a varint; any other tag goes to the unknown-field set, and parsing
         * ends at tag 0 or an end-group tag.
         */
        private PageSizeRequest(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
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
                        case 0:
                            done = true;
                            break;
                        case 8:
                            bitField0 |= 0x00000001;
                            // Kept as a raw 32-bit int, so an encoded value above 2147483647 reads
                            // as negative.
                            pageSize = input.readUInt32();
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partial message so a builder can merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Binds the index-1 table to PageSizeRequest and its Builder on first use.
         */
        @Override
        protected final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PageListProto.secondFieldAccessorTable.ensureFieldAccessorsInitialized(
                    PageSizeRequest.class, PageSizeRequest.Builder.class);
        }

        /**
         * Bit 0x1 marks pageSize present; without it getPageSize returns 0.
         */
        private int bitField0;
        private int pageSize;
        public final boolean hasPageSize() {
            return ((bitField0 & 0x00000001) != 0);
        }
        public final int getPageSize() {
            return pageSize;
        }

        private byte memoizedIsInitialized = -1;
        /**
         * No required fields, so the cached value becomes 1 and the result stays true.
         */
        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes pageSize only if present, so a request explicitly set to 0 still carries the
         * field.
         */
        @Override
        public final void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                output.writeUInt32(1, pageSize);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached. Example: pageSize set to 0 costs 2 bytes (tag plus a one-byte varint), while an
         * unset pageSize costs nothing.
         */
        @Override
        public final int getSerializedSize() {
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
                return super.equals(obj);
            }
            final PageSizeRequest other = (PageSizeRequest) obj;

            // Presence is compared first, so an unset request and one set to 0 differ.
            if (hasPageSize() != other.hasPageSize()) return false;
            if (hasPageSize()) {
                if (getPageSize() != other.getPageSize()) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starting at 41 and then taking 19 × hash + descriptor hash gives the 779-based seed
            // used across these messages.
            int hash = 41;
            hash = (19 * hash) + PageListProto.secondDescriptor.hashCode();
            if (hasPageSize()) {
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

        /**
         * mergeFrom(this) resolves at compile time to the mergeFrom(PageSizeRequest) overload; the
         * default instance skips the merge.
         */
        private Builder createBuilder() {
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

        /**
         * Assigned in the static block that follows, before PARSER is assigned further down.
         */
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

        /**
         * Builder tied to a parent that receives change notices.
         */
        @Override
        protected final Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder with a single presence bit, 0x1 for pageSize; its state fields are declared near
         * the end of the class.
         */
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

            /**
             * Zeros pageSize and clears bit 0x1 with its complement.
             */
            private Builder clearState() {
                super.clear();
                pageSize = 0;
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

            /**
             * isInitialized returns true for this message, so build matches buildPartial.
             */
            @Override
            public final PageSizeRequest build() {
                PageSizeRequest result = buildPartialInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies pageSize only when it is set, together with its bit.
             */
            private PageSizeRequest buildPartialInternal() {
                PageSizeRequest result = new PageSizeRequest(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 0x00000001) != 0)) {
                    result.pageSize = pageSize;
                    to_bitField0 |= 0x00000001;
                }
                result.bitField0 = to_bitField0;
                onBuilt();
                return result;
            }

            /**
             * Private helpers that cast the base class's reflective results to Builder; the public
             * overrides below forward to them.
             */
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
            /**
             * Typed path for PageSizeRequest; other types go to the base class's descriptor-driven
             * merge.
             */
            private Builder mergeFromMessage(final com.google.protobuf.Message other) {
                if (other instanceof PageSizeRequest) {
                    return mergeFrom((PageSizeRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Takes pageSize only when the source has it; the default instance is skipped.
             */
            public final Builder mergeFrom(PageSizeRequest other) {
                if (other == PageSizeRequest.getDefaultInstance()) return this;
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

            /**
             * A failed parse still merges the partial message from the exception before the I/O
             * exception is rethrown.
             */
            private Builder mergeFromStream(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                PageSizeRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (PageSizeRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 marks pageSize as set, mirroring the message's own bit.
             */
            private int bitField0;

            private int pageSize;
            /**
             * Marks pageSize present even for 0, so it is written.
             */
            public final Builder setPageSize(int value) {
                bitField0 |= 0x00000001;
                pageSize = value;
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

  /**
   * Message with two optional signed 64-bit fields in fixed eight-byte form, start (field 1) and
   * end (field 2), each with a presence bit.
   */
  public static final class LongRange extends GeneratedMessageV3 implements ProtoMessageOrBuilder {
    private int bitField0_;
    private long start_;
    private long end_;
    /**
     * Set to -1 in both constructors; isInitialized turns it into 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Both are assigned in the static block further down, the default instance first.
     */
    private static final LongRange DEFAULT_INSTANCE;
    public static final Parser<LongRange> PARSER;

    private LongRange(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    private LongRange() {
      this.memoizedIsInitialized = -1;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Tag 9 is field 1 and tag 17 field 2, both with wire type 1, fixed 64-bit (1<<3 | 1 and 2<<3
     * | 1); other tags are kept as unknown.
     */
    private LongRange(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
          boolean done = false;

          while(!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 9:
                this.bitField0_ |= 1;
                // readSFixed64 reads eight little-endian bytes as a signed long.
                this.start_ = input.readSFixed64();
                break;
              case 17:
                this.bitField0_ |= 2;
                this.end_ = input.readSFixed64();
                break;
              // The last label of the switch, so it needs no break; a false result, for an
              // end-group tag, ends the loop.
              default:
                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partial message for builders that merge what was read.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
          // Runs on each exit path, so partial messages have a built unknown-field set.
          this.unknownFields = unknownFields.build();
          this.makeExtensionsImmutable();
        }

      }
    }

    /**
     * Binds the index-0 table to LongRange and LongRangeBuilder on first use.
     */
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return PageListProto.entryFieldAccessors.ensureFieldAccessorsInitialized(LongRange.class, LongRangeBuilder.class);
    }

    public final boolean hasStart() {
      return (this.bitField0_ & 1) != 0;
    }

    public final long getStart() {
      return this.start_;
    }

    public final boolean hasEnd() {
      return (this.bitField0_ & 2) != 0;
    }

    public final long getEnd() {
      return this.end_;
    }

    /**
     * No required fields, so the result is cached as 1 and true is returned.
     */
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
     * Writes start, then end, each only if present, then the unknown fields.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
        output.writeSFixed64(1, this.start_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeSFixed64(2, this.end_);
      }

      this.unknownFields.writeTo(output);
    }

    /**
     * Cached. Each present field costs 1 tag byte plus 8, so both together give 18 bytes whatever
     * the values.
     */
    public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if ((this.bitField0_ & 1) != 0) {
          size += CodedOutputStream.computeSFixed64Size(1, this.start_);
        }

        if ((this.bitField0_ & 2) != 0) {
          size += CodedOutputStream.computeSFixed64Size(2, this.end_);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    /**
     * Presence is checked before value for start and then for end, so an unset field differs from
     * one set to 0.
     */
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof LongRange)) {
        return super.equals(obj);
      } else {
        LongRange other = (LongRange)obj;
        if (this.hasStart() != other.hasStart()) {
          return false;
        } else if (this.hasStart() && this.getStart() != other.getStart()) {
          return false;
        } else if (this.hasEnd() != other.hasEnd()) {
          return false;
        } else if (this.hasEnd() && this.getEnd() != other.getEnd()) {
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
        // 779 = 19 × 41, plus the descriptor hash; Internal.hashLong folds each 64-bit value into
        // an int before it is mixed in.
        int hash = 779 + PageListProto.entryDescriptor.hashCode();
        if (this.hasStart()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + Internal.hashLong(this.getStart());
        }

        if (this.hasEnd()) {
          hash = 37 * hash + 2;
          hash = 53 * hash + Internal.hashLong(this.getEnd());
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static LongRangeBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilderFromThis();
    }

    /**
     * The default instance gives a fresh builder; other instances are copied in through
     * mergeFromLongRange.
     */
    private LongRangeBuilder toBuilderFromThis() {
      return this == DEFAULT_INSTANCE ? new LongRangeBuilder() : (new LongRangeBuilder()).mergeFromLongRange(this);
    }

    public static LongRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public final Parser<LongRange> getParserForType() {
      return PARSER;
    }

    public final LongRange getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    protected final LongRangeBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new LongRangeBuilder(parent);
    }

    public final LongRangeBuilder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilderFromThis();
    }

    public final LongRangeBuilder toBuilder() {
      return this.toBuilderFromThis();
    }

    static {
      // The default instance is created before PARSER is assigned; neither depends on the other.
      DEFAULT_INSTANCE = new LongRange();
      PARSER = new AbstractParser<LongRange>() {
        public LongRange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new LongRange(input, extensionRegistry);
        }
      };
    }

    /**
     * Builder for LongRange, with bit 1 for start and bit 2 for end.
     */
    public static final class LongRangeBuilder extends GeneratedMessageV3.Builder<LongRangeBuilder> implements ProtoMessageOrBuilder {
      private int bitField0_;
      private long start_;
      private long end_;

      protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PageListProto.entryFieldAccessors.ensureFieldAccessorsInitialized(LongRange.class, LongRangeBuilder.class);
      }

      private LongRangeBuilder() {
        boolean useFieldBuilders = LongRange.alwaysUseFieldBuilders;
      }

      private LongRangeBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        boolean useFieldBuilders = LongRange.alwaysUseFieldBuilders;
      }

      /**
       * -2 clears bit 1 and -3 clears bit 2, while the values return to 0.
       */
      private LongRangeBuilder resetBuilder() {
        super.clear();
        this.start_ = 0L;
        this.bitField0_ &= -2;
        this.end_ = 0L;
        this.bitField0_ &= -3;
        return this;
      }

      public final Descriptors.Descriptor getDescriptorForType() {
        return PageListProto.entryDescriptor;
      }

      /**
       * isInitialized returns true for this type, so build returns buildInternal's result.
       */
      public final LongRange build() {
        LongRange result = this.buildInternal();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      /**
       * Copies each field only when its bit is set and carries the bit over, so the has methods
       * match the builder.
       */
      private LongRange buildInternal() {
        LongRange result = new LongRange(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) != 0) {
          result.start_ = this.start_;
          to_bitField0_ |= 1;
        }

        if ((from_bitField0_ & 2) != 0) {
          result.end_ = this.end_;
          to_bitField0_ |= 2;
        }

        result.bitField0_ = to_bitField0_;
        this.onBuilt();
        return result;
      }

      /**
       * Private helpers that cast the base class's reflective results to LongRangeBuilder; the
       * public overrides below forward to them.
       */
      private LongRangeBuilder setFieldValue(Descriptors.FieldDescriptor field, Object value) {
        return (LongRangeBuilder)super.setField(field, value);
      }

      private LongRangeBuilder clearFieldValue(Descriptors.FieldDescriptor field) {
        return (LongRangeBuilder)super.clearField(field);
      }

      private LongRangeBuilder clearOneofValue(Descriptors.OneofDescriptor oneof) {
        return (LongRangeBuilder)super.clearOneof(oneof);
      }

      private LongRangeBuilder setRepeatedFieldValue(Descriptors.FieldDescriptor field, int index, Object value) {
        return (LongRangeBuilder)super.setRepeatedField(field, index, value);
      }

      private LongRangeBuilder addRepeatedFieldValue(Descriptors.FieldDescriptor field, Object value) {
        return (LongRangeBuilder)super.addRepeatedField(field, value);
      }

      /**
       * Typed path for LongRange; other types go through the base class's descriptor-driven merge.
       */
      private LongRangeBuilder mergeFromMessage(Message other) {
        if (other instanceof LongRange) {
          return this.mergeFromLongRange((LongRange)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the fields the source has set. Example: a builder with start 10 and end 20
       * merged with a source holding only end 30 ends with start 10 and end 30.
       */
      public final LongRangeBuilder mergeFromLongRange(LongRange other) {
        if (other == LongRange.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasStart()) {
            this.setStart(other.getStart());
          }

          if (other.hasEnd()) {
            this.setEnd(other.getEnd());
          }

          this.mergeUnknown(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * A failed parse still merges the partial message from the exception before the I/O
       * exception is rethrown.
       */
      private LongRangeBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        LongRange parsedMessage = null;

        try {
          parsedMessage = (LongRange)LongRange.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LongRange)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFromLongRange(parsedMessage);
          }

        }

        return this;
      }

      /**
       * Marks start present even for 0, so it is written.
       */
      public final LongRangeBuilder setStart(long value) {
        this.bitField0_ |= 1;
        this.start_ = value;
        this.onChanged();
        return this;
      }

      public final LongRangeBuilder setEnd(long value) {
        this.bitField0_ |= 2;
        this.end_ = value;
        this.onChanged();
        return this;
      }

      private LongRangeBuilder replaceUnknownFields(UnknownFieldSet unknownFields) {
        return (LongRangeBuilder)super.setUnknownFields(unknownFields);
      }

      private LongRangeBuilder mergeUnknown(UnknownFieldSet unknownFields) {
        return (LongRangeBuilder)super.mergeUnknownFields(unknownFields);
      }

      public final LongRange getDefaultInstanceForType() {
        return LongRange.getDefaultInstance();
      }

      public final LongRangeBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return this.addRepeatedFieldValue(field, value);
      }

      public final LongRangeBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return this.mergeUnknown(unknownFields);
      }

      public final LongRangeBuilder clearField(Descriptors.FieldDescriptor field) {
        return this.clearFieldValue(field);
      }

      public final LongRangeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return this.mergeFromStream(input, extensionRegistry);
      }

      public final LongRangeBuilder mergeFrom(Message other) {
        return this.mergeFromMessage(other);
      }

      public final LongRangeBuilder clear() {
        return this.resetBuilder();
      }

      public final LongRangeBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
        return this.clearOneofValue(oneof);
      }

      public final LongRangeBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        return this.replaceUnknownFields(unknownFields);
      }

      public final LongRange buildPartial() {
        return this.buildInternal();
      }

      public final LongRangeBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        return this.setFieldValue(field, value);
      }

      public final LongRangeBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return this.setRepeatedFieldValue(field, index, value);
      }
    }
  }

    /**
     * Message with six optional fields: an EndReason enum (field 1), two unsigned 32-bit varints,
     * startOffset and length (fields 2 and 3), and three byte strings (fields 4 to 6). Presence
     * bits 0x1 through 0x20 follow field order.
     */
    public static final class ChunkInfo extends
            GeneratedMessageV3 implements NetlistOrBuilder {
        private int bitField0_;
        /**
         * Kept as the enum's wire number, default 1; getEndReason turns it into a constant.
         */
        private int endReason_;

        private int startOffset_;

        private int length_;

        private ByteString payloadKey_;

        private ByteString payloadValue_;

        private ByteString payloadMeta_;

        /**
         * -1 until the first isInitialized call, which sets it to 1.
         */
        private byte memoizedIsInitialized = -1;

        // Use ChunkInfo.newBuilder() to construct.
        private ChunkInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults are endReason 1 and empty byte strings, so the getters never return null for
         * absent fields.
         */
        private ChunkInfo() {
            endReason_ = 1;
            payloadKey_ = ByteString.EMPTY;
            payloadValue_ = ByteString.EMPTY;
            payloadMeta_ = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tags 8, 16 and 24 are varint fields 1 to 3; 34, 42 and 50 are length-delimited fields 4
         * to 6 (field << 3 | 2). Other tags are kept as unknown fields.
         */
        private ChunkInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // Reads the raw number first so it can be checked against EndReason
                            // before it is stored.
                            int rawValue = input.readEnum();
                            ChunkInfo.EndReason value = ChunkInfo.EndReason.fromNumber(rawValue);
                            if (value == null) {
                                // Unrecognised enum numbers are kept as unknown fields.
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                // Only a recognized number sets the presence bit and the field; an
                                // unrecognized one, such as 5, leaves both as they were.
                                this.bitField0_ |= 0x1;
                                this.endReason_ = rawValue;
                            }
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 0x2;
                            // The raw 32 bits are kept in an int, so values above 2147483647 read
                            // as negative.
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
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so a builder can merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on each exit path, so unrecognized enum numbers are in the built
                // unknown-field set even after an error.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static access to the index-7 descriptor; hashCode and EndReason's descriptor lookup both
         * go through it.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PageListProto.chunkInfoDescriptor;
        }

        /**
         * Binds the six-name table to ChunkInfo and ChunkInfoBuilder on first use.
         */
        @Override
        protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PageListProto.chunkInfoFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChunkInfo.class, ChunkInfoBuilder.class);
        }

        /**
         * Wire values for field 1: numbers 1 and 2, ordinals 0 and 1. getNumber and forNumber use
         * the numbers; getValueDescriptor uses the ordinal.
         */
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

            /**
             * Returns null for any other number, for example 0 or 3; the parser and getEndReason
             * both check for null.
             */
            public static EndReason forNumber(int value) {
                switch (value) {
                    case 1:
                        return NoMoreData;
                    case 2:
                        return InstTerm;
                    default:
                        return null;
                }
            }

            /**
             * Number-to-constant lookup built on forNumber, for library code that resolves enum
             * values by number.
             */
            private static final Internal.EnumLiteMap<EndReason>
                    internalValueMap = new Internal.EnumLiteMap<EndReason>() {
                public final ChunkInfo.EndReason findValueByNumber(int number) {
                    return ChunkInfo.EndReason.forNumber(number);
                }
            };

            /**
             * Indexes the enum descriptor's values by ordinal, assuming the constants keep the
             * descriptor's order: InstTerm, ordinal 1, gets the second value.
             */
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Takes the first enum type of ChunkInfo's descriptor, which requires PageListProto to
             * be initialized; reading its static field triggers that.
             */
            private static Descriptors.EnumDescriptor
            getDescriptor() {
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

        /**
         * Falls back to NoMoreData for a stored number without a constant; with the field unset it
         * maps the default 1, which is also NoMoreData.
         */
        public final ChunkInfo.EndReason getEndReason() {
            ChunkInfo.EndReason result = ChunkInfo.EndReason.fromNumber(endReason_);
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

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in number order, the enum as its stored number, then the
         * unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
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

        /**
         * Cached. Example: endReason 2 and a 3-byte payloadKey give 2 bytes plus 1 tag + 1 length
         * + 3 data bytes = 5, so 7 in total.
         */
        @Override
        public final int getSerializedSize() {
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
                return super.equals(obj);
            }
            ChunkInfo other = (ChunkInfo) obj;

            // Presence is compared before each value, and the enum is compared by its raw number.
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
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starting at 41 and then taking 19 × hash + descriptor hash; each present field mixes
            // in 37 × hash + field number and 53 × hash + value, with byte strings through their
            // hashCode.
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

        /**
         * The default instance yields an empty builder; other instances are copied in with
         * mergeChunkInfo.
         */
        private ChunkInfoBuilder makeBuilder() {
            return this == DEFAULT_INSTANCE ? new ChunkInfoBuilder() : new ChunkInfoBuilder().mergeChunkInfo(this);
        }

        public static ChunkInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Declared after the methods but before PARSER, so class initialization creates it first.
         */
        private static final ChunkInfo DEFAULT_INSTANCE = new ChunkInfo();

        public static final Parser<ChunkInfo> PARSER =
                new AbstractParser<ChunkInfo>() {
                    public final ChunkInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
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

        /**
         * Builder for ChunkInfo; its field initializers match the message defaults, and bitField0_
         * uses the same 0x1 to 0x20 layout.
         */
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

            /**
             * Resets each value to its default and clears its bit with the complement of 0x1
             * through 0x20.
             */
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

            /**
             * ChunkInfo.isInitialized returns true, so build matches buildPartial.
             */
            @Override
            public final ChunkInfo build() {
                ChunkInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The two varint fields are copied only when set; endReason and the three byte strings
             * are copied either way, because the builder defaults equal the message defaults, and
             * the copied bit alone decides presence. Example: a builder with only setLength(9)
             * yields length 9, endReason 1 with hasEndReason false, and empty payloads.
             */
            @Override
            public final ChunkInfo buildPartial() {
                ChunkInfo result = new ChunkInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                result.endReason_ = endReason_;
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

            /**
             * Reflective overrides that only cast the base class's result back to
             * ChunkInfoBuilder.
             */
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

            /**
             * Typed merge for ChunkInfo; other types go through the base class's descriptor-driven
             * merge.
             */
            @Override
            public final ChunkInfoBuilder mergeFrom(Message other) {
                if (other instanceof ChunkInfo) {
                    return mergeChunkInfo((ChunkInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each field the source has set through its setter, so the bits follow.
             * endReason passes through the enum constant, and the two private payload setters are
             * called from here.
             */
            public final ChunkInfoBuilder mergeChunkInfo(ChunkInfo other) {
                if (other == ChunkInfo.getDefaultInstance()) return this;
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

            /**
             * A failed parse still merges the partial message from the exception before the I/O
             * exception is rethrown.
             */
            @Override
            public final ChunkInfoBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChunkInfo parsedMessage = null;
                try {
                    parsedMessage = ChunkInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChunkInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeChunkInfo(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Rejects null, since absence is shown by bit 0x1 being clear, and stores the
             * constant's number: InstTerm stores 2.
             */
            public ChunkInfoBuilder setEndReason(ChunkInfo.EndReason value) {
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

            /**
             * Null is rejected; an empty ByteString is accepted and marks field 4 present.
             */
            public ChunkInfoBuilder setPayloadKey(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x8;
                payloadKey_ = value;
                onChanged();
                return this;
            }

            /**
             * Private; within this file mergeChunkInfo calls it. Null is rejected, as in the other
             * byte-string setters, and bit 0x10 is set.
             */
            private ChunkInfoBuilder setPayloadValue(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x10;
                payloadValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Private; within this file mergeChunkInfo calls it. Null is rejected, and bit 0x20
             * marks field 6 present.
             */
            private ChunkInfoBuilder setPayloadMeta(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x20;
                payloadMeta_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the builder's unknown fields instead of merging with them.
             */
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
