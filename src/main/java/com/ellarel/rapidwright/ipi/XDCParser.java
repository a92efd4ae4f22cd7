/*
 * Writes XDC constraint lines to a stream.
 */
package com.ellarel.rapidwright.ipi;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class XDCParser {

    /**
     * Writes each constraint as one line ending in a newline. The stream is left open, so it can
     * be one entry of a zip archive.
     * @param lines The XDC constraints, one command per entry.
     * @param out Stream to write to.
     */
    public static void writeXDC(List<String> lines, OutputStream out) {
        try {
            for (String line : lines) {
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.write('\n');
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
