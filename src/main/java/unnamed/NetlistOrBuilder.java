/*
 * Empty protobuf read-accessor interface for a netlist message, adding nothing beyond
 * MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public interface NetlistOrBuilder extends MessageOrBuilder {
}
