/*
 * An output stream that discards every byte, e.g. under a CountingOutputStream to measure how
 * long some output would be.
 */
package com.ellarel.rapidwright.util;

import java.io.OutputStream;

public class NullOutputStream extends OutputStream {

    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
