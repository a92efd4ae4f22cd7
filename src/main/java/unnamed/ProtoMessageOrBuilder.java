package unnamed;

import com.google.protobuf.MessageOrBuilder;

/** Marker interface of the range messages and their builders in {@link PageListProto}. */
public interface ProtoMessageOrBuilder extends MessageOrBuilder {
}
