package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.TileTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * A class to contain all information to determine the number of frames per block.
 * 
 * @see {@link BlockType}
 */
public class BlockSubType {
	private Series series;
	private TileTypeEnum tileType;
	private int framesPerBlock;
	
	/**
	 * Per-series lookup from tile type to its normal frames-per-block sub type; every entry is
	 * filled by the private constructor during static initialization.
	 */
	private static HashMap<Series,HashMap<TileTypeEnum,BlockSubType>> subTypes = new HashMap<>();
	/**
	 * Same shape as subTypes but holds the frame counts for block RAM content blocks, so a tile
	 * type such as BRAM can appear in both maps with different counts.
	 */
	private static HashMap<Series,HashMap<TileTypeEnum,BlockSubType>> bramContentSubTypes = new HashMap<>();
	
	public static TileTypeEnum[] zynqPSTypes = new TileTypeEnum[]{
			TileTypeEnum.LIOB33_SING,
			TileTypeEnum.LIOI3_SING,
			TileTypeEnum.L_TERM_INT,
			TileTypeEnum.IO_INT_INTERFACE_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.INT_INTERFACE_R,
			TileTypeEnum.CMT_PMV,
			TileTypeEnum.NULL,
			TileTypeEnum.VBRK,
			TileTypeEnum.CLBLM_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.CLBLM_R,
			TileTypeEnum.CLBLM_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.CLBLM_R,
			TileTypeEnum.VBRK,
			TileTypeEnum.BRAM_L,
			TileTypeEnum.BRAM_INT_INTERFACE_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.CLBLM_R,
			TileTypeEnum.CLBLM_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.INT_INTERFACE_R,
			TileTypeEnum.DSP_R,
			TileTypeEnum.VBRK,
			TileTypeEnum.CLBLM_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.CLBLM_R,
			TileTypeEnum.CLBLM_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.CLBLM_R,
			TileTypeEnum.VBRK,
			TileTypeEnum.DSP_L,
			TileTypeEnum.INT_INTERFACE_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.CLBLM_R,
			TileTypeEnum.CLBLM_L,
			TileTypeEnum.INT_L,
			TileTypeEnum.INT_R,
			TileTypeEnum.BRAM_INT_INTERFACE_R,
			TileTypeEnum.BRAM_R,
			TileTypeEnum.VBRK,
			TileTypeEnum.CLBLL_L
		};
	
	/**
	 * Each constructed instance registers itself in the map, so the result of new is not kept
	 * here. If a tile type is listed twice for one series, the later entry replaces the earlier
	 * one.
	 */
	private static void defineSubTypes(Series series, int framesPerBlock, HashMap<Series,HashMap<TileTypeEnum,BlockSubType>> map, TileTypeEnum... ttes) {
		for(TileTypeEnum tte : ttes) {
			new BlockSubType(series, tte, framesPerBlock, map);
		}
	}

