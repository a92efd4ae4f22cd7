/*
 * Raw-deflates written bytes into a sink through a chain of a 32 KiB buffer, a CRC32 over the
 * uncompressed bytes and an 8 KiB deflater stream. It also keeps input and output byte totals that
 * survive deflater resets. compressToChunk runs a writer into a private instance backed by an
 * in-memory or temporary-file store and stops after a sync flush. appendDeflated then splices such
 * a chunk into another instance.
 */
package com.ellarel.rapidwright.util;

import com.jcraft.jzlib.CRC32;
import com.jcraft.jzlib.JZlib;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.Consumer;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Checksum;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.apache.commons.io.output.DeferredFileOutputStream;

/** Given an OutputStream, raw-deflate and checksum all written data, and allow appending
 * already-deflated chunks (see {@link #compressToChunk}) without re-compressing them.
 * <p>
 * When a chunk is appended, the pending data is flushed, the running CRC32 is combined with the
 * chunk's CRC32 using crc32_combine(), the chunk's compressed bytes are copied verbatim to the
 * sink, the byte counts are advanced by the chunk's counts and the deflater is reset.
 * <p>
 * At no point does the object attempt to inflate what has been deflated.
 */
public class DeflatingChecksumOutputStream extends OutputStream {
  private Deflater deflater;
  private BufferedOutputStream buffer;

  private OutputStream sink;

  private long bytesWrittenBase;
  private long bytesReadBase;

  /**
   * Shared by every compressToChunk call as the folder for chunks that outgrow memory; read once
   * when the class loads.
   */
  private static File tempDir = new File(System.getProperty("java.io.tmpdir"));

  /** A CRC32 checksum for a zlib chunk */
  final class CRC32Checksum implements Checksum {
    CRC32 crc = new CRC32();

    @Override
    public final void update(int b) {
      // Single bytes go through the array overload so every checksum update takes one path into
      // the jzlib CRC32.
      this.update(new byte[] { (byte)b }, 0, 1);
    }

    @Override
    public final void update(byte[] bytes, int off, int len) {
      crc.update(bytes, off, len);
    }

    @Override
    public final long getValue() {
      return crc.getValue();
    }

    @Override
    public final void reset() {
      crc.reset();
    }
  }

  private CRC32Checksum checksum;

  private DeflatingChecksumOutputStream(OutputStream sinkIn) {
    // nowrap true produces raw deflate with no zlib header or trailer, so chunks and surrounding
    // data concatenate into one stream.
    this.deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
    this.sink = sinkIn;

    // With syncFlush true, each flush ends in a sync flush that writes all pending compressed
    // bytes on a byte boundary. appendDeflated needs this before it copies chunk bytes directly to
    // the sink.
    OutputStream deflating = new DeflaterOutputStream(sink, deflater, 1 << 13, true);

    CRC32Checksum checksum = new CRC32Checksum();
    this.checksum = checksum;
    // The checksum sits ahead of the deflater, so the CRC covers uncompressed bytes, which is what
    // crc32_combine expects.
    OutputStream checking = new CheckedOutputStream(deflating, checksum);

    // Writes land here first, so nothing reaches the CRC or the deflater until the buffer fills or
    // flush is called.
    buffer = new BufferedOutputStream(checking, 1 << 15);

    bytesWrittenBase = 0;
    bytesReadBase = 0;
  }

  @Override
  public void close() throws IOException {
    // While the deflater is live, closing the whole chain finishes the deflate data. Once
    // compressToChunk has ended and cleared the deflater, only the sink is closed and no final
    // block is written.
    if (deflater != null) {
      buffer.close();
    } else {
      sink.close();
    }
  }

  @Override
  public void flush() throws IOException {
    buffer.flush();
  }

  @Override
  public void write(byte[] bytes) throws IOException {
    this.write(bytes, 0, bytes.length);
  }

  /** Write bytes to the buffer that will be deflated */
  @Override
  public void write(byte[] bytes, int off, int len) throws IOException {
    buffer.write(bytes, off, len);
  }

  /** Write one byte to the buffer that will be deflated */
  @Override
  public void write(int b) throws IOException {
    buffer.write(b);
  }

  private long totalBytesWritten() {
    // The deflater's own counters restart at zero on reset, so the base holds everything counted
    // before the last splice.
    return (deflater != null ? deflater.getBytesWritten() : 0) + bytesWrittenBase;
  }

  private long totalBytesRead() {
    return (deflater != null ? deflater.getBytesRead() : 0) + bytesReadBase;
  }

  public final void appendDeflated(DeflatedChunk chunk) throws IOException {
    // "dump" any written data to the deflated stream
    this.flush();

    // "rebase" the crc32 by concatenating its checksum with the complete chunk's checksum
    this.checksum.crc.reset(JZlib.crc32_combine(this.checksum.getValue(), chunk.crc, chunk.bytesRead));

    // copy exactly the compressed bytes we read
    try {
      byte[] bs = new byte[1 << 13];
      int read;
      // Copies in 8 KiB pieces until the chunk returns -1, writing straight to the sink so the
      // bytes bypass the CRC and the deflater.
      while ((read = chunk.read(bs, 0, 1 << 13)) >= 0) {
        sink.write(bs, 0, read);
      }
    } catch (IOException e) {
      chunk.close();
      throw e;
    }

    // also on this particular kind of rebase, adjust the total-count for written bytes
    bytesWrittenBase = totalBytesWritten() + chunk.bytesWritten;
    // Both bases must be computed before deflater.reset(), which zeroes the deflater's counters.
    // For example, 100 bytes read by the deflater, a base of 0 and a 40-byte chunk give a base of
    // 140, and totalBytesRead() still returns 140 right after the reset.
    bytesReadBase = totalBytesRead() + chunk.bytesRead;

    // finally, reset the stream
    deflater.reset();

    chunk.close();
  }

  /** Given a consumer of an output stream, deflate everything it writes into a chunk (kept in
   * memory, or in a temporary file once it grows past 1 MiB) which can later be appended to a
   * DeflatingChecksumOutputStream. */
  public static DeflatedChunk compressToChunk(Consumer<OutputStream> consumer) {
    try (DeferredFileOutputStream deferred = new DeferredFileOutputStream(1 << 20, ".temp", ".rapidwright", tempDir)) {
      try (DeflatingChecksumOutputStream out = new DeflatingChecksumOutputStream(deferred)) {
        consumer.accept(out);

        // Finish the deflated data without closing the underlying stream
        out.buffer.flush();
        // The counters are folded into the bases before end() releases the deflater, because the
        // total methods read the deflater only while it is non-null.
        out.bytesWrittenBase += out.deflater.getBytesWritten();
        out.bytesReadBase += out.deflater.getBytesRead();
        out.deflater.end(); // release the deflater's resources
        // A null deflater also makes the try-with-resources close() close only the sink instead of
        // finishing the deflate stream.
        out.deflater = null;

        // The CRC and totals cover only what the consumer wrote; appendDeflated uses the read
        // total as the length for crc32_combine.
        long value = out.checksum.getValue();
        long bytesWritten = out.totalBytesWritten();
        long bytesRead = out.totalBytesRead();
        return new DeflatedChunk(deferred, value, bytesWritten, bytesRead);
      }
    } catch (IOException e) {
      // IOExceptions from either resource become unchecked, so callers such as newStream need no
      // throws clause.
      throw new RuntimeException(e);
    }
  }

}
