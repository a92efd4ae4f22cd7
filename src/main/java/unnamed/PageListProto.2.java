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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protocol buffer classes: the PageList message and its builder hold a flag and a list of pages.
public final class PageListProto {
  private static final GeneratedMessageV3.FieldAccessorTable importedOocAccessors;
  private static final GeneratedMessageV3.FieldAccessorTable secondaryFieldAccessors;
  private static final Descriptors.Descriptor importedOocDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable entryFieldAccessors;
  private static Descriptors.FileDescriptor fileDescriptor;

  public static final class PageList extends GeneratedMessageV3 implements NetlistOrBuilder {
    private int bitField0_;
    private boolean enabled;
    private List<Page> pages;
    private byte memoizedIsInitialized = -1;
    private PageList(final GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private PageList() {
      pages = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    private PageList(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        for (boolean done = false; !done; ) {
          final int tag = input.readTag();
          // A tag is the field number shifted left by 3 plus the wire type. For example, 8 = (1 <<
          // 3) | 0 is field 1 as a varint, 18 = (2 << 3) | 2 is field 2 length-delimited, and 0
          // means end of input.
          switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            bitField0_ |= 1;
            enabled = input.readBool();
            break;
          case 18:
            // The list starts as the shared immutable empty list from this(), so the first field-2
            // tag swaps in a fresh ArrayList and sets mutable bit 2; adding to the empty list
            // would throw.
            if ((mutable_bitField0_ & 2) == 0) {
              pages = new ArrayList<Page>();
              mutable_bitField0_ |= 2;
            }
            pages.add((Page) input.readMessage(Page.PARSER, extensionRegistry));
            break;
          default:
            // A false result means an end-group tag was read, which ends this message.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      } catch (final InvalidProtocolBufferException e) {
        // The fields read so far travel with the exception; mergeFromStream recovers them through
        // getUnfinishedMessage.
        throw e.setUnfinishedMessage(this);
      } catch (final IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // This runs on failure too, so the partial message attached to the exception also holds an
        // unmodifiable list and built unknown fields.
        if ((mutable_bitField0_ & 2) != 0) {
          pages = Collections.unmodifiableList(pages);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return PageListProto.entryFieldAccessors.ensureFieldAccessorsInitialized(PageList.class, PageListBuilder.class);
    }

    public final boolean hasEnabled() {
      // Bit 1 of bitField0_ records whether enabled appeared on the wire or was set in the
      // builder.
      return ((bitField0_ & 1) != 0) ? true : false;
    }

    public final boolean getEnabled() {
      return enabled;
    }

    public final List<Page> getPagesList() {
      return pages;
    }

    public final int getPagesCount() {
      return pages.size();
    }

    @Override
    public final boolean isInitialized() {
      final byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No field is required, so the check always succeeds and build() never throws for an
      // uninitialized message.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException {
      // Presence, not the value, decides output, so an explicitly set false is still written.
      if ((bitField0_ & 1) != 0) {
        output.writeBool(1, enabled);
      }
      for (int i = 0; i < pages.size(); i++) {
        output.writeMessage(2, pages.get(i));
      }
      // Unknown fields are written last so that fields this class does not know survive a parse
      // and re-serialize round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // -1 means not yet computed. Caching is sound because the message does not change after
      // construction. The total must match exactly what writeTo emits.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputStream.computeBoolSize(1, enabled);
      }
      for (int i = 0; i < pages.size(); i++) {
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
      if (!(obj instanceof PageList)) {
        return super.equals(obj);
      }
      final PageList other = (PageList) obj;

      if (hasEnabled() != other.hasEnabled()) {
        return false;
      }
      // The value is compared only when both messages have it set; an unset flag reads as false
      // but is not equal to an explicit false.
      if (hasEnabled() && (getEnabled() != other.getEnabled())) {
        return false;
      }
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
      // 0 means the hash is not yet computed. A hash that really comes out as 0 is recomputed on
      // every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }

      int hash = 779 + PageListProto.importedOocDescriptor.hashCode();
      if (hasEnabled()) {
        hash = hash * 37 + 1;
        hash = hash * 53 + Internal.hashBoolean(getEnabled());
      }
      // Skipping an empty list keeps this consistent with equals, where two empty lists are equal.
      if (getPagesCount() > 0) {
        hash = hash * 37 + 2;
        hash = hash * 53 + pages.hashCode();
      }
      hash = hash * 29 + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PageListBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilderInternal();
    }

    private PageListBuilder toBuilderInternal() {
      // The default instance needs no merge. Any other message is copied into a fresh builder
      // field by field.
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

    public static final class PageListBuilder extends Builder<PageListBuilder> implements NetlistOrBuilder {
      /**
       * Bit 1 marks enabled as set. Bit 2 marks pages as this builder's own mutable ArrayList.
       */
      private int bits;
      private boolean enabled;
      private List<Page> pages = Collections.emptyList();
      private RepeatedFieldBuilderV3<Page, Page.PageBuilder, NetlistOrBuilder> pagesBuilder;

      @Override
      protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return PageListProto.entryFieldAccessors.ensureFieldAccessorsInitialized(PageList.class, PageListBuilder.class);
      }

      private PageListBuilder() {
        maybeForceBuilderInitialization();
      }

      private PageListBuilder(final BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private final void maybeForceBuilderInitialization() {
        if (PageList.alwaysUseFieldBuilders) {
          getPagesFieldBuilder();
        }
      }

      private PageListBuilder clearBuilder() {
        super.clear();
        enabled = false;
        // -2 is ~1 and clears the enabled bit. -3 is ~2 and marks pages as not owned.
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

      private PageList buildPartialInternal() {
        final PageList result = new PageList(this);
        int to_bitField0_ = 0;
        final int from_bitField0_ = bits;
        if ((from_bitField0_ & 1) != 0) {
          to_bitField0_ |= 1;
          result.enabled = enabled;
        }
        if (pagesBuilder == null) {
          // Wrapping the list and clearing bit 2 lets the message share it without a copy. The
          // next add here goes through ensurePagesIsMutable, which copies it first, so the built
          // message never changes.
          if ((bits & 2) != 0) {
            pages = Collections.unmodifiableList(pages);
            bits &= -3;
          }
          result.pages = pages;
        } else {
          result.pages = pagesBuilder.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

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

      public final PageListBuilder mergeFromValue(final PageList other) {
        // Merging the default instance changes nothing, so it returns before onChanged fires.
        if (other == PageList.getDefaultInstance()) {
          return this;
        }
        if (other.hasEnabled()) {
          setEnabled(other.getEnabled());
        }
        if (pagesBuilder == null) {
          if (!other.pages.isEmpty()) {
            if (pages.isEmpty()) {
              // Borrows the other message's immutable list instead of copying it. Bit 2 is cleared
              // so a later add makes a private copy.
              pages = other.pages;
              bits &= -3;
            } else {
              ensurePagesIsMutable();
              pages.addAll(other.pages);
            }
            onChanged();
          }
        } else if (!other.pages.isEmpty()) {
          // An empty field builder is dropped so the other list can be shared as is. It is
          // re-created only when alwaysUseFieldBuilders demands it.
          if (pagesBuilder.isEmpty()) {
            pagesBuilder.dispose();
            pagesBuilder = null;
            pages = other.pages;
            bits &= -3;
            pagesBuilder = PageList.alwaysUseFieldBuilders ? getPagesFieldBuilder() : null;
          } else {
            pagesBuilder.addAllMessages(other.pages);
          }
        }
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      private PageListBuilder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        PageList parsedMessage = null;
        try {
          parsedMessage = (PageList) PageList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
          parsedMessage = (PageList) e.getUnfinishedMessage();
          // The finally block merges the partly parsed message before the exception leaves, so
          // fields read before the error are kept in this builder.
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

      public final PageListBuilder setEnabled(final boolean value) {
        bits |= 1;
        enabled = value;
        onChanged();
        return this;
      }

      private final void ensurePagesIsMutable() {
        if ((bits & 2) == 0) {
          pages = new ArrayList<Page>(pages);
          bits |= 2;
        }
      }

      public final PageListBuilder addPages(final Page value) {
        if (pagesBuilder == null) {
          // The null check is only made on the plain-list path; with a field builder the value is
          // handed to pagesBuilder.addMessage.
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

      private final RepeatedFieldBuilderV3<Page, Page.PageBuilder, NetlistOrBuilder> getPagesFieldBuilder() {
        if (pagesBuilder == null) {
          // The flag tells the field builder whether the current list is this builder's own
          // mutable copy. After this point pages is null, and all access must go through
          // pagesBuilder.
          pagesBuilder = new RepeatedFieldBuilderV3<Page, Page.PageBuilder, NetlistOrBuilder>(pages, (bits & 2) != 0, getParentForChildren(), isClean());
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

    private static final PageList DEFAULT_INSTANCE = new PageList();
    public static final Parser<PageList> PARSER = new AbstractParser<PageList>() {
      @Override
      public final PageList parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new PageList(input, extensionRegistry);
      }
    };
  }
}
