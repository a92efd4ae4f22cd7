package com.ellarel.rapidwright;

import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.PartNameTools;
import com.ellarel.rapidwright.stubs.StandInDevice;
import com.ellarel.rapidwright.util.FileTools;

import java.io.File;

/**
 * Gives tests the stand-in device: generates the device files once per JVM under
 * target/rapidwright (dropping any old wire-to-node cache), points FileTools' install path
 * ("rapidwright.path") at it and loads the part.
 */
public final class TestDevice {

    /** The stand-in part, an UltraScale+ device */
    public static final String PART = "xcku3p-ffva676-1-e";

    private static String root;

    private TestDevice() {
    }

    /**
     * Generates the stand-in device files (once per JVM) and sets the install path to them.
     * @return The install root holding the device files
     */
    public static synchronized String root() {
        if (root == null) {
            String dir = new File("target" + File.separator + "rapidwright").getAbsolutePath();
            for (String part : StandInDevice.PARTS) {
                StandInDevice.write(part, dir);
                // A wire-to-node cache left by an earlier run is rebuilt from the new file
                new File(dir, FileTools.getDeviceResourceCache(PartNameTools.getPart(part))).delete();
            }
            System.setProperty(FileTools.RAPIDWRIGHT_PATH_PROPERTY, dir);
            root = dir;
        }
        return root;
    }

    /**
     * Loads the stand-in device of {@link #PART}.
     * @return The device
     */
    public static Device load() {
        root();
        return Device.getDevice(PART);
    }
}
