/*
 * Wraps a DeflatedChunk so it can be passed to ParallelDCPOutput.write, and throws a
 * RuntimeException for any other stream.
 */
package com.ellarel.rapidwright.util;

import java.io.InputStream;

/** Opaque wrapper around a CRC32 and compressed data, can be appended to a ParallelDCPOutput */
public class ParallelDCPInput {
  final DeflatedChunk chunk;

  ParallelDCPInput(InputStream is) {
    if (!(is instanceof DeflatedChunk)) {
      // Only deflated chunks can be wrapped
      throw new RuntimeException();
    }

    this.chunk = (DeflatedChunk) is;
  }
}
