package unnamed;

/**
 * Holds the descriptor and reflection accessor table of each message type in one schema file. All
 * of it is built once in the static initializer when the class is first used, and JVM class
 * initialization makes that step thread-safe.
 */
public final class PageListProto {
    /**
     * Each message type has a descriptor/accessor-table pair. Both are final, so the static block
     * must assign every one of them exactly once.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDPYXDefProtoHeader_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDPYXDefProtoHeader_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDPYXDefDerivedDevice_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDPYXDefDerivedDevice_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDPYHDDataProtoHeader_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDPYHDDataProtoHeader_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDPYPartitionPinProto_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDPYPartitionPinProto_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDImportedOOCProto_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDImportedOOCProto_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDImportedOOCProto_Module_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDImportedOOCProto_Module_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_DedicatedRoutePartitionProto_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_DedicatedRoutePartitionProto_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_RP2RPClockPortPartitionProto_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_RP2RPClockPortPartitionProto_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_RP2RPClockRoutingPartitionProto_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_RP2RPClockRoutingPartitionProto_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDPYPulsedLatchProtoHeader_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDPYPulsedLatchProtoHeader_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDPYPulseGenProto_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDPYPulseGenProto_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HDPYPulsedLatchProto_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HDPYPulsedLatchProto_fieldAccessorTable;
    /**
     * This is not final because it is assigned inside the anonymous assigner below. Java does not
     * allow a final static to be set from there.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            fileDescriptor;
    static {
        // This is the serialized schema split into string literals. The library joins the chunks
        // and parses them as one byte sequence. Length prefixes inside the data span chunk
        // boundaries, so hand edits that change any length make parsing fail during class
        // initialization.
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
        // The library hands the parsed root descriptor to this callback. The callback's only job
        // is to publish that descriptor into the static field.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @java.lang.Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        // Everything from the first getMessageTypes() call onward reads this
                        // field. The callback therefore has to run before
                        // internalBuildGeneratedFileFrom returns, or those reads hit null.
                        fileDescriptor = root;
                        // Returning null means no extension registry is supplied for this schema.
                        return null;
                    }
                };
        // The empty array says this schema depends on no other descriptor file. If the schema ever
        // imports another file, that file's descriptor must be listed here in import order, or
        // building fails.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        }, assigner);
        // getMessageTypes() lists only top-level messages, in the order they are declared in the
        // serialized data. Every index below has to match that order. Reordering either side
        // silently binds a type to the wrong descriptor.
        internal_static_HDPYXDefProtoHeader_descriptor =
                fileDescriptor.getMessageTypes().get(0);
        // These names are the camel-case field names, given in field-number order. The library
        // resolves them into accessor method names on the message and builder classes when the
        // accessors are first initialized. A misspelled or missing name fails at that point, not
        // here.
        internal_static_HDPYXDefProtoHeader_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDPYXDefProtoHeader_descriptor,
                new java.lang.String[] { "CatalogsOffset", "EndOfDataOffset", });
        internal_static_HDPYXDefDerivedDevice_descriptor =
                fileDescriptor.getMessageTypes().get(1);
        internal_static_HDPYXDefDerivedDevice_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDPYXDefDerivedDevice_descriptor,
                new java.lang.String[] { "IsDerivedDeviceDie", });
        internal_static_HDPYHDDataProtoHeader_descriptor =
                fileDescriptor.getMessageTypes().get(2);
        internal_static_HDPYHDDataProtoHeader_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDPYHDDataProtoHeader_descriptor,
                new java.lang.String[] { "MagicTag", "Version", "StorePartPinOnTerminal", "UseRawSiteNames", });
        internal_static_HDPYPartitionPinProto_descriptor =
                fileDescriptor.getMessageTypes().get(3);
        internal_static_HDPYPartitionPinProto_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDPYPartitionPinProto_descriptor,
                new java.lang.String[] { "Type", "TileNameId", "WireNameId", "IsFixed", "TerminalName", "InstNameId", "LibCellNameId", "InstTermName", "IsWireFixed", });
        // The nested Module type is not in the top-level list. That is why the index after 4 is 5
        // and not 6.
        internal_static_HDImportedOOCProto_descriptor =
                fileDescriptor.getMessageTypes().get(4);
        internal_static_HDImportedOOCProto_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDImportedOOCProto_descriptor,
                new java.lang.String[] { "IsEmpty", "Module", });
        // Module is reached through its parent's nested types. This line must run after the parent
        // descriptor is assigned. Index 0 is Module's position among HDImportedOOCProto's nested
        // messages only.
        internal_static_HDImportedOOCProto_Module_descriptor =
                internal_static_HDImportedOOCProto_descriptor.getNestedTypes().get(0);
        internal_static_HDImportedOOCProto_Module_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDImportedOOCProto_Module_descriptor,
                new java.lang.String[] { "Id", "Name", });
        // This type and RP2RPClockPortPartitionProto use the same field names. They still need
        // separate tables, because each table is tied to its own descriptor and its own message
        // classes.
        internal_static_DedicatedRoutePartitionProto_descriptor =
                fileDescriptor.getMessageTypes().get(5);
        internal_static_DedicatedRoutePartitionProto_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_DedicatedRoutePartitionProto_descriptor,
                new java.lang.String[] { "Type", "InstNameId", "LibCellNameId", "Status", "InstTermName", });
        internal_static_RP2RPClockPortPartitionProto_descriptor =
                fileDescriptor.getMessageTypes().get(6);
        internal_static_RP2RPClockPortPartitionProto_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_RP2RPClockPortPartitionProto_descriptor,
                new java.lang.String[] { "Type", "InstNameId", "LibCellNameId", "Status", "InstTermName", });
        internal_static_RP2RPClockRoutingPartitionProto_descriptor =
                fileDescriptor.getMessageTypes().get(7);
        internal_static_RP2RPClockRoutingPartitionProto_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_RP2RPClockRoutingPartitionProto_descriptor,
                new java.lang.String[] { "Type", "InstNameId", "LibCellNameId", "InstTermName", "ClocksiteName", "ClockregionName", });
        // This header repeats the MagicTag, Version and UseRawSiteNames names from
        // HDPYHDDataProtoHeader. Each name is resolved only against this type's own descriptor, so
        // the two headers' fields are independent.
        internal_static_HDPYPulsedLatchProtoHeader_descriptor =
                fileDescriptor.getMessageTypes().get(8);
        internal_static_HDPYPulsedLatchProtoHeader_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDPYPulsedLatchProtoHeader_descriptor,
                new java.lang.String[] { "MagicTag", "Version", "UseRawSiteNames", "NumPulseGenArcs", });
        internal_static_HDPYPulseGenProto_descriptor =
                fileDescriptor.getMessageTypes().get(9);
        internal_static_HDPYPulseGenProto_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDPYPulseGenProto_descriptor,
                new java.lang.String[] { "TileNameId", "ArcIndex", "NumLoadPairs", });
        // Index 10 is the last top-level message. Adding a message type to the schema requires a
        // new descriptor/table pair here at the matching index.
        internal_static_HDPYPulsedLatchProto_descriptor =
                fileDescriptor.getMessageTypes().get(10);
        internal_static_HDPYPulsedLatchProto_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_HDPYPulsedLatchProto_descriptor,
                new java.lang.String[] { "SiteNameId", "ElemNameId", });
    }
}
