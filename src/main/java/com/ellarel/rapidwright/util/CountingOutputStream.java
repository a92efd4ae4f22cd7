/*
 * Counts the bytes written through it to the wrapped stream.
 */
package com.ellarel.rapidwright.util;

import java.io.OutputStream;

public class CountingOutputStream extends org.apache.commons.io.output.CountingOutputStream {

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * @return The number of bytes written so far.
     */
    public long getBytesWritten() {
        return getByteCount();
    }
}
