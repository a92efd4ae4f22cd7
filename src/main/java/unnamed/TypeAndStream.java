/*
 * Package-private mutable holder that pairs a name string with a DeflatedChunk stream, with no
 * behaviour of its own.
 */
package unnamed;

final class TypeAndStream {
    String name;
    com.ellarel.rapidwright.util.DeflatedChunk stream;

    TypeAndStream(String name, com.ellarel.rapidwright.util.DeflatedChunk stream) {
        this.name = name;
        this.stream = stream;
    }
}