	static{
		
		// The per-series maps must be put into both outer maps before any defineSubTypes call,
		// because the constructor calls map.get(series) and would throw a NullPointerException on
		// a missing series.
		HashMap<TileTypeEnum,BlockSubType> series7Map = new HashMap<>();
		HashMap<TileTypeEnum,BlockSubType> uScaleMap = new HashMap<>();
		HashMap<TileTypeEnum,BlockSubType> uScalePlusMap = new HashMap<>();
		subTypes.put(Series.Series7, series7Map);
		subTypes.put(Series.UltraScale, uScaleMap);
		subTypes.put(Series.UltraScalePlus, uScalePlusMap);
		HashMap<TileTypeEnum,BlockSubType> series7BramFrameMap = new HashMap<>();
		HashMap<TileTypeEnum,BlockSubType> uScaleBramFrameMap = new HashMap<>();
		HashMap<TileTypeEnum,BlockSubType> uScalePlusBramFrameMap = new HashMap<>();
		bramContentSubTypes.put(Series.Series7, series7BramFrameMap);
		bramContentSubTypes.put(Series.UltraScale, uScaleBramFrameMap);
		bramContentSubTypes.put(Series.UltraScalePlus, uScalePlusBramFrameMap);

		defineSubTypes(Series.Series7, 30, subTypes, TileTypeEnum.CMT_PMV, TileTypeEnum.CMT_PMV_L, TileTypeEnum.CLK_BUFG_TOP_R, TileTypeEnum.VFRAME, TileTypeEnum.CLK_FEED, TileTypeEnum.CLK_PMV);
		// BRAM_L, BRAM_R and L_TERM_INT_BRAM get 28 frames here and 128 again below in the content
		// map; the two maps are looked up separately.
		defineSubTypes(Series.Series7, 28, subTypes, TileTypeEnum.DSP_L, TileTypeEnum.DSP_R, TileTypeEnum.BRAM_L, TileTypeEnum.BRAM_R, TileTypeEnum.L_TERM_INT_BRAM);
		defineSubTypes(Series.Series7, 32, subTypes, TileTypeEnum.R_TERM_INT_GTX, TileTypeEnum.GTH_INT_INTERFACE_L, TileTypeEnum.GTX_INT_INTERFACE_L);
		defineSubTypes(Series.Series7, 36, subTypes, TileTypeEnum.CLBLL_L, TileTypeEnum.CLBLL_R, TileTypeEnum.CLBLM_L, TileTypeEnum.CLBLM_R, TileTypeEnum.PCIE3_INT_INTERFACE_R, TileTypeEnum.PCIE3_RIGHT, TileTypeEnum.INT_FEEDTHRU_1, TileTypeEnum.PCIE_INT_INTERFACE_LEFT_L, TileTypeEnum.GTP_INT_INTERFACE_R,  TileTypeEnum.GTP_INT_INT_TERM_L, TileTypeEnum.GTP_INT_INT_TERM_R, TileTypeEnum.GTP_INT_INTERFACE_L);
		defineSubTypes(Series.Series7, 42, subTypes, TileTypeEnum.LIOB18_SING, TileTypeEnum.LIOB33_SING, TileTypeEnum.RIOB18_SING, TileTypeEnum.RIOB33_SING);
		// Block RAM content frame counts for Series7, kept apart from the 28 frames the same tiles
		// use in subTypes.
		defineSubTypes(Series.Series7, 128, bramContentSubTypes, TileTypeEnum.BRAM_L, TileTypeEnum.BRAM_R, TileTypeEnum.L_TERM_INT_BRAM);

		defineSubTypes(Series.UltraScale, 2, subTypes, TileTypeEnum.ILMAC_ILMAC_FT, TileTypeEnum.PCIE, TileTypeEnum.CFG_CFG, TileTypeEnum.CFGIO_IOB, TileTypeEnum.CMAC_CMAC_FT);
		defineSubTypes(Series.UltraScale, 4, subTypes, TileTypeEnum.BRAM, TileTypeEnum.DSP);
		defineSubTypes(Series.UltraScale, 6, subTypes, TileTypeEnum.INT_IBRK_R_L);
		defineSubTypes(Series.UltraScale, 10, subTypes, TileTypeEnum.XIPHY_L, TileTypeEnum.GTH_QUAD_LEFT_FT);
		defineSubTypes(Series.UltraScale, 12, subTypes, TileTypeEnum.CLEL_R, TileTypeEnum.CLEL_L, TileTypeEnum.CLE_M, TileTypeEnum.CLE_M_R, TileTypeEnum.GTH_R, TileTypeEnum.LAGUNA_TILE, TileTypeEnum.GTY_QUAD_LEFT_FT);
		defineSubTypes(Series.UltraScale, 16, subTypes, TileTypeEnum.INT_TERM_L_IO, TileTypeEnum.INT_IBRK_XIPHY2INT, TileTypeEnum.INT_INT_INTERFACE_GT_LEFT_FT);
		defineSubTypes(Series.UltraScale, 58, subTypes, TileTypeEnum.INT);
		defineSubTypes(Series.UltraScale, 128, bramContentSubTypes, TileTypeEnum.BRAM);

		defineSubTypes(Series.UltraScalePlus, 2, subTypes, TileTypeEnum.FE_FE_FT);
		defineSubTypes(Series.UltraScalePlus, 4, subTypes, TileTypeEnum.INT_INTF_R_PCIE4, TileTypeEnum.INT_INTF_L_PCIE4, TileTypeEnum.CMT_RIGHT, TileTypeEnum.HPIO_RIGHT, TileTypeEnum.HPIO_L, TileTypeEnum.CMT_L, TileTypeEnum.INT_INTF_R_TERM_GT, TileTypeEnum.INT_INTF_L_TERM_GT, TileTypeEnum.CMT_LEFT_H, TileTypeEnum.INT_INTF_L_TERM_GT);
		// BRAM uses 6 frames for normal configuration here, while its content block uses 256
		// frames below.
		defineSubTypes(Series.UltraScalePlus, 6, subTypes, TileTypeEnum.BRAM, TileTypeEnum.INT_IBRK_R_L);
		defineSubTypes(Series.UltraScalePlus, 8, subTypes, TileTypeEnum.DSP, TileTypeEnum.INT_IBRK_FSR2IO_R, TileTypeEnum.INT_IBRK_FSR2IO, TileTypeEnum.GTH_QUAD_RIGHT, TileTypeEnum.GTY_QUAD_LEFT_TERM_P_FT, TileTypeEnum.GTH_QUAD_LEFT, TileTypeEnum.GTY_L, TileTypeEnum.GTY_R, TileTypeEnum.HSADC_HSADC_RIGHT_FT, TileTypeEnum.HSDAC_HSDAC_RIGHT_FT, TileTypeEnum.BLI_BLI_FT, TileTypeEnum.GTM_DUAL_LEFT_FT, TileTypeEnum.GTM_DUAL_RIGHT_FT);
		defineSubTypes(Series.UltraScalePlus, 9, subTypes, TileTypeEnum.URAM_URAM_FT);
		defineSubTypes(Series.UltraScalePlus, 10, subTypes, TileTypeEnum.CFG_CONFIG, TileTypeEnum.CFGIO_IOB20, TileTypeEnum.PCIE4_PCIE4_FT, TileTypeEnum.HDIO_BOT_RIGHT, TileTypeEnum.CMAC, TileTypeEnum.ILKN_ILKN_FT, TileTypeEnum.PCIE4C_PCIE4C_FT);
		defineSubTypes(Series.UltraScalePlus, 12, subTypes, TileTypeEnum.XIPHY_BYTE_RIGHT, TileTypeEnum.XIPHY_BYTE_L);
		defineSubTypes(Series.UltraScalePlus, 16, subTypes, TileTypeEnum.CLEL_R, TileTypeEnum.CLEL_L, TileTypeEnum.CLEM, TileTypeEnum.CLEM_R, TileTypeEnum.LAG_LAG, TileTypeEnum.INT_INTF_LEFT_TERM_PSS);
		defineSubTypes(Series.UltraScalePlus, 76, subTypes, TileTypeEnum.INT);
		defineSubTypes(Series.UltraScalePlus, 256, bramContentSubTypes, TileTypeEnum.BRAM);
	}
	
