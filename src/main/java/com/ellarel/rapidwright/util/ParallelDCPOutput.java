/*
 * Splices independently compressed chunks into an existing DeflatingChecksumOutputStream.
 * newStream runs a writer immediately into its own chunk, and cast wraps a target stream. write
 * appends a chunk's compressed bytes and CRC in the order write is called.
 */
package com.ellarel.rapidwright.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Consumer;

public class ParallelDCPOutput {
  private DeflatingChecksumOutputStream stream;

  private ParallelDCPOutput(OutputStream os) {
    this.stream = (DeflatingChecksumOutputStream) os;
  }

  public static ParallelDCPOutput cast(OutputStream os) {
    // Only deflating checksum streams can be cast
    if (!(os instanceof DeflatingChecksumOutputStream)) {
      // Any other stream type yields null rather than an exception, so callers must check the
      // result.
      return null;
    }

    return new ParallelDCPOutput(os);
  }

  public void write(ParallelDCPInput is) throws IOException {
    if (!(is instanceof ParallelDCPInput)) {
      throw new RuntimeException();
    }

    DeflatedChunk chunk = is.chunk;

    stream.appendDeflated(chunk);
  }

  public static ParallelDCPInput newStream(Consumer<OutputStream> consumer) {
    return new ParallelDCPInput(DeflatingChecksumOutputStream.compressToChunk(consumer));
  }
}
