package unnamed;

import com.google.protobuf.MessageOrBuilder;

/** Marker interface of the data header message and its builder in {@link PageListProto}. */
public interface MessageView extends MessageOrBuilder {
}
