/*
 * File helpers: the install path and where device files and their caches live under it,
 * zstd-compressed kryo streams (the device and cache file format), and count-prefixed int and
 * string arrays inside such streams.
 */
package com.ellarel.rapidwright.util;

import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.ellarel.rapidwright.device.Part;
import com.github.luben.zstd.ZstdInputStream;
import com.github.luben.zstd.ZstdOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.net.InetAddress;

/**
 * Static file and stream helpers.
 */
public class FileTools {

    /** System property naming the install path */
    public static final String RAPIDWRIGHT_PATH_PROPERTY = "rapidwright.path";

    /** Environment variable naming the install path (used when the property is not set) */
    public static final String RAPIDWRIGHT_PATH_ENV = "RAPIDWRIGHT_PATH";

    /** Folder, relative to the install path, holding the device files */
    public static final String DEVICE_FOLDER_NAME = "data" + File.separator + "devices";

    /** Suffix of a device file name */
    public static final String DEVICE_FILE_SUFFIX = "_db.dat";

    /** Suffix of a device's wire-to-node cache file name */
    public static final String DEVICE_CACHE_FILE_SUFFIX = "_cache.dat";

    /** Shared zero-length array; never written into */
    public static final int[] emptyIntArray = new int[0];

    /**
     * Gets the install path: the system property "rapidwright.path", else the environment variable
     * RAPIDWRIGHT_PATH, else the current directory.
     * @return The install path
     */
    public static String getRapidWrightPath() {
        String path = System.getProperty(RAPIDWRIGHT_PATH_PROPERTY);
        if (path == null || path.isEmpty()) {
            path = System.getenv(RAPIDWRIGHT_PATH_ENV);
        }
        if (path == null || path.isEmpty()) {
            path = System.getProperty("user.dir");
        }
        return path;
    }

    /**
     * @return The device folder relative to the install path ("data/devices")
     */
    public static String getDeviceFolderResourceName() {
        return DEVICE_FOLDER_NAME;
    }

    /**
     * Gets the folder, relative to the install path, of a part's device file:
     * "data/devices/&lt;series in lower case&gt;".
     * @param part The part
     * @return The relative folder
     */
    private static String getDeviceFolder(Part part) {
        return DEVICE_FOLDER_NAME + File.separator + part.getSeries().name().toLowerCase();
    }

    /**
     * Gets the device file of a part relative to the install path, e.g.
     * "data/devices/ultrascaleplus/xcku3p_db.dat".
     * @param part The part
     * @return The relative name of the device file
     */
    public static String getDeviceResourceName(Part part) {
        return getDeviceFolder(part) + File.separator + part.getDevice() + DEVICE_FILE_SUFFIX;
    }

    /**
     * Gets the wire-to-node cache file of a part relative to the install path, e.g.
     * "data/devices/ultrascaleplus/xcku3p_cache.dat".
     * @param part The part
     * @return The relative name of the cache file
     */
    public static String getDeviceResourceCache(Part part) {
        return getDeviceFolder(part) + File.separator + part.getDevice() + DEVICE_CACHE_FILE_SUFFIX;
    }

