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
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
    public static List<String> getLinesFromInputStream(InputStream in) {
        List<String> lines = new ArrayList<>();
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
}
