/*
 * Builds two fixed lookup tables, once in a static initializer, that map device names to the
 * 32-bit ID codes used when generating bitstreams. One table gives a single code per device. The
 * other, for some multi-SLR devices, gives one code per SLR in configuration order. The Device
 * overloads look a name up directly, while the String overload first resolves a part name to its
 * device name through PartNameTools. Nothing outside this class can add entries, because the only
 * writer, putSlrIdCodes, is private and is called only from the static block. createIDCode is
 * separate from the tables and builds a code from a 28-bit device code and a revision.
 */
package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Part;
import com.ellarel.rapidwright.device.PartNameTools;

import java.util.HashMap;

/**
 * Container for mapping device or part names to their corresponding ID Code for generating
 * bitstreams.
 */
public class IDCode {

    /**
     * Keyed by exact device name; a missing key yields null rather than an exception. Values
     * repeat across keys and even across families (e.g. 0x04A52093 belongs to both xczu15eg and
     * xcku13p), so a code cannot be mapped back to a single name.
     */
    private static HashMap<String, Integer> idCodes;
    /**
     * Arrays of length 2 to 4 indexed by SLR configuration position. In every entry filled below,
     * element 0 equals the idCodes value for the same name, so getIDCode(dev) and getIDCode(dev,
     * 0) agree. Devices without multiple SLR codes, such as xcku040, have no key here at all.
     */
    private static HashMap<String, int[]> slrIdCodes;

    /**
     * The varargs array is stored as given, with the argument order defining the SLR configuration
     * order. A second call with the same name would replace the earlier array.
     */
    private static void putSlrIdCodes(String deviceName, int... ids) {
        slrIdCodes.put(deviceName, ids);
    }

