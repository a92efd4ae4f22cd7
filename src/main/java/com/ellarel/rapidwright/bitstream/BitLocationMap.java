/*
 * Builds per-series tables, once at class load, that map a cell property (site type, site index,
 * BEL, Unisim, property name) to an array of configuration bit locations, where element i holds
 * the location of bit i of the property value. The static block fills three maps, one for each of
 * 7 Series, UltraScale and UltraScale+, covering flip-flop INIT, LUT INIT and block RAM
 * INIT_xx/INITP_xx. configureCells looks up each cell property through one reused key and writes
 * each bit through the cell's Block. It gathers the frames whose updateBit calls returned true,
 * then recomputes ECC for those outside BRAM content against a reference configuration.
 */
package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.Unisim;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.TileTypeEnum;
import com.ellarel.rapidwright.edif.EDIFPropertyValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The purpose of this class is to store the configuration bit locations of
 * basic (Unisim) design primitive properties. The locations of properties are
 * based upon the site type, the site index, the bel within the site, the
 * primitive name and the property name.
 */
public final class BitLocationMap {
    /**
     * One map per series, filled only in the static block and read by getBitMap and
     * configureCells. A single value array is stored under many keys, so changing one array
     * changes every key that shares it.
     */
    private static Map<Series, Map<ConfigBitKey, BitLocation[]>> bitMaps;

    /**
     * One mutable key reused for every lookup in configureCells. assign and setPropertyName
     * overwrite its fields before each map.get, and it is never stored in a map. Because it is
     * static, every call to configureCells writes to this same object.
     */
    private static ConfigBitKey lookupKey = new ConfigBitKey(null, 0, null, null, null);