	/**
	 * Constructor for new BlockSubType
	 * @param series The {@link Series} the sub type belongs to
	 * @param framesPerBlock The number of frames in the BlockType for the sub type
	 */
	public BlockSubType(Series series, int framesPerBlock) {
		this.series = series;
		this.framesPerBlock = framesPerBlock;
	}
	
	/**
	 * Constructor for new BlockSubType
	 * @param series The {@link Series} the sub type belongs to
	 * @param tte The {@link TileTypeEnum} the sub type is associated with
	 * @param framesPerBlock The number of frames in the BlockType for the sub type
	 */
	private BlockSubType(Series series, TileTypeEnum tte, int framesPerBlock, HashMap<Series,HashMap<TileTypeEnum,BlockSubType>> map) {
		this.series = series;
		this.tileType = tte;
		this.framesPerBlock = framesPerBlock;
		// Self-registration: the series must already be a key in the given map, and a duplicate
		// tile type for the series overwrites the earlier instance.
		map.get(series).put(this.tileType, this);
	}

	/**
	 * Getter for the {@link Series} the sub type belongs to.
	 * @return the series
	 */
	public Series getSeries() {
		return series;
	}

	/**
	 * Getter for the primary {@link TileTypeEnum} the sub type is associated with.
	 * @return the tile type
	 */
	public TileTypeEnum getTileTypeEnum() {
		return tileType;
	}

	/**
	 * Getter for the number of frames per BlockType for the sub type.
	 * @return the number of frames per block
	 */
	public int getFramesPerBlock() {
		return framesPerBlock;
	}
	
	/**
	 * Returns the tile sub type for the given {@link TileTypeEnum} based on the series.
	 * @param series The series to use for the lookup
	 * @param tte The type of tile to lookup
	 * @return The corresponding sub type for the given tile type, or null if none is defined
	 */
	public static BlockSubType getBlockSubType(Series series, TileTypeEnum tte){
		Map<TileTypeEnum,BlockSubType> subTypeMap = subTypes.get(series);
		if(subTypeMap == null){
			return null;
		}
		return subTypeMap.get(tte);
	}
	
	/**
	 * Looks up the content frame count for a block RAM tile; returns null for an unknown series or
	 * tile type, like getBlockSubType.
	 */
	public static BlockSubType getBRAMContentSubType(Series series, TileTypeEnum tte){
		Map<TileTypeEnum,BlockSubType> subTypeMap = bramContentSubTypes.get(series);
		if(subTypeMap == null){
			return null;
		}
		return subTypeMap.get(tte);
	}
	
	/**
	 * Returns the tile type name followed by the frames per block in parentheses.
	 */
	@Override
	public String toString(){
		return (tileType == null ? "null" : tileType.name()) + "(" + framesPerBlock + ")";
	}
}