    static {
        // Both maps must exist before any put below runs; the static block executes once, when the
        // class is initialized, so the tables are complete before any getter can be reached.
        idCodes = new HashMap<>();
        slrIdCodes = new HashMap<>();

        // Artix-7 devices
        idCodes.put("xc7a100t",      0x03631093);
        // Speed, temperature and low-power suffixed names are separate keys that repeat the base
        // device's code; xc7a25tl and xa7a25t both hold the same value as xc7a25t.
        idCodes.put("xc7a25tl",      0x037C2093);
        idCodes.put("xa7a50t",       0x0362C093);
        idCodes.put("xa7a75t",       0x03632093);
        idCodes.put("xa7a25t",       0x037C2093);
        idCodes.put("xa7a100t",      0x03631093);
        idCodes.put("xa7a35t",       0x0362D093);
        idCodes.put("xa7a15t",       0x0362E093);
        idCodes.put("xc7a75tl",      0x03632093);
        idCodes.put("xa7a12t",       0x037C3093);
        idCodes.put("xc7a15tl",      0x0362E093);
        idCodes.put("xc7a50tl",      0x0362C093);
        idCodes.put("xc7a12t",       0x037C3093);
        idCodes.put("xc7a50t",       0x0362C093);
        idCodes.put("xc7a100tl",     0x03631093);
        idCodes.put("xc7a12ti",      0x037C3093);
        idCodes.put("xc7a200ti",     0x03636093);
        idCodes.put("xc7a100ti",     0x03631093);
        idCodes.put("xc7a12tl",      0x037C3093);
        idCodes.put("xc7a50ti",      0x0362C093);
        idCodes.put("xc7a15t",       0x0362E093);
        idCodes.put("xc7a15ti",      0x0362E093);
        idCodes.put("xq7a200t",      0x03636093);
        idCodes.put("xc7a25t",       0x037C2093);
        idCodes.put("xc7a75ti",      0x03632093);
        idCodes.put("xc7a200tl",     0x03636093);
        idCodes.put("xc7a75t",       0x03632093);
        idCodes.put("xc7a200t",      0x03636093);
        idCodes.put("xq7a100t",      0x03631093);
        idCodes.put("xq7a50t",       0x0362C093);
        idCodes.put("xc7a25ti",      0x037C2093);
        idCodes.put("xc7a35tl",      0x0362D093);
        idCodes.put("xc7a35t",       0x0362D093);
        idCodes.put("xc7a35ti",      0x0362D093);

        // Spartan-7 devices
        idCodes.put("xc7s6",         0x03622093);
        idCodes.put("xa7s75",        0x037C8093);
        idCodes.put("xc7s50",        0x0362F093);
        idCodes.put("xc7s15",        0x03620093);
        idCodes.put("xc7s25",        0x037C4093);

        idCodes.put("xa7s15",        0x03620093);
        idCodes.put("xa7s25",        0x037C4093);
        idCodes.put("xa7s6",         0x03622093);
        idCodes.put("xa7s100",       0x037C7093);
        idCodes.put("xa7s50",        0x0362F093);
        idCodes.put("xc7s100",       0x037C7093);
        idCodes.put("xc7s75",        0x037C8093);

        // Kintex-7
        idCodes.put("xc7k160tl",     0x0364C093);
        idCodes.put("xa7k160t",      0x0364C093);
        idCodes.put("xc7k160ti",     0x0364C093);
        idCodes.put("xc7k355ti",     0x03747093);
        idCodes.put("xc7k70t",       0x03647093);
        idCodes.put("xc7k160t",      0x0364C093);
        idCodes.put("xc7k410ti",     0x03656093);
        idCodes.put("xc7k325tl",     0x03651093);
        idCodes.put("xc7k480ti",     0x03751093);
        idCodes.put("xq7k410tl",     0x03656093);
        idCodes.put("xc7k410t",      0x03656093);
        idCodes.put("xq7k325tl",     0x03651093);
        idCodes.put("xq7k325t",      0x03651093);
        idCodes.put("xq7k410t",      0x03656093);
        idCodes.put("xc7k70tl",      0x03647093);
        idCodes.put("xc7k325t",      0x03651093);
        idCodes.put("xc7k325ti",     0x03651093);
        idCodes.put("xc7k355t",      0x03747093);
        idCodes.put("xc7k420t",      0x03752093);
        idCodes.put("xc7k420tl",     0x03752093);
        idCodes.put("xc7k480tl",     0x03751093);
        idCodes.put("xc7k355tl",     0x03747093);
        idCodes.put("xc7k480t",      0x03751093);
        idCodes.put("xc7k420ti",     0x03752093);
        idCodes.put("xc7k410tl",     0x03656093);

        //Zynq
        idCodes.put("xc7z035i",      0x03732093);
        idCodes.put("xc7z010i",      0x03722093);
        idCodes.put("xa7z010",       0x03722093);
        idCodes.put("xc7z030",       0x0372C093);
        idCodes.put("xa7z020",       0x03727093);
        idCodes.put("xa7z030",       0x0372C093);
        idCodes.put("xc7z045i",      0x03731093);
        idCodes.put("xc7z100",       0x03736093);
        idCodes.put("xc7z045",       0x03731093);
        idCodes.put("xq7z045",       0x03731093);
        idCodes.put("xq7z020",       0x03727093);
        idCodes.put("xq7z030",       0x0372C093);
        idCodes.put("xc7z010",       0x03722093);
        idCodes.put("xc7z007s",      0x03723093);
        idCodes.put("xc7z014s",      0x03728093);
        idCodes.put("xc7z012s",      0x0373C093);
        idCodes.put("xc7z015",       0x0373B093);
        idCodes.put("xc7z020i",      0x03727093);
        idCodes.put("xc7z020",       0x03727093);
        idCodes.put("xc7z030i",      0x0372C093);
        idCodes.put("xc7z015i",      0x0373B093);
        idCodes.put("xc7z100i",      0x03736093);
        idCodes.put("xc7z035",       0x03732093);
        idCodes.put("xq7z100",       0x03736093);

        // Zynq UltraScale+
        idCodes.put("xazu4ev",      0x04A47093);

        // The Zynq UltraScale+ cg, eg and ev variants of one size share a code, e.g. xczu5cg,
        // xczu5ev and xczu5eg all map to 0x04A46093.
        idCodes.put("xczu15eg",     0x04A52093);

        idCodes.put("xazu2eg",      0x04A43093);
        idCodes.put("xazu3eg",      0x04A42093);

        idCodes.put("xazu7ev",      0x04A5A093);

        idCodes.put("xazu11eg",     0x04A4E093);

        idCodes.put("xazu7eg",      0x04A5A093);

        idCodes.put("xczu4eg",      0x04A47093);
        idCodes.put("xczu3cg",      0x04A42093);
        idCodes.put("xqzu15eg",     0x04A52093);

        idCodes.put("xczu3eg",      0x04A42093);
        idCodes.put("xczu4ev",      0x04A47093);
        idCodes.put("xczu4cg",      0x04A47093);

        idCodes.put("xczu5cg",      0x04A46093);
        idCodes.put("xczu5ev",      0x04A46093);
        idCodes.put("xczu5eg",      0x04A46093);

        idCodes.put("xqzu3eg",      0x04A42093);
        idCodes.put("xqzu11eg",     0x04A4E093);
        idCodes.put("xczu11eg",     0x04A4E093);

        idCodes.put("xczu6cg",      0x0484B093);

        idCodes.put("xczu7eg",      0x04A5A093);
        idCodes.put("xczu7ev",      0x04A5A093);

        idCodes.put("xqzu9eg",      0x0484A093);

        idCodes.put("xczu19eg",     0x04A56093);
        idCodes.put("xazu5ev",      0x04A46093);

        idCodes.put("xczu9cg",      0x0484A093);

        idCodes.put("xczu6eg",      0x0484B093);
        idCodes.put("xczu7cg",      0x04A5A093);
        idCodes.put("xczu9eg",      0x0484A093);

        idCodes.put("xczu2eg",      0x04A43093);
        idCodes.put("xczu2cg",      0x04A43093);

        idCodes.put("xczu17eg",     0x04A57093);

        idCodes.put("xqzu5ev",      0x04A46093);

        idCodes.put("xqzu19eg",     0x04A56093);
        idCodes.put("xqzu7ev",      0x04A5A093);

        // Virtex-7
        idCodes.put("xc7v2000t",   0x036B3093);
        // Each multi-SLR device is entered in both maps; here the four-element array allows SLR
        // indices 0 through 3, and index 3 is the last valid one.
        putSlrIdCodes("xc7v2000t", 0x036B3093, 0x036A2093, 0x036A4093, 0x036A6093);

        idCodes.put("xq7vx485t",   0x03687093);

        idCodes.put("xc7vx330t",   0x03667093);

        idCodes.put("xq7v585t",    0x03671093);

        idCodes.put("xq7vx330t",   0x03667093);

        idCodes.put("xq7vx690t",   0x03691093);

        idCodes.put("xc7vx485t",   0x03687093);

        idCodes.put("xc7vx415t",   0x03682093);

        idCodes.put("xc7v585t",    0x03671093);
        idCodes.put("xc7vx550t",   0x03692093);
        idCodes.put("xc7vx690t",   0x03691093);

        idCodes.put("xc7vx980t",   0x03696093);

        idCodes.put("xc7vx1140t",  0x036D5093);
        putSlrIdCodes("xc7vx1140t", 0x036D5093, 0x036C2093, 0x036C4093, 0x036C6093);

        idCodes.put("xq7vx980t",   0x03696093);

        // Kintex UltraScale
        idCodes.put("xqrku060",   0x03919093);

        idCodes.put("xcku025",    0x03824093);

        idCodes.put("xcku040",    0x03822093);

        idCodes.put("xcku035",    0x03823093);

        idCodes.put("xcku060",    0x03919093);

        idCodes.put("xcku095",    0x03844093);

        idCodes.put("xcku085",    0x0380F093);
        // Two codes, so only indices 0 and 1 are valid for this device's SLR lookup.
        putSlrIdCodes("xcku085",  0x0380F093, 0x03802093);

        idCodes.put("xcku115",    0x0390D093);
        putSlrIdCodes("xcku115",  0x0390D093, 0x03902093);

        idCodes.put("xqku040",   0x03822093);

        idCodes.put("xqku095",   0x03844093);

        idCodes.put("xqku060",   0x03919093);

        idCodes.put("xqku115",   0x0390D093);
        putSlrIdCodes("xqku115", 0x0390D093, 0x03902093);

        // UltraScale+
        idCodes.put("xcku5p",    0x04A62093);

        // This value equals the one stored for xczu9eg and xczu9cg, another case where a code is
        // shared across families.
        idCodes.put("xcku9p",    0x0484A093);

        idCodes.put("xcku3p",    0x04A63093);

        idCodes.put("xcku13p",   0x04A52093);

        idCodes.put("xcku11p",   0x04A4E093);

        idCodes.put("xcku15p",   0x04A56093);

        idCodes.put("xqku5p",   0x04A62093);

        idCodes.put("xqku15p",  0x04A56093);

        idCodes.put("xcu250",    0x04B57093);
        // The trailing SLR codes 0x04B42093, 0x04B44093 and 0x04B46093 recur in several devices'
        // arrays below; only element 0 differs between those devices.
        putSlrIdCodes("xcu250",  0x04B57093, 0x04B42093, 0x04B44093, 0x04B46093);

        idCodes.put("xcvu13p",    0x04B51093);
        putSlrIdCodes("xcvu13p",  0x04B51093, 0x04B42093, 0x04B44093, 0x04B46093);

        idCodes.put("xcu200",    0x04B37093);
        putSlrIdCodes("xcu200",  0x04B37093, 0x04B22093, 0x04B24093);

        idCodes.put("xcvu11p",    0x04B49093);
        putSlrIdCodes("xcvu11p",  0x04B49093, 0x04B42093, 0x04B44093);

        idCodes.put("xcvu3p",    0x04B39093);

        idCodes.put("xcvu9p",    0x04B31093);
        putSlrIdCodes("xcvu9p",  0x04B31093, 0x04B22093, 0x04B24093);

        idCodes.put("xcvu5p",    0x04B2B093);
        putSlrIdCodes("xcvu5p",    0x04B2B093, 0x04B22093);

        idCodes.put("xqvu11p",    0x04B49093);
        putSlrIdCodes("xqvu11p",  0x04B49093, 0x04B42093, 0x04B44093);

        idCodes.put("xqvu3p",    0x04B39093);

        idCodes.put("xcvu7p",    0x04B29093);
        putSlrIdCodes("xcvu7p",    0x04B29093, 0x04B22093);

        idCodes.put("xqvu7p",    0x04B29093);
        putSlrIdCodes("xqvu7p",    0x04B29093, 0x04B22093);

        idCodes.put("xcu280",    0x04B7D093);
        putSlrIdCodes("xcu280",  0x04B7D093, 0x04B42093, 0x04B44093);

        idCodes.put("xcu50",     0x04B77093);
        putSlrIdCodes("xcu50",   0x04B77093, 0x04B42093);

        idCodes.put("xcvu33p",    0x04B69093);

        idCodes.put("xcvu37p",    0x04B79093);
        putSlrIdCodes("xcvu37p",  0x04B79093, 0x04B42093, 0x04B44093);

        idCodes.put("xcvu31p",    0x04B6B093);

        idCodes.put("xcvu35p",    0x04B71093);
        putSlrIdCodes("xcvu35p",  0x04B71093, 0x04B42093);

        // Engineering-sample names are their own keys with the same codes as the plain names, so a
        // lookup by either name returns the same result.
        idCodes.put("xcu280-es1",   0x04B7D093);
        putSlrIdCodes("xcu280-es1",0x04B7D093, 0x04B42093, 0x04B44093);

        idCodes.put("xcvu33p-es1",  0x04B69093);

        idCodes.put("xcvu37p-es1",  0x04B79093);
        putSlrIdCodes("xcvu37p-es1",0x04B79093, 0x04B42093, 0x04B44093);

        idCodes.put("xcvu31p-es1",   0x04B6B093);

        idCodes.put("xcvu35p-es1",   0x04B71093);
        putSlrIdCodes("xcvu35p-es1", 0x04B71093, 0x04B42093);

        //========================
        // Virtex UltraScale
        //========================

        idCodes.put("xcvu190",               0x03931093);
        putSlrIdCodes("xcvu190", 0x03931093, 0x03922093, 0x03924093);

        idCodes.put("xcvu095",               0x03842093);

        idCodes.put("xcvu065",               0x03939093);

        idCodes.put("xcvu125",               0x0392D093);
        putSlrIdCodes("xcvu125", 0x0392D093, 0x03922093);

        idCodes.put("xcvu080",               0x03843093);

        idCodes.put("xcvu160",               0x03933093);
        putSlrIdCodes("xcvu160", 0x03933093, 0x03922093, 0x03924093);

        idCodes.put("xcvu440",               0x0396D093);
        putSlrIdCodes("xcvu440", 0x0396D093, 0x03962093, 0x03964093);

        //========================
        // Zynq UltraScale RFSoC Devices
        //========================

        idCodes.put("xczu25dr",                0x04A87093);
        idCodes.put("xczu27dr",                0x04A86093);
        idCodes.put("xczu28dr",                0x04A82093);
        idCodes.put("xczu21dr",                0x04A83093);
        idCodes.put("xczu29dr",                0x04A84093);
        idCodes.put("xczu39dr",                0x04A88093);
        idCodes.put("xqzu28dr",                0x04A82093);
        idCodes.put("xqzu29dr",                0x04A84093);
        idCodes.put("xqzu21dr",                0x04A83093);

        //========================
        // Virtex UltraScale+ HBM Devices
        //========================

        idCodes.put("xcvu27p-es1",                0x04B43093);
        // Element 0 here is a code also found in no other array, while the remaining three are
        // shared with xcvu29p-es1.
        putSlrIdCodes("xcvu27p-es1", 0x04B43093, 0x04B82093, 0x04B84093, 0x04B86093);

        idCodes.put("xcvu29p-es1",                0x04B41093);
        putSlrIdCodes("xcvu29p-es1", 0x04B41093, 0x04B82093, 0x04B84093, 0x04B86093);

        idCodes.put("xck26",       0x04A49093);

        idCodes.put("xcvu19p",       0x04BA1093);
        putSlrIdCodes("xcvu19p", 0x04BA1093, 0x04BA2093, 0x04BA4093, 0x04BA6093);
    }

