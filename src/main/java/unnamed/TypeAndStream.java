package unnamed;

/**
 * Pairs a name with its stream.
 */
final class TypeAndStream {
    String name;
    com.ellarel.rapidwright.util.a stream;

    TypeAndStream(String name, com.ellarel.rapidwright.util.a stream) {
        this.name = name;
        this.stream = stream;
    }
}
