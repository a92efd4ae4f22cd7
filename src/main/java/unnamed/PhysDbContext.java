/*
 * Frames protobuf messages as a base-128 varint length followed by the message bytes. It reads
 * them back by parsing the length, then parsing that many bytes from a per-instance
 * 10,000,000-byte buffer. Writing is static and keeps no state, while reading reuses the instance
 * buffer, so one context serves a sequence of reads and should not be shared by concurrent
 * readers. Small helpers wrap single 32- and 64-bit values in Unsigned32 and Unsigned64 messages
 * with the same framing.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import unnamed.ProtoUtilIO.Unsigned32;
import unnamed.ProtoUtilIO.Unsigned64;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PhysDbContext {
 
    
    /**
     * Bounds the largest message readMessage accepts; longer lengths are rejected rather than
     * growing the buffer.
     */
    private byte[] buffer = new byte[10000000];
    protected static int readVarint32(BufferedInputStream inStream) {
        try {
            byte b = 0;
            // A zero byte at any position ends the read with 0, which readMessage then rejects as
            // a bad length.
            if ((b = (byte) inStream.read()) == 0)
                return 0;

            // Each byte contributes its low seven bits, least significant group first, and a clear
            // top bit ends the number. Bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 300.
            int tmp = b & 0x7f;
            if ((b & (byte) 0x80) == 0)
                return tmp;

            if ((b = (byte) inStream.read()) == 0)
                return 0;

            tmp |= (b & 0x7f) << 7;
            if ((b & (byte) 0x80) == 0)
                return tmp;

            if ((b = (byte) inStream.read()) == 0)
                return 0;

            tmp |= (b & 0x7f) << 14;
            if ((b & (byte) 0x80) == 0)
                return tmp;

            if ((b = (byte) inStream.read()) == 0)
                return 0;

            tmp |= (b & 0x7f) << 21;
            if ((b & (byte) 0x80) == 0)
                return tmp;

            if ((b = (byte) inStream.read()) == 0)
                return 0;

            // The fifth byte supplies the bits from 28 up. If it still has its continuation bit
            // set, the checks fall through to the final return of 0.
            tmp |= b << 28;
            if ((b & (byte) 0x80) == 0)
                return tmp;
        } catch (IOException ex) {
            throw new RuntimeException("ERROR: while reading varint32");
        }
        return 0;
    }

    /**
     * Reads a count that stands in the stream as a bare varint, with no message around it.
     */
    public static int readCount(BufferedInputStream inStream) {
        return readVarint32(inStream);
    }

    private static boolean writeVarint32(OutputStream oStream, int var) {
        try {

            // Emits seven bits at a time with the top bit set while higher bits remain; the
            // unsigned shift lets negative values finish after five bytes. For 300 this writes
            // 0xAC then 0x02.
            while ((var & ~0x7F) != 0) {
                oStream.write((byte) ((var & 0x7F) | 0x80));
                var >>>= 7;
            }
            oStream.write((byte) var);
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public final <T extends Message> T readMessage(BufferedInputStream inStream, T messageType) {
        int len;
        // Zero or oversized lengths throw before any bytes are read into the buffer.
        if ((len = readVarint32(inStream)) > buffer.length || len == 0)
            throw new RuntimeException("ERROR: Bad length: " + len);

        try {
            // The buffer is overwritten on every call and parsed in place from offset 0 to len.
            if (inStream.readNBytes(buffer, 0, len) < len)
                throw new RuntimeException("ERROR: Unexpected end of stream reading pb message");
            messageType = (T) (messageType.getParserForType().parseFrom(buffer, 0, len));
        } catch (InvalidProtocolBufferException ex) {
            throw new RuntimeException("ERROR: Parsing pb message", ex);
        } catch (IOException ex) {
            throw new RuntimeException("ERROR: Reading pb message", ex);
        }
        // On a parse or read failure a RuntimeException is thrown, so callers never receive the
        // default instance in place of a failed message.
        return messageType;
    }

    public static boolean writeMessage(OutputStream oStream, Message messageType) {
        int len = messageType.getSerializedSize();
        // A failed length or body write throws.
        if (!writeVarint32(oStream, len)) {
            throw new RuntimeException("ERROR: Writing pb message");
        }
        try {
            messageType.writeTo(oStream);
        } catch (IOException ex) {
            throw new RuntimeException("ERROR: Writing pb message", ex);
        }

        return true;
    }
    
    public final int readUint32(BufferedInputStream inStream){
        Unsigned32 ui32value = readMessage(inStream, Unsigned32.getDefaultInstance());
        return ui32value.getValue();
    }
    
    public static void writeUint32(OutputStream outStream, int msgVal){
        Unsigned32.Unsigned32Builder uvBuilder = Unsigned32.newBuilder();
        uvBuilder.setValue(msgVal);
        Unsigned32 uv = uvBuilder.build();
        // Frames the value exactly as writeMessage would, length first, so readUint32 can read it
        // back.
        int len = uv.getSerializedSize();
        try {
            if (!writeVarint32(outStream, len)) {
                throw new RuntimeException("ERROR: Problem writing uint32 " + msgVal);
            }
            uv.writeTo(outStream);
        }catch(IOException ex){
            throw new RuntimeException("ERROR: Problem writing uint32 " + msgVal, ex);
        }
    }
    
    public final long readUint64(BufferedInputStream is){
        Unsigned64 uint64Value = readMessage(is, Unsigned64.getDefaultInstance());
        return uint64Value.getValue();
    }

    public static void writeUint64(OutputStream os, long msgVal){
        Unsigned64.Unsigned64Builder uvBuilder = Unsigned64.newBuilder();
        uvBuilder.setValue(msgVal);
        Unsigned64 uvMessage = uvBuilder.build();
        // Uses the same length-first framing as writeUint32, here for an Unsigned64 read back by
        // readUint64.
        int len = uvMessage.getSerializedSize();
        try {
            if (!writeVarint32(os, len)) {
                throw new RuntimeException("ERROR: Problem writing uint32 " + msgVal);
            }
            uvBuilder.build().writeTo(os);
        }catch(IOException ex){
            throw new RuntimeException("ERROR: Problem writing uint64 " + msgVal, ex);
        }
    }
}