    /**
     * Creates an ID code as a 32-bit value from the device code.
     * @param devIDCode A 28-bit device specific code.
     * @param revision A 4-bit revision number
     * @return An integer that is the full 32-bit ID code identifying the device and revision.
     */
    public static int createIDCode(int devIDCode, int revision){
        // The revision fills bits 31..28 and the device code is cut to bits 27..0. Example:
        // createIDCode(0x03631093, 1) gives 0x10000000 | 0x03631093 = 0x13631093. Every table
        // value has a zero top nibble, so each stored code matches revision 0 in this layout. A
        // revision of 16 or more loses its upper bits in the shift; for instance 16 << 28
        // overflows to 0.
        return (revision << 28) | (devIDCode & 0x0fffffff);
    }

    /**
     * Gets the ID code corresponding to a specified device if the ID code is
     * pre-determined, or null otherwise.
     * @param dev The device to query.
     * @return The ID code to use bitstreams.
     */
    public static Integer getIDCode(Device dev) {
        // Looks up by the exact string from dev.getName(). The result is null for any device not
        // in the table, so a caller that unboxes it to int without checking will get a
        // NullPointerException.
        return idCodes.get(dev.getName());
    }

    /**
     * Gets the ID code of one SLR of a specified multi-SLR device.
     * @param dev The device to query.
     * @param slrConfigIndex The index of the SLR in configuration order.
     * @return The ID code to use bitstreams.
     */
    public static Integer getIDCode(Device dev, int slrConfigIndex) {
        // Indexes the stored array directly with no checks. A device with no SLR entry makes the
        // map return null and the indexing throw NullPointerException, and an index at or beyond
        // the array length throws ArrayIndexOutOfBoundsException.
        return slrIdCodes.get(dev.getName())[slrConfigIndex];
    }

    /**
     * Gets the ID code corresponding to a specified part name.
     * @param partName The part name to be used.
     * @return The ID code that matches the part corresponding to the part name
     * or null if the part does not have a pre-determined ID code.
     */
    public static Integer getIDCode(String partName) {
        // Resolving the part is needed because a part name is not itself a key in idCodes; only
        // the device name the Part reports is used for the lookup.
        Part p = PartNameTools.getPart(partName);
        // A part name that PartNameTools cannot resolve returns null here, the same result as a
        // resolved device that has no entry in the table.
        if(p == null){
            return null;
        }
        String deviceName = p.getDevice();
        // Only the single-code table is consulted, so for a multi-SLR device this returns the code
        // at SLR index 0.
        return idCodes.get(deviceName);
    }
}
