/*
 * An already-deflated piece of data made by DeflatingChecksumOutputStream.compressToChunk: the
 * compressed bytes (kept by a DeferredFileOutputStream in memory or in a temporary file), the
 * CRC32 of the uncompressed bytes and the compressed and uncompressed byte counts. Reading it gives
 * the compressed bytes; closing it deletes any temporary file.
 */
package com.ellarel.rapidwright.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.output.DeferredFileOutputStream;

/**
 * A deflated chunk readable as a stream of its compressed bytes.
 */
public class DeflatedChunk extends InputStream {

    /** The store holding the compressed bytes */
    private final DeferredFileOutputStream store;

    /** CRC32 of the uncompressed bytes */
    final long crc;

    /** Number of compressed bytes */
    final long bytesWritten;

    /** Number of uncompressed bytes */
    final long bytesRead;

    /** Opened on the first read, once the store has been closed by its writer */
    private InputStream in;

    DeflatedChunk(DeferredFileOutputStream store, long crc, long bytesWritten, long bytesRead) {
        this.store = store;
        this.crc = crc;
        this.bytesWritten = bytesWritten;
        this.bytesRead = bytesRead;
    }

    /**
     * @return the CRC32 of the uncompressed bytes
     */
    public long getCrc() {
        return crc;
    }

    /**
     * @return the number of compressed bytes
     */
    public long getBytesWritten() {
        return bytesWritten;
    }

    /**
     * @return the number of uncompressed bytes
     */
    public long getBytesRead() {
        return bytesRead;
    }

    /**
     * Joins two chunks into one holding the compressed bytes of the first, then of the second,
     * with the combined CRC32 and byte counts. Both chunks are consumed.
     */
    public static DeflatedChunk concat(DeflatedChunk first, DeflatedChunk second) {
        return DeflatingChecksumOutputStream.compressToChunk(out -> {
            try {
                ((DeflatingChecksumOutputStream) out).appendDeflated(first);
                ((DeflatingChecksumOutputStream) out).appendDeflated(second);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    private InputStream stream() throws IOException {
        if (in == null) {
            in = store.toInputStream();
        }
        return in;
    }

    @Override
    public int read() throws IOException {
        return stream().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream().read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (in != null) {
            in.close();
        }
        File f = store.getFile();
        if (!store.isInMemory() && f != null) {
            f.delete();
        }
    }
}
