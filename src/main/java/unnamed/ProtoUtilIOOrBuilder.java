package unnamed;

import com.google.protobuf.MessageOrBuilder;

/** Marker interface of the messages and builders in {@link ProtoUtilIO}. */
public interface ProtoUtilIOOrBuilder extends MessageOrBuilder {
}