    /**
     * Opens a resource: the file of that name under the install path, else the classpath resource
     * of that name.
     * @param name The resource name relative to the install path
     * @return The opened stream, or null if the resource can't be found
     */
    public static InputStream getRapidWrightResourceInputStream(String name) {
        File f = new File(getRapidWrightPath(), name);
        if (f.isFile()) {
            try {
                return new BufferedInputStream(new FileInputStream(f));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return FileTools.class.getResourceAsStream("/" + name.replace(File.separatorChar, '/'));
    }

    /**
     * Checks if the first file was modified after the second. A second file that doesn't exist
     * counts as older.
     * @param first The file that may be newer
     * @param second The file to compare with
     * @return True if first is newer than second
     */
    public static boolean isFileNewer(Path first, Path second) {
        try {
            if (!Files.exists(second)) return true;
            return Files.getLastModifiedTime(first).compareTo(Files.getLastModifiedTime(second)) > 0;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Wraps a zstd-compressed stream in a kryo Input. Closing the Input closes the stream.
     * @param in The compressed stream
     * @return The kryo Input
     */
    public static Input getKryoZstdInputStream(InputStream in) {
        try {
            return new Input(new ZstdInputStream(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Opens a zstd-compressed file as a kryo Input.
     * @param fileName The file
     * @return The kryo Input
     */
    public static Input getKryoZstdInputStream(String fileName) {
        try {
            return getKryoZstdInputStream(new BufferedInputStream(new FileInputStream(fileName)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Creates a file (and any missing parent folders) written as a zstd-compressed kryo Output.
     * Closing the Output finishes the compressed data and closes the file.
     * @param fileName The file to write
     * @return The kryo Output
     */
    public static Output getKryoZstdOutputStream(String fileName) {
        try {
            File parent = new File(fileName).getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            return new Output(new ZstdOutputStream(new FileOutputStream(fileName)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads an int array stored as its length followed by the ints.
     * @param in The input
     * @return The array (the shared {@link #emptyIntArray} when empty)
     */
    public static int[] readIntArray(Input in) {
        int length = in.readInt();
        if (length == 0) return emptyIntArray;
        return in.readInts(length);
    }

    /**
     * Reads a string array stored as its length followed by the strings.
     * @param in The input
     * @return The array
     */
    public static String[] readStringArray(Input in) {
        String[] strings = new String[in.readInt()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = in.readString();
        }
        return strings;
    }

    /**
     * Writes a string array as its length followed by the strings (see
     * {@link #readStringArray(Input)}).
     * @param out The output
     * @param strings The array to write
     */
    public static void writeStringArray(Output out, String[] strings) {
        out.writeInt(strings.length);
        for (String s : strings) {
            out.writeString(s);
        }
    }

    /**
     * Reads all lines of a stream (UTF-8).
     * @param in The stream
     * @return The lines, without line terminators
     */
    public static ArrayList<String> getLinesFromInputStream(InputStream in) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }

    /**
     * Wraps an uncompressed stream in a kryo Input. Closing the Input closes the stream.
     */
    public static Input getKryoInputStreamWithoutInflater(InputStream in) {
        return new Input(in);
    }

    /**
     * Wraps a stream in an uncompressed kryo Output. Flushing the Output writes its buffer to the
     * stream; closing it closes the stream.
     */
    public static Output getKryoOutputStreamWithoutDeflater(OutputStream out) {
        return new Output(out);
    }

    /**
     * @return The stream itself if it is a BufferedInputStream, else the stream wrapped in one.
     */
    public static BufferedInputStream getAutoBufferedInputStream(InputStream in) {
        return in instanceof BufferedInputStream ? (BufferedInputStream) in : new BufferedInputStream(in);
    }

    /**
     * Replaces the extension (from the last '.' of the file name) of a path, or appends the new
     * one if the name has none, e.g. ("a/top.dcp", ".edf") gives "a/top.edf".
     * @param path The path
     * @param newExtension The new extension, including its leading '.'
     * @return The new path
     */
    public static Path replaceExtension(Path path, String newExtension) {
        String name = path.getFileName().toString();
        int dot = name.lastIndexOf('.');
        String newName = (dot > 0 ? name.substring(0, dot) : name) + newExtension;
        return path.resolveSibling(newName);
    }

    /** Number of leading bytes looked at by isFileBinary and isDataBinary */
    private static final int BINARY_CHECK_LENGTH = 8192;

    /**
     * Checks the start of a file for bytes that do not occur in text.
     * @param path The file
     * @return True if the file looks binary (e.g. encrypted or compressed)
     */
    public static boolean isFileBinary(Path path) {
        try (InputStream in = new BufferedInputStream(Files.newInputStream(path))) {
            return isDataBinary(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Checks the start of a stream for bytes that do not occur in text: NUL and the control
     * characters other than tab, line feed, vertical tab, form feed, carriage return and escape.
     * The stream must support mark/reset; it is reset to where it was.
     * @param in The stream
     * @return True if the data looks binary
     */
    public static boolean isDataBinary(InputStream in) {
        try {
            in.mark(BINARY_CHECK_LENGTH);
            byte[] buf = new byte[BINARY_CHECK_LENGTH];
            int len = in.readNBytes(buf, 0, buf.length);
            in.reset();
            for (int i = 0; i < len; i++) {
                int b = buf[i] & 0xff;
                if (b < 0x09 || (b > 0x0d && b < 0x20 && b != 0x1b) || b == 0x7f) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Deletes a file if it exists.
     * @return True if the file was deleted
     */
    public static boolean deleteFile(String fileName) {
        try {
            return Files.deleteIfExists(Paths.get(fileName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Renames (moves) a file in one atomic step, replacing any file at the new name.
     * @return True on success
     */
    public static boolean renameFile(String oldName, String newName) {
        try {
            Files.move(Paths.get(oldName), Paths.get(newName), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * @return "pid_host" for this process, e.g. for temporary file names that other processes
     * (also on other hosts sharing the folder) do not use at the same time.
     */
    public static String getUniqueProcessAndHostID() {
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            host = "localhost";
        }
        return ProcessHandle.current().pid() + "_" + host;
    }
}
