package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.Part;
import com.ellarel.rapidwright.device.PartNameTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents the intro text at the top of a Ellarel bitstream.  Typical header 
 * and contents look like this:
 * a) 8-byte: 0x0f f0 0f f0 0f f0 0f f0 
 * b) 2-byte: 0x00 01
 * c) 1-byte: key 'a'
 * d) 2-byte: data length 0x0068
 * e) 104-Bytes: design.ncd;date=2018/11/15;time=14:15:25;UserID=0XFFFFFFFF
 * f) 1 Byte: key “b” 
 * g) 2 Byte: data length 0x0013 
 * h) 19 Byte: FPGA part name “xc7vx485tffg1157”  
 * i) 1 Byte: key “c”
 * j) 2 Byte: data length 0x000b
 * k) 11 Byte: Date “2018/11/15”
 * l) 1 Byte: key “d”
 * m) 2 Byte: data length 0x0009
 * n) 9 Byte: Time “14:15:25”
 * o) 1 Byte: key “e"
 * p) 4 Byte: data length 0x00116ab0  
 * q) Binary config data—whole frames
 * 
 */
public class BitstreamHeader {

    /** List of all bytes in the header */
    private List<Byte> bytes;

    private byte[] initHeader;
    /** Name of the NCD file used to create the design (e.g. design.ncd) */
    private String designName;
    /** Any additional options used when creating the ncd file (e.g. ;UserID=0XFFFFFFFF) */
    private String options;

    /** Name of the FPGA part (e.g. xc7vx485tffg1157) */
    private String partName;
    /** Date the NCD file was generated and bitstream created (e.g. 2018/11/15) */
    private String date;
    /** Time the NCD file was generated and bitstream created (e.g. 14:15:25) */
    private String time;
    /** Length of the configuration data, the four-byte value that follows key 'e' */
    private int dataLength;

    /** Read/write position */
    private int position;


    /** Default wire order SYNCHRONIZATION word */
    public static final byte[] SYNC_WORD = {(byte)0xaa, (byte)0x99, (byte)0x55, (byte)0x66};

    /** Default INIT HEADER of bitstream*/
    public static final byte[] INIT_HEADER = {(byte)0x0f, (byte)0xf0, (byte)0x0f, (byte)0xf0, (byte)0x0f, (byte)0xf0, (byte)0x0f, (byte)0xf0};
    
    /** Default dummy word padding */
    public static final byte[] DUMMY_WORD = {(byte)0xff, (byte)0xff, (byte)0xff, (byte) 0xff};
    
    /** Default AUTO DETECT WORD 1*/
    public static final byte[] BUS_WIDTH_AUTO_DETECT1 = {0x00, 0x00, 0x00, (byte) 0xbb};
    
    /** Default AUTO DETECT WORD 2*/
    public static final byte[] BUS_WIDTH_AUTO_DETECT2 = {0x11, 0x22, 0x00, (byte) 0x44};

    
    protected BitstreamHeader(String designName, String partStr) {
        // Generate the first header section
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        this.setDate(dateFormat.format(date));
        this.setTime(timeFormat.format(date));
        this.setDesignName(designName);
        this.setOptions(";UserID=0XFFFFFFFF;Version=2024.1");

        Part part = PartNameTools.getPart(partStr);
        if(part == null) {
            throw new RuntimeException("ERROR: Couldn't find info for part " + partStr);
        }
        this.setPartName(part.getName());
        this.initHeader = BitstreamHeader.INIT_HEADER;
        this.buildBytes();
    }

    /**
     * Creates a bitstream header, by parsing pre-existing Ellarel bitstream header
     * 
     * @param headerBytes Sequence of bytes from a valid bitstream header 
     */
    private BitstreamHeader(List<Byte> headerBytes) {
        this.bytes = headerBytes;
        this.position = 0;
        // The first field has no key byte, so its length prefix is read directly; hasNull is true
        // because writeBytes stores the 8-byte init header with a length of 9.
        this.initHeader = readBytes(true);
        // Reads the two-byte field whose value is 0x0001 in the layout above; it is discarded and
        // rewritten by buildBytes as the key 'a'.
        readString(false);
        String design = readString(true);
        // Assumes the design field holds a ';'; without one, indexOf returns -1 and substring
        // throws.
        int sIdx = design.indexOf(';');
        designName = design.substring(0, sIdx);
        options = design.substring(sIdx);
        expect('b');
        partName = readString(true);
        expect('c');
        date = readString(true);
        expect('d');
        time = readString(true);
        expect('e');
        // Big-endian 32-bit value; each byte is masked after shifting so the sign extension of
        // negative bytes cannot spill into higher bits.
        dataLength = bytes.get(position) << 24 & 0xff000000 | bytes.get(position + 1) << 16 & 0x00ff0000 |
                      bytes.get(position + 2) <<  8 & 0x0000ff00 | bytes.get(position + 3) & 0x000000ff;
    }