    static {
        bitMaps = new HashMap<>();
        Map<ConfigBitKey, BitLocation[]> map7Series = new HashMap<>();
        Map<ConfigBitKey, BitLocation[]> mapUltrascale = new HashMap<>();
        Map<ConfigBitKey, BitLocation[]> mapUltrascalePlus = new HashMap<>();
        bitMaps.put(Series.Series7, map7Series);
        bitMaps.put(Series.UltraScale, mapUltrascale);
        bitMaps.put(Series.UltraScalePlus, mapUltrascalePlus);

        // The LUT tables below use only slices[1], SLICEM, while the flip-flop tables register
        // both slice types.
        SiteTypeEnum[] slices = new SiteTypeEnum[] { SiteTypeEnum.SLICEL, SiteTypeEnum.SLICEM, };

        // Register Initial Values (INIT) (7 Series)
        {
            Unisim[] registerPrimitives = new Unisim[] { Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                    Unisim.LDCE, Unisim.LDPE, };
            String[] regNames = new String[] {
                "AFF", "A5FF", "B5FF", "BFF",
                "CFF", "C5FF", "D5FF", "DFF",
            };
            int[] regTOffset = new int[] { 3, 6, 22, 28, 33, 41, 51, 58, };
            int[] regBOffset = new int[] { 4, 5, 23, 29, 34, 42, 52, 59, };
    
            // The site index is bot, 0 or 1, which picks between the two offset tables, and each
            // key maps to a single location in frame 31. Example: bot 1 with entry 3, BFF, gives
            // offset 29, so every BFF key at index 1 maps to frame 31, bit 29.
            for (int bot = 0; bot < 2; bot++) {
                int[] offsets = (bot == 0) ? regTOffset : regBOffset;
                for (int entry = 0; entry < regNames.length; entry++) {
                    String bel = regNames[entry];
                    int offset = offsets[entry];
                    // One array object is shared by all twelve keys (two slice types times six
                    // primitives) for this BEL and index.
                    BitLocation[] bits = new BitLocation[] { new BitLocation(31, offset, true) };
                    for (SiteTypeEnum slice : slices) {
                        for (Unisim register : registerPrimitives) {
                            ConfigBitKey key = new ConfigBitKey(slice, bot, bel, register, "INIT");
                            map7Series.put(key, bits);
                        }
                    }
                }
            }
        }
    
        // Register Initial Values (INIT) (UltraScale)
        {
            Unisim[] ffPrimitives = new Unisim[] { Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                    Unisim.LDCE, Unisim.LDPE, };
    
            String[] ffNames = new String[] {
                "AFF", "BFF", "CFF", "DFF", "AFF2", "BFF2", "CFF2", "DFF2", "EFF", "FFF", "GFF", "HFF", "EFF2", "FFF2",
                "GFF2", "HFF2",
            };
            int[] ffOffset = new int[] { 0, 4, 8, 12, 16, 20, 24, 28, 32, 36, 40, 44, 48, 52, 56, 60 };
    
            // UltraScale and UltraScale+ use only site index 0 and one location per BEL, in frame
            // 4 here and frame 12 below. Offsets step by 4 here, so EFF, entry 8, maps to frame 4,
            // bit 32.
            for (int entry = 0; entry < ffNames.length; entry++) {
                String bel = ffNames[entry];
                int offset = ffOffset[entry];
                BitLocation[] bits = new BitLocation[] { new BitLocation(4, offset, true) };
                for (SiteTypeEnum slice : slices) {
                    for (Unisim ff : ffPrimitives) {
                        ConfigBitKey key = new ConfigBitKey(slice, 0, bel, ff, "INIT");
                        mapUltrascale.put(key, bits);
                    }
                }
            }
        }

        // Register Initial Values (INIT) (UltraScale+)
        {
            Unisim[] ffPrimitives = new Unisim[] { Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                    Unisim.LDCE, Unisim.LDPE, };

            String[] ffNames = new String[] {
                "AFF", "BFF", "CFF", "DFF", "AFF2", "BFF2", "CFF2", "DFF2", "EFF", "FFF", "GFF", "HFF", "EFF2", "FFF2",
                "GFF2", "HFF2",
            };
            int[] ffOffset = new int[] { 2, 4, 8, 10, 14, 16, 20, 22, 26, 28, 32, 34, 38, 40, 44, 46 };

            for (int entry = 0; entry < ffNames.length; entry++) {
                String bel = ffNames[entry];
                int offset = ffOffset[entry];
                BitLocation[] bits = new BitLocation[] { new BitLocation(12, offset, true) };
                for (SiteTypeEnum slice : slices) {
                    for (Unisim ff : ffPrimitives) {
                        ConfigBitKey key = new ConfigBitKey(slice, 0, bel, ff, "INIT");
                        mapUltrascalePlus.put(key, bits);
                    }
                }
            }
        }

        // Look Up Tables (LUTs) (7 Series)
        // Maps each of the 64 INIT bits of a LUT to its frame/bit location.
        {
            Unisim[] lutPrimitives = new Unisim[] {
                Unisim.SRL16E,
                Unisim.SRLC32E,
                Unisim.RAMD32,
                Unisim.RAMS32,
                Unisim.RAMD64E,
                Unisim.RAMS64E,
            };

            // LUTs
            String[] lutNames = new String[] { "A", "B", "C", "D", };
            int[] lutFrames = new int[] { 32, 33, 34, 35, };
            // Adding the four lutBitOffsets to these sixteen odd indices fills all 64 INIT
            // positions. +0 gives the odd ones 1..7, 17..23 and so on, and -1 gives the even ones
            // just below them. +8 and +7 give the odd and even ones of the next group of eight.
            int[] lutOffset = new int[] { 1, 3, 5, 7, 17, 19, 21, 23, 33, 35, 37, 39, 49, 51, 53, 55, };
            int[] lutBitOffsets = new int[] { 0, -1, 8, 7, };

            for (int lutIndex = 0; lutIndex < lutNames.length; lutIndex++) {
                // Maps each INIT bit index (0-63) to its location in the config.
                BitLocation[] lutLines = new BitLocation[64];
                for (int i = 0; i < lutBitOffsets.length; i++) {
                    int frame = lutFrames[i];
                    int bitOffset = lutBitOffsets[i];
                    for (int off = 0; off < lutOffset.length; off++) {
                        int index = lutOffset[off] + bitOffset;
                        // Each LUT owns 16 bits in each of frames 32 to 35, starting at
                        // lutIndex*16. Example: LUT B (lutIndex 1) with i 2 (frame 34, bitOffset
                        // 8) and off 0 puts INIT bit 1+8 = 9 at frame 34, bit 16.
                        int lutOff = (lutIndex << 4) + off;
                        lutLines[index] = new BitLocation(frame, lutOff);
                    }
                }

                // The 5LUT and 6LUT BELs share the same INIT bit locations.
                for (Unisim lut : lutPrimitives) {
                    for (String end : new String[] { "5", "6" }) {
                        String bel = lutNames[lutIndex] + end + "LUT";
                        // The site index is lutBitOffsets[0], which is 0, and only SLICEM keys are
                        // made, so a LUT cell in a SLICEL site finds no entry and its INIT is
                        // skipped.
                        ConfigBitKey key = new ConfigBitKey(slices[1], lutBitOffsets[0], bel, lut, "INIT");
                        // The same lutLines array is stored under 12 keys: six primitives times
                        // the 5LUT and 6LUT BEL names.
                        map7Series.put(key, lutLines);
                    }
                }
            }
        }

        // Look Up Tables (LUTs) (UltraScale)
        {
            Unisim[] lutPrimitives = new Unisim[] {
                Unisim.SRL16E,
                Unisim.SRLC32E,
                Unisim.RAMD32,
                Unisim.RAMS32,
                Unisim.RAMD64E,
                Unisim.RAMS64E,
            };

            String[] lutNames = new String[] { "A", "B", "C", "D", "E", "F", "G", "H" };
            int[] lutFrames = new int[] { 0, 1, 2, 3 };
            // The even offsets 0..6, 16..22, 32..38 and 48..54, plus the word offsets 0, 1, 8 and
            // 9, cover each of the 64 INIT indices exactly once.
            int[] lutBitOffsets = new int[] { 54, 52, 50, 48, 38, 36, 34, 32, 22, 20, 18, 16, 6, 4, 2, 0 };
            int[] lutWords = new int[] { 0, 1, 8, 9, };

            for (int lut = 0; lut < lutNames.length; lut++) {
                BitLocation[] lutLines = new BitLocation[64];
                for (int w = 0; w < lutWords.length; w++) {
                    for (int bit = 0; bit < lutBitOffsets.length; bit++) {
                        int index = lutBitOffsets[bit] + lutWords[w];
                        // Bit positions run from lut*16 to lut*16+15, so the eight LUTs use bits
                        // 0..127 of their frames. Example: LUT B (lut 1) with w 2 and bit 0 puts
                        // INIT index 54+8 = 62 at frame 2+8 = 10, bit 16.
                        int lutOff = (lut << 4) + bit;
                        // Odd LUTs use the frames 8 above those of even LUTs
                        int frame = lutFrames[w] + (lut % 2 == 1 ? 8 : 0);
                        lutLines[index] = new BitLocation(frame, lutOff);
                    }
                }

                // The 5LUT and 6LUT BELs share the same INIT bit locations.
                for (Unisim prim : lutPrimitives) {
                    for (String end : new String[] { "5", "6" }) {
                        String bel = lutNames[lut] + end + "LUT";
                        ConfigBitKey key = new ConfigBitKey(slices[1], 0, bel, prim, "INIT");
                        mapUltrascale.put(key, lutLines);
                    }
                }
            }
        }

        // Look Up Tables (LUTs) (UltraScale+)
        {
            Unisim[] lutPrimitives = new Unisim[] {
                Unisim.SRL16E,
                Unisim.SRLC32E,
                Unisim.RAMD32,
                Unisim.RAMS32,
                Unisim.RAMD64E,
                Unisim.RAMS64E,
            };

            String[] lutNames = new String[] { "A", "B", "C", "D", "E", "F", "G", "H" };
            int[] lutFrames = new int[] { 0, 1, 2, 3 };
            // Offsets run from 63 down to 3 in steps of 4; subtracting 0..3 from lutWords covers
            // all 64 INIT indices.
            int[] lutBitOffsets = new int[] { 63, 59, 55, 51, 47, 43, 39, 35, 31, 27, 23, 19, 15, 11, 7, 3 };
            int[] lutWords = new int[] { 0, -1, -2, -3 };
            // Per LUT frame offset and bit offset
            int[] lutFrameOffsets = new int[] { 8, 4, 0, 0, 4, 0, 4, 8 };
            // Together the two tables give each LUT its own four frames and sixteen bits. For
            // example A gets frames 8-11 with bits 0-15, C gets frames 0-3 with bits 0-15, D gets
            // frames 0-3 with bits 16-31, and H gets frames 8-11 with bits 32-47.
            int[] lutBitBases = new int[] { 0, 0, 0, 16, 16, 32, 32, 32 };

            for (int lut = 0; lut < lutNames.length; lut++) {
                BitLocation[] lutLines = new BitLocation[64];
                for (int w = 0; w < lutWords.length; w++) {
                    for (int bit = 0; bit < lutBitOffsets.length; bit++) {
                        int index = lutBitOffsets[bit] + lutWords[w];
                        int lutOff = bit + lutBitBases[lut];
                        int frame = lutFrames[w] + lutFrameOffsets[lut];
                        // Example: LUT D (lut 3) with w 1 and bit 0 puts INIT index 63-1 = 62 at
                        // frame 1+0 = 1, bit 0+16 = 16.
                        lutLines[index] = new BitLocation(frame, lutOff);
                    }
                }

                // The 5LUT and 6LUT BELs share the same INIT bit locations.
                for (Unisim prim : lutPrimitives) {
                    for (String end : new String[] { "5", "6" }) {
                        String bel = lutNames[lut] + end + "LUT";
                        ConfigBitKey key = new ConfigBitKey(slices[1], 0, bel, prim, "INIT");
                        mapUltrascalePlus.put(key, lutLines);
                    }
                }
            }
        }

        // 7 Series and UltraScale BRAM content (INIT_xx) and parity (INITP_xx) bit locations
        int[] bramContentOffsets = new int[] {
              0,  64, 128, 192,  32,  96, 160, 224,  16,  80, 144, 208,  48, 112, 176, 240,
              2,  66, 130, 194,  34,  98, 162, 226,  18,  82, 146, 210,  50, 114, 178, 242,
              4,  68, 132, 196,  36, 100, 164, 228,  20,  84, 148, 212,  52, 116, 180, 244,
              6,  70, 134, 198,  38, 102, 166, 230,  22,  86, 150, 214,  54, 118, 182, 246,
        };
        int[] bramParityOffsets = new int[] {
             0,  8, 16, 24,  4, 12, 20, 28,
             2, 10, 18, 26,  6, 14, 22, 30,
        };
        // Tables are indexed [n][b], where n is the hex number of INIT_n (128 of them) or INITP_n
        // (16) and b is a bit of that 256-bit value. A flat bit number o splits as n = o/256 and b
        // = o%256.
        BitLocation[][] bramContentLocations = new BitLocation[128][];
        BitLocation[][] bramParityLocations = new BitLocation[16][];
        for (int i = 0; i < bramContentLocations.length; i++) {
            bramContentLocations[i] = new BitLocation[256];
        }
        for (int i = 0; i < bramParityLocations.length; i++) {
            bramParityLocations[i] = new BitLocation[256];
        }
        // framesPerBlock comes from the 7 Series BRAM_L content subtype and is used for the
        // UltraScale keys as well.
        int framesPerBlock = BlockSubType.getBRAMContentSubType(Series.Series7, TileTypeEnum.BRAM_L)
                .getFramesPerBlock();
        for (int frameIdx = 0; frameIdx < framesPerBlock; frameIdx++) {
            int bitIndex = 0;
            // frameOffset moves the content bits of frame k to flat bits k*256 and up, so all 256
            // content bits of one frame land in INIT_k. Parity advances by only 32 per frame, so
            // eight frames share one INITP value.
            int frameOffset = frameIdx << 8;
            int parityFrameOffset = frameIdx << 5;
            // For each channel, the bit index runs through 64 content bits, 16 parity bits and 64
            // more content bits. It skips 32 more after channel 0, so channel 0 uses frame bits
            // 0..143 and channel 1 uses 176..319.
            for (int channelIdx = 0; channelIdx < 2; channelIdx++) {
                for (int i = 0; i < bramContentOffsets.length; i++, bitIndex++) {
                    // bramContentOffsets holds multiples of 16 plus 0, 2, 4 or 6. The +8 in the
                    // second pass and the channel 0 or 1 fill in the other low digits, giving 256
                    // distinct values per frame. Example: frame 0, channel 0, i 1 gives o 64, so
                    // INIT_00 bit 64 is at frame 0, bit 1.
                    int o = bramContentOffsets[i] + channelIdx + frameOffset;
                    int q = o / 256;
                    int r = o % 256;
                    bramContentLocations[q][r] = new BitLocation(frameIdx, bitIndex);
                }
                for (int i = 0; i < bramParityOffsets.length; i++, bitIndex++) {
                    // Example: frame 9, channel 1, i 0 gives o = 0+1+288 = 289, so INITP_01 bit 33
                    // is at frame 9, bit 240. That is the 176 bits before channel 1 plus its first
                    // 64 content bits.
                    int o = bramParityOffsets[i] + channelIdx + parityFrameOffset;
                    int q = o / 256;
                    int r = o % 256;
                    bramParityLocations[q][r] = new BitLocation(frameIdx, bitIndex);
                }
                for (int i = 0; i < bramContentOffsets.length; i++, bitIndex++) {
                    int o = bramContentOffsets[i] + channelIdx + 8 + frameOffset;
                    int q = o / 256;
                    int r = o % 256;
                    bramContentLocations[q][r] = new BitLocation(frameIdx, bitIndex);
                }
                if (channelIdx == 0) {
                    bitIndex += 32;
                }
            }
        }

        // 7 Series and UltraScale get the same location arrays; only the names differ. 7 Series
        // uses Unisim RAMB36E1 with site types RAMBFIFO36E1 and RAMB36E1, and UltraScale uses
        // RAMB36E2 with RAMBFIFO36 and RAMB36.
        Series[] NewSeries = new Series[]{Series.Series7, Series.UltraScale};
        for (Series seriesIdx: NewSeries){
            Map <ConfigBitKey, BitLocation[]> seriesMap = getBitMap(seriesIdx);
            Unisim ramb36 = (seriesIdx == Series.Series7) ? Unisim.RAMB36E1 : Unisim.RAMB36E2;
            for (String clx : new String[] {"RAMBFIFO36", "RAMB36"}) {
                SiteTypeEnum sl = SiteTypeEnum.valueOf(clx + (seriesIdx == Series.Series7 ? "E1" : ""));
                String ramName = clx + (seriesIdx == Series.Series7 ? "E1" : "E2");
                for (int i = 0; i < bramContentLocations.length; i++) {
                    // Property names run from INIT_00 to INIT_7F and from INITP_00 to INITP_0F in
                    // uppercase hex, so a cell property must be spelled the same way to match.
                    // Every BRAM key uses site index 2.
                    String iVal = "INIT_" + String.format("%02X", i);
                    ConfigBitKey key = new ConfigBitKey(sl, 2, ramName, ramb36, iVal);
                    seriesMap.put(key, bramContentLocations[i]);
                }
                for (int i = 0; i < bramParityLocations.length; i++) {
                    String iVal = "INITP_" + String.format("%02X", i);
                    ConfigBitKey key = new ConfigBitKey(sl, 2, ramName, ramb36, iVal);
                    seriesMap.put(key, bramParityLocations[i]);
                }
            }
        }

        // UltraScale+ BRAM content and parity bit locations
        int [] mapSmallCOffset = new int [] { 0, 64, 32, 96, 16, 80, 48, 112};
        int [] mapSmallDOffset = new int [] { 0,  8,  4, 12,  2, 10,  6, 14};
        // Maps a running bit count onto physical frame bits. Each group of 36 counts spans 54
        // frame bits and leaves out bit 1, bit 4 and every third bit after them.
        int [] mapFullEOffset  = new int[] {
                0,  2,  3,  5,
                6,  8,  9, 11,
                12, 14, 15, 17,
                18, 20, 21, 23,
                24, 26, 27, 29,
                30, 32, 33, 35,
                36, 38, 39, 41,
                42, 44, 45, 47,
                48, 50, 51, 53,
        };
        BitLocation[][] bramContentLocationsUs = new BitLocation[128][];
        BitLocation[][] bramParityLocationsUs = new BitLocation[16][];
        for (int i = 0; i < bramContentLocationsUs.length; i++) {
            bramContentLocationsUs[i] = new BitLocation[256];
        }
        for (int i = 0; i < bramParityLocationsUs.length; i++) {
            bramParityLocationsUs[i] = new BitLocation[256];
        }
        int framesPerBlockUs = BlockSubType.getBRAMContentSubType(Series.UltraScalePlus, TileTypeEnum.BRAM)
                .getFramesPerBlock();
        for (int frameIdx = 0; frameIdx < framesPerBlockUs; frameIdx++) {
            int bitIndex = 0;
            // For each channel, the count covers 32 content bits, 8 parity bits and 32 more
            // content bits, then skips 16. So channel 0 counts 0..71 and channel 1 counts 88..159.
            for (int channelIdx = 0; channelIdx < 2; channelIdx++) {
                for (int row = 0; row < 4; row++) {
                    for (int i = 0; i < mapSmallCOffset.length; i++, bitIndex++) {
                        int e = bitIndex % mapFullEOffset.length;
                        int c = bitIndex / mapFullEOffset.length;
                        // mapSmallCOffset holds multiples of 16, row*2 adds 0..14 and the channel
                        // adds 0 or 1, giving 128 flat bits per frame, so frames 2k and 2k+1
                        // together fill INIT_k. Example: frame 3, channel 1, row 0, i 1 gives o =
                        // 64+1+384 = 449, which is INIT_01 bit 193. Its count of 89 gives e 17 and
                        // c 2, so it sits at frame bit 26+108 = 134.
                        int o = mapSmallCOffset[i] + (row<<1) + channelIdx + (frameIdx<<7);
                        int q = o / 256;
                        int r = o % 256;
                        bramContentLocationsUs[q][r] = new BitLocation(frameIdx, mapFullEOffset[e] + c*54);
                    }
                }
                for (int i = 0; i < mapSmallDOffset.length; i++, bitIndex++) {
                    int e = bitIndex % mapFullEOffset.length;
                    int c = bitIndex / mapFullEOffset.length;
                    // Parity covers 16 flat bits per frame, so sixteen frames fill one INITP
                    // value.
                    int o = mapSmallDOffset[i] + channelIdx + (frameIdx<<4);
                    int q = o / 256;
                    int r = o % 256;
                    bramParityLocationsUs[q][r] = new BitLocation(frameIdx, mapFullEOffset[e] + (c*54));
                }
                for (int row = 4; row < 8; row++) {
                    for (int i = 0; i < mapSmallCOffset.length; i++, bitIndex++) {
                        int e = bitIndex % mapFullEOffset.length;
                        int c = bitIndex / mapFullEOffset.length;
                        int o = mapSmallCOffset[i] + (row<<1) + channelIdx + (frameIdx<<7);
                        int q = o / 256;
                        int r = o % 256;
                        bramContentLocationsUs[q][r] = new BitLocation(frameIdx, mapFullEOffset[e] + (c*54));
                    }
                }
                bitIndex += 16;
            }
        }
        Map <ConfigBitKey, BitLocation[]> seriesMapUs = getBitMap(Series.UltraScalePlus);
        Unisim ramb36Us = Unisim.RAMB36E2;
        for (String clx : new String[] {"RAMBFIFO36", "RAMB36"}) {
            // UltraScale+ keys use site type names without a suffix and BEL names ending in E2,
            // again at site index 2.
            SiteTypeEnum slUs = SiteTypeEnum.valueOf(clx);
            String ramName = clx + "E2";
            for (int i = 0; i < bramContentLocationsUs.length; i++) {
                String iVal = "INIT_" + String.format("%02X", i);
                ConfigBitKey key = new ConfigBitKey(slUs, 2, ramName, ramb36Us, iVal);
                seriesMapUs.put(key, bramContentLocationsUs[i]);
            }
            for (int i = 0; i < bramParityLocationsUs.length; i++) {
                String iVal = "INITP_" + String.format("%02X", i);
                ConfigBitKey key = new ConfigBitKey(slUs, 2, ramName, ramb36Us, iVal);
                seriesMapUs.put(key, bramParityLocationsUs[i]);
            }
        }

    }

