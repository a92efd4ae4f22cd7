/*
 * Passes writes to the wrapped stream but keeps it open when closed, so that a writer which
 * closes its output (e.g. the EDIF writer) can write one entry of a zip stream that goes on.
 */
package com.ellarel.rapidwright.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NoCloseOutputStream extends FilterOutputStream {

    public NoCloseOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    /**
     * Flushes the wrapped stream and leaves it open.
     */
    @Override
    public void close() throws IOException {
        flush();
    }
}