    /**
     * Helper method to read the header section from the bitstream
     * 
     * @param in The input stream to read from
     * @return A bitstream header object
     */
    protected static BitstreamHeader readHeader(InputStream in) {
        // Number of consecutive bytes matching the start of SYNC_WORD; a mismatch restarts the
        // count, at one if the byte itself starts the sync word.
        int n;
        int i = 0;
        List<Byte> bytes = new ArrayList<>();
        try {
            while ((n = in.read()) != -1) {
                byte b = (byte) n;
                bytes.add(b);
                if (b == SYNC_WORD[i]) {
                    i++;
                } else {
                    i = (b == SYNC_WORD[0]) ? 1 : 0;
                }
                // Stops right after the sync word, so the returned list includes it and the stream
                // is left at the first packet.
                if (i == 4) {
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure stops parsing, since the header cannot be built from partial bytes.
            throw new RuntimeException("ERROR: Problem reading bitstream header", e);
        }

        return new BitstreamHeader(bytes);
    }

    /**
     * Writes the bytes to the output stream
     * 
     * @param out The output stream to write the header section to
     * @throws IOException
     */
    protected final void write(OutputStream out) throws IOException {
        // Rebuilds from the current fields, so setter changes made after construction or parsing
        // are written out.
        buildBytes();
        for (Byte b : bytes) {
            out.write(b);
        }
    }
    
    private void buildBytes() {
        bytes = new ArrayList<Byte>();
        writeBytes(initHeader, true);
        // Written without a null and with a length of 1, producing 00 01 61; the first two bytes
        // are the 0x0001 value, and 0x61 is key 'a'.
        writeBytes("a".getBytes(), false);
        writeString(getDesignName() + getOptions());
        bytes.add((byte) 'b');
        writeString(getPartName());
        bytes.add((byte) 'c');
        writeString(getDate());
        bytes.add((byte) 'd');
        writeString(getTime());
        bytes.add((byte) 'e');
        // The four bytes after key 'e' are raw and big-endian with no length prefix, mirroring the
        // parse in the list constructor.
        bytes.add((byte) (dataLength >>> 24));
        bytes.add((byte) (dataLength >>> 16));
        bytes.add((byte) (dataLength >>> 8));
        bytes.add((byte) (dataLength));
        
        // The padding before the bus width words differs by series: 8 dummy words (32 bytes) for
        // Series 7, 16 words (64 bytes) otherwise.
        int numDummyWords = isSeries7() ? 8 : 16;
        for(int i = 0; i < numDummyWords; i++) {
            for(byte b:DUMMY_WORD) {
                bytes.add(b);
            }
        }
        
        for(byte b: BUS_WIDTH_AUTO_DETECT1) {
            bytes.add(b);
        }
        for(byte b: BUS_WIDTH_AUTO_DETECT2) {
            bytes.add(b);
        }
        
        for(byte b: DUMMY_WORD) {
            bytes.add(b);
        }
        for(byte b: DUMMY_WORD) {
            bytes.add(b);
        }
        
        for(byte b: SYNC_WORD) {
            bytes.add(b);
        }
    }
    
    public boolean isSeries7() {
        // Throws NullPointerException if the stored part name is not recognised by PartNameTools.
        return PartNameTools.getPart(getPartName()).isSeries7();
    }

    public String getDesignName() {
        return designName;
    }

    public String getOptions() {
        return options;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Ensure that a character appears at the next point in the bitstream,
     * otherwise throw an exception
     * @param c
     * @return
     */
    private String expect(char c) {
        if (bytes.get(position) != c) {
            throw new RuntimeException("ERROR: Problem parsing bitstream header");
        }
        position++;
        return Character.toString(c);
    }

    /**
     * Extract the following string in the bitstream
     * @param hasNull Whether the string contains a null terminator
     * @return
     */
    private String readString(boolean hasNull) {
        byte[] bytes = readBytes(hasNull);
        int size = bytes.length;
        // The trailing zero is only dropped if present; an empty array makes bytes[size-1] throw.
        return new String(bytes, 0, size - ((bytes[size-1] == 0 ) ? 1 : 0));
    }

    /**
     * Extracts the next set of bytes from the bitstream that correspond to the
     * expected chunk of bytes with their data length described in the header.
     * @param hasNull Whether or not to subtract the last byte as a null terminator
     * @return The extracted bytes without the length descriptor section.
     */
    private byte[] readBytes(boolean hasNull) {
        // Two-byte big-endian length; with hasNull, the terminator is counted in the length but is
        // skipped rather than returned.
        int size = ((bytes.get(position++) & 0xff) << 8) | (bytes.get(position++) & 0xff);
        if (hasNull) size--;
        byte[] field = new byte[size];
        int curPos = 0;
        for (int i = position, end = (position + size); i < end; i++) {
            field[curPos++] = bytes.get(i);
        }
        position += size;
        if (hasNull) position++;
        return field;
    }

    /**
     * Helper method to write out strings to the bitstream
     * @param str
     */
    private void writeString(String str) {
        writeBytes(str.getBytes(), true);
    }

    /**
     * Helper method for writing data to the bitstream.
     * @param bytes Data to write
     * @param hasNull Whether to add a trailing null terminator character
     */
    private void writeBytes(byte[] bytes, boolean hasNull) {
        int s = bytes.length;
        if (hasNull) s++;
        // Length is big-endian in 16 bits; values above 65535 wrap silently.
        this.bytes.add((byte) (s >> 8));
        this.bytes.add((byte) (s));
        for (byte b : bytes)
            this.bytes.add(b);
        if (hasNull) this.bytes.add((byte) 0);
    }
}