    private static Map<ConfigBitKey, BitLocation[]> getBitMap(Series series) {
        return bitMaps.get(series);
    }

    /**
     * Writes the known properties of the given cells into the configuration bits
     * of configArray. Each modified frame that is not BRAM content is then
     * updated against the frame at the same address in targetConfigArray, or
     * against null if targetConfigArray is null.
     * 
     * @param configArray
     *            The configuration to update
     * @param targetConfigArray
     *            The configuration supplying the reference frames, can be null.
     * @param cells
     *            Arbitrary list of cells, must include properties for
     *            reconfiguration.
     */
    protected static void configureCells(ConfigArray configArray, ConfigArray targetConfigArray,
            Cell... cells) {
        Series series = configArray.getDevice().getSeries();
        Set<Frame> modifiedFrames = new HashSet<>();
        for (Cell cell : cells) {
            // Unisim.valueOf throws IllegalArgumentException when the cell type is not the name of
            // a Unisim constant.
            Unisim unisim = Unisim.valueOf(cell.getType());
            // Only the three series filled in the static block have a map; for any other series
            // map is null.
            Map<ConfigBitKey, BitLocation[]> map = bitMaps.get(series);
            BlockType blockType = cell.getType().contains("RAMB") ? BlockType.BRAM_CONTENT : BlockType.CLB;
            Block block = configArray.getConfigBlock(cell.getTile(), blockType);
            // For CLB cells the site index is the site's X instance number modulo the tile's site
            // count. BRAM cells use the site's index within the tile instead, forced to 2 in
            // BRAM_L tiles.
            int instanceY = cell.getSite().getInstanceX() % cell.getTile().getSites().length;
            if (blockType == BlockType.BRAM_CONTENT) {
                instanceY = cell.getSite().getSiteIndexInTile();
                if (cell.getTile().getTileTypeEnum() == TileTypeEnum.BRAM_L)
                    instanceY = 2;
            }
            // The property name is left null here and set for each property, so the other four
            // fields stay fixed across all properties of this cell.
            lookupKey.assign(cell.getSiteInst().getSiteTypeEnum(), instanceY, cell.getBELName(), unisim, null);
            for (Map.Entry<String, EDIFPropertyValue> e : cell.getProperties().entrySet()) {
                lookupKey.setPropertyName(e.getKey());
                BitLocation[] locs = map.get(lookupKey);
                // Properties with no registered location are skipped without error.
                if (locs == null)
                    continue;
                if (blockType == BlockType.CLB) {
                    // Bit i of the numeric value goes to locs[i]. A register has one location, so
                    // only bit 0 is used, while a LUT has 64.
                    long value = e.getValue().getLongValue();
                    for (int i = 0; i < locs.length; i++) {
                        BitLocation loc = locs[i];
                        int bit = ((value & (1L << i)) == 0) ? 0 : 1;
                        if (block.updateBit(loc, cell.getTile(), bit)) {
                            modifiedFrames.add(block.getFrame(loc.getFrameIdx()));
                        }
                    }
                } else {
                    // BRAM setting: hex digits after the 5 character prefix, most significant first
                    String str = e.getValue().getValue().substring(5);
                    // The first hex digit goes to the highest locations, so the index counts down
                    // from length-1. A shorter string leaves the low locations unchanged. More
                    // than locs.length/4 digits drives the index below zero and throws
                    // ArrayIndexOutOfBoundsException.
                    int bitIdxToSet = locs.length - 1;
                    for (int i = 0; i < str.length(); i++) {
                        char c = str.charAt(i);
                        c = Character.toUpperCase(c);
                        // Characters above '@' are treated as letters, so 'A'..'F' give 10..15 and
                        // digits give 0..9. Example: 'a' becomes 'A', num 10 = 1010, which writes
                        // 1, 0, 1, 0 to the next four locations going down.
                        int num = c > '@' ? c - 'A' + 10 : c - '0';
                        for (int x = 3; x >= 0; x--) {
                            // 1 nibble of info (initvalue 4 bits)
                            int bit = ((num & (1 << x)) >> x);
                            BitLocation loc = locs[bitIdxToSet--];
                            if (block.updateBit(loc, cell.getTile(), bit)) {
                                modifiedFrames.add(block.getFrame(loc.getFrameIdx()));
                            }
                        }
                    }
                }
            }
        }
        // With no target configuration, ECC is computed against null.
        FAR far = targetConfigArray == null ? null : new FAR(targetConfigArray);
        for (Frame frame : modifiedFrames) {
            // Frames whose address decodes to the BRAM content block type get no ECC update here.
            // Every other modified frame gets exactly one, since modifiedFrames is a set.
            if (FAR.getBlockType(frame.getAddress(), series) == BlockType.BRAM_CONTENT.getBlockTypeEncoding())
                continue;
            if (far != null) {
                // The same FAR is pointed at each modified frame's address, so the target frame
                // fetched is the one at that address.
                far.setFAR(frame.getAddress());
                frame.computeEccFromFrame(targetConfigArray.getFrame(far));
            } else {
                frame.computeEccFromFrame(null);
            }
        }
    }

}
