/*
 * Stand-in for the vendor's design tool, the host program that DesignTools.generateReadableEDIF
 * runs to write a readable EDIF for a checkpoint. That program can't be had here, so this class
 * replaces it with plain Java: it writes the EDIF the checkpoint itself carries, or else the
 * netlist read from the checkpoint's binary .xn entry, to the requested file.
 */
package com.ellarel.rapidwright.util;

import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFTools;
import unnamed.XnNetlistReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class HostDesignTool {

    private HostDesignTool() {}

    /**
     * Writes a readable EDIF of the checkpoint's netlist, as the design tool's write_edif would.
     * @param dcpFile The checkpoint
     * @param edifFile The EDIF file to write
     * @return edifFile
     * @throws RuntimeException if the checkpoint holds neither an EDIF nor an .xn netlist
     */
    public static Path writeReadableEdif(Path dcpFile, Path edifFile) {
        try (ZipFile zip = new ZipFile(dcpFile.toFile())) {
            ZipEntry edif = null;
            ZipEntry xn = null;
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                ZipEntry entry = e.nextElement();
                if (entry.getName().endsWith(".edf")) edif = entry;
                if (entry.getName().endsWith(".xn")) xn = entry;
            }
            if (edif != null) {
                try (InputStream is = zip.getInputStream(edif)) {
                    Files.copy(is, edifFile, StandardCopyOption.REPLACE_EXISTING);
                }
            } else if (xn != null) {
                EDIFNetlist netlist;
                try (InputStream is = new BufferedInputStream(zip.getInputStream(xn))) {
                    netlist = new XnNetlistReader(new BufferedInputStream(is)).readNetlist();
                }
                try (OutputStream os = Files.newOutputStream(edifFile)) {
                    EDIFTools.writeEDIFFile(os, null, netlist, null);
                }
            } else {
                throw new RuntimeException("ERROR: the design tool found no netlist in " + dcpFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return edifFile;
    }
}
