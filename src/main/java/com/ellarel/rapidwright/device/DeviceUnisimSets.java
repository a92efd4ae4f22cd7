/*
 * Builds a fixed table, at class initialization, that maps device part-name strings to the set of
 * Unisim constants each part accepts. The static block first fills one HashSet per distinct
 * contents, each held in a local variable. It then creates the public unisimsByDevice map and puts
 * every part name against one of those sets, so many names hold the very same set object. The JVM
 * runs this once, before any other class can read the field. Lookups use HashMap.get with an exact
 * String key, so an absent or differently cased name yields null rather than an empty set.
 */
package com.ellarel.rapidwright.device;

import com.ellarel.rapidwright.design.Unisim;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Holds nothing but static state: the one map field and the block that fills it. Being final, the
 * class cannot be subclassed. Since every member is static, the table exists once per class loader
 * and is shared by all callers.
 */
public final class DeviceUnisimSets {
    /**
     * Map of device part name to the set of unisims supported on that device.
     * Devices with the same supported unisims share one set instance.
     */
    public static Map<String, HashSet<Unisim>> unisimsByDevice;
    static {
        // Every set below is built the same way. The array literal is wrapped by Arrays.asList and
        // copied into a fresh HashSet, and the temporary list is then dropped. A constant written
        // twice in an array would count once in the set. The variable is local to the static
        // block, so once the block ends the set can only be reached through the map. This set
        // equals xcvp1202Unisims plus NOC_NCRB, NOC_NMU_HBM2E and NOC_NPS6, and it is stored only
        // under xcvp1552.
        HashSet<Unisim> xcvp1552Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.CPM5, Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS,
                Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DPHY,
                Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS,
                Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT,
                Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY,
                Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV,
                Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC,
                Unisim.NOC_NCRB, Unisim.NOC_NCRB_SSIT, Unisim.NOC_NIDB, Unisim.NOC_NMU128, Unisim.NOC_NMU512,
                Unisim.NOC_NMU_HBM2E, Unisim.NOC_NPP_RPTR, Unisim.NOC_NPS5555, Unisim.NOC_NPS6, Unisim.NOC_NPS7575,
                Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS,
                Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5,
                Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF,
                Unisim.XPLL}));
        // Stored under xq7vx330t and xc7vx330t. It matches xc7k410tUnisims entry for entry with
        // three exceptions: GTHE2_CHANNEL and GTHE2_COMMON replace GTXE2_CHANNEL and GTXE2_COMMON,
        // and PCIE_3_0 replaces PCIE_2_1. It also keeps IBUFDS_INTERMDISABLE_INT,
        // IBUF_INTERMDISABLE and ZHOLD_DELAY, which are the only three entries that
        // xc7vx690tUnisims lacks.
        HashSet<Unisim> xq7vx330tUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTHE2_CHANNEL, Unisim.GTHE2_COMMON, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2, Unisim.IBUFDS_IBUFDISABLE_INT,
                Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2,
                Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL, Unisim.IDELAYE2, Unisim.IDELAYE2_FINEDELAY,
                Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1,
                Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV, Unisim.MMCME2_BASE,
                Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODDR, Unisim.ODELAYE2, Unisim.ODELAYE2_FINEDELAY,
                Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PCIE_3_0, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY,
                Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV,
                Unisim.PLLE2_BASE, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC, Unisim.XADC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        // Same as xcvm2202Unisims without CPM5 and NOC_NCRB, with XRAM added. xcve2302Unisims is
        // exactly this list plus the ten AIE_ML_* constants. The two arrays are separate literals,
        // so a change meant for xcve2302 and xcve2202 as well has to be made in both. Only the key
        // xcvm1102 uses this set.
        HashSet<Unisim> xcvm1102Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG,
                Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58,
                Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0,
                Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG,
                Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58,
                Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58,
                Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.GND,
                Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT,
                Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IBUFDS_DPHY,
                Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF,
                Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.IOBUF_INTERMDISABLE,
                Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2,
                Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE,
                Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5,
                Unisim.MRMAC, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC,
                Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP,
                Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5,
                Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT,
                Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY,
                Unisim.XPIO_VREF, Unisim.XPLL, Unisim.XRAM}));
        // Equal to xcku040Unisims with CMAC added. xcvu160Unisims goes one step further and also
        // has GTYE3_CHANNEL, GTYE3_COMMON and ILKN. Both xcvu440 and xcvu440_CIV hold this one
        // object, so those two keys can never disagree about their contents.
        HashSet<Unisim> xcvu440Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMAC, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER,
                Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR,
                Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE3, Unisim.GND, Unisim.GTHE3_CHANNEL, Unisim.GTHE3_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE3, Unisim.IBUF_ANALOG, Unisim.ICAPE3,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME3_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_GTE3, Unisim.OBUFDS_GTE3_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3,
                Unisim.PCIE_3_1, Unisim.PLLE3_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2,
                Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR,
                Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE3, Unisim.SYSMONE1, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.USR_ACCESSE2,
                Unisim.VCC}));
        // Built from the members of xcvm2202Unisims plus the ten AIE_ML_* constants and VDU. No
        // other set in this class lists VDU, so only the four keys holding this object report it:
        // xcve2602, xcve2802, xcvc2602 and xcvc2802. Unlike xcve2302Unisims, it has CPM5 and
        // NOC_NCRB and lacks XRAM.
        HashSet<Unisim> xcve2602Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AIE_ML_NOC_M_AXI, Unisim.AIE_ML_NOC_M_AXIS, Unisim.AIE_ML_NOC_S_AXI,
                Unisim.AIE_ML_NOC_S_AXIS, Unisim.AIE_ML_PL_M_AXIS32, Unisim.AIE_ML_PL_M_AXIS64,
                Unisim.AIE_ML_PL_M_EVENTS, Unisim.AIE_ML_PL_S_AXIS32, Unisim.AIE_ML_PL_S_AXIS64,
                Unisim.AIE_ML_PL_S_EVENTS, Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV,
                Unisim.BUFGCTRL, Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM,
                Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF,
                Unisim.CLOCK_MOD_IRI_IMR, Unisim.CPM5, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE,
                Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5,
                Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN,
                Unisim.IOBUF_INTERMDISABLE, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE,
                Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT,
                Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128,
                Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512,
                Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY,
                Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.VDU, Unisim.XPHY,
                Unisim.XPIO_VREF, Unisim.XPLL}));
        // Same as xcvm1802Unisims without LCLK_DELAY and with OBUFDS_DPHY_COMP added.
        // xcvc1502Unisims is exactly this list plus the ten AIE_NOC_* and AIE_PL_* constants. Held
        // by xcvm1502 and xqvm1502.
        HashSet<Unisim> xcvm1502Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF,
                Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR, Unisim.CPM_EXT,
                Unisim.CPM_MAIN, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX,
                Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1,
                Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG,
                Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX,
                Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58,
                Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58,
                Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.GND, Unisim.GTYE5_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT,
                Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IBUFDS_DPHY,
                Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF,
                Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.IOBUF_INTERMDISABLE,
                Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3,
                Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV,
                Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB,
                Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128,
                Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY,
                Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE40E5, Unisim.PS9,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF,
                Unisim.XPIPE_QUAD, Unisim.XPLL}));
        // Exactly xcvm1802Unisims plus the ten AIE_NOC_* and AIE_PL_* constants. Like that set, it
        // keeps LCLK_DELAY, has no OBUFDS_DPHY_COMP, and uses PCIE40E5, CPM_EXT, CPM_MAIN,
        // GTYE5_QUAD and XPIPE_QUAD. Held by xcvc1902, xcvc1802, xqvc1902 and xqrvc1902.
        HashSet<Unisim> xcvc1902Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AIE_NOC_M_AXI, Unisim.AIE_NOC_M_AXIS, Unisim.AIE_NOC_S_AXI, Unisim.AIE_NOC_S_AXIS,
                Unisim.AIE_PL_M_AXIS32, Unisim.AIE_PL_M_AXIS64, Unisim.AIE_PL_M_EVENTS, Unisim.AIE_PL_S_AXIS32,
                Unisim.AIE_PL_S_AXIS64, Unisim.AIE_PL_S_EVENTS, Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE,
                Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC,
                Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF,
                Unisim.CLOCK_MOD_IRI_IMR, Unisim.CPM_EXT, Unisim.CPM_MAIN, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL,
                Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTYE5_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE,
                Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5,
                Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN,
                Unisim.IOBUF_INTERMDISABLE, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE,
                Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT,
                Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128, Unisim.NOC_NMU512,
                Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR,
                Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE5,
                Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1,
                Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE40E5, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPIPE_QUAD,
                Unisim.XPLL}));
        // A useful baseline for the sets around it. It holds CPM5 and DCMAC, both GTME5_QUAD and
        // GTYP_QUAD with IBUFDS_GTME5, OBUFDS_GTME5 and OBUFDS_GTME5_ADV, and NOC_NCRB_SSIT,
        // NOC_NIDB, NOC_NPP_RPTR and NOC_NPS7575. It lacks NOC_NCRB and every *_INTERMDISABLE
        // buffer. xcvp1802Unisims adds ILKNF to it, and xcvp1552Unisims adds three NOC_* entries.
        // Held by xcvp1202, xqvp1202 and xcvm2502.
        HashSet<Unisim> xcvp1202Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.CPM5, Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS,
                Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DPHY,
                Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS,
                Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT,
                Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY,
                Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV,
                Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC,
                Unisim.NOC_NCRB_SSIT, Unisim.NOC_NIDB, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPP_RPTR,
                Unisim.NOC_NPS5555, Unisim.NOC_NPS7575, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512,
                Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY,
                Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5,
                Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1,
                Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPLL}));
        // Equal to xcvm1402Unisims without BUFG_HM and MBUFG_HM. It is also the base of
        // xcvc1902Unisims, which adds only the AIE_NOC_* and AIE_PL_* group. Held by xcvm1802 and
        // xqvm1802.
        HashSet<Unisim> xcvm1802Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF,
                Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR, Unisim.CPM_EXT,
                Unisim.CPM_MAIN, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX,
                Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1,
                Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG,
                Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX,
                Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58,
                Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58,
                Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.GND, Unisim.GTYE5_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT,
                Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IBUFDS_DPHY,
                Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF,
                Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.IOBUF_INTERMDISABLE,
                Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2,
                Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE,
                Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC,
                Unisim.NOC_NCRB, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC,
                Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP,
                Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE40E5, Unisim.PS9,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF,
                Unisim.XPIPE_QUAD, Unisim.XPLL}));
        // Same as xcvu27pUnisims without ILKNE4, and with PCIE4CE4 in place of PCIE40E4. It keeps
        // GTM_DUAL, IBUFDS_GTM, OBUFDS_GTM, OBUFDS_GTM_ADV and RAMD32M64. Held by xcu26, xcvu23p,
        // xcvu23p_CIV, xcku19p, xcku19p_CIV and xcux35.
        HashSet<Unisim> xcu26Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTM_DUAL, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON,
                Unisim.HARD_SYNC, Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUFDS_GTM,
                Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1, Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF,
                Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2,
                Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7,
                Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4,
                Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFDS_GTM, Unisim.OBUFDS_GTM_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3,
                Unisim.PCIE4CE4, Unisim.PLLE4_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2,
                Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1,
                Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.URAM288,
                Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // xc7a50tUnisims without GTPE2_CHANNEL, GTPE2_COMMON, IBUFDS_GTE2 and PCIE_2_1. Two sets
        // derive from it: xc7s15Unisims also drops XADC, and xc7z020Unisims adds BIBUF and PS7.
        // Held by xc7s75, xc7s100, xa7s75 and xa7s100. The xc7s50 and xc7s25 names go to
        // xc7a50tUnisims instead.
        HashSet<Unisim> xc7s75Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT,
                Unisim.IBUFDS_IBUFDISABLE_INT, Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE,
                Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL,
                Unisim.IDELAYE2, Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE,
                Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV,
                Unisim.MMCME2_BASE, Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.ODDR, Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PHASER_IN,
                Unisim.PHASER_IN_PHY, Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF, Unisim.PHY_CONTROL,
                Unisim.PLLE2_ADV, Unisim.PLLE2_BASE, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1,
                Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC, Unisim.XADC, Unisim.XORCY,
                Unisim.ZHOLD_DELAY}));
        // xczu9egUnisims without BUFG_GT, BUFG_GT_SYNC, GTHE4_CHANNEL, GTHE4_COMMON, IBUFDS_GTE4,
        // OBUFDS_GTE4 and OBUFDS_GTE4_ADV, which leaves no GT* entry at all. xczu1egUnisims is
        // this set minus RAMD32M64. Held by xczu3eg, xqzu3eg, xazu3eg, xczu2eg, xazu2eg, xczu2cg,
        // xczu3cg and xck24.
        HashSet<Unisim> xczu3egUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_PS, Unisim.CARRY8,
                Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF, Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF,
                Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA,
                Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR, Unisim.FDCE,
                Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2, Unisim.FRAME_ECCE4, Unisim.GND,
                Unisim.HARD_SYNC, Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN,
                Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3, Unisim.PLLE4_ADV, Unisim.PS8,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE,
                Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4,
                Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // Compared with xcvm2202Unisims, it drops CPM5, GTYP_QUAD, OBUFDS_DPHY_COMP and PCIE50E5.
        // It adds CPM_EXT, CPM_MAIN, GTYE5_QUAD, PCIE40E5 and XPIPE_QUAD. The six *_INTERMDISABLE
        // buffers and the BUFG_HM and MBUFG_HM entries stay. Held by xcvm1402, xqvm1402 and
        // xcvm1302.
        HashSet<Unisim> xcvm1402Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.CPM_EXT, Unisim.CPM_MAIN, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTYE5_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE,
                Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5,
                Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN,
                Unisim.IOBUF_INTERMDISABLE, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE,
                Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT,
                Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128,
                Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512,
                Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE5,
                Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1,
                Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE40E5, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPIPE_QUAD,
                Unisim.XPLL}));
        // xcvu9pUnisims plus HBM_REF_CLK, HBM_SNGLBLI_INTF_APB, HBM_SNGLBLI_INTF_AXI and PCIE4CE4.
        // That makes it the only set here holding both PCIE40E4 and PCIE4CE4. xcvu31pUnisims is
        // this set without ILKNE4 and PCIE40E4. Its keys include xcvu35p, xcvu37p, xcvu45p and
        // xcvu47p with their _CIV forms, plus xqvu37p, xcu50, xcu55c, xcu55n, xcu280 and
        // xcu280-es1.
        HashSet<Unisim> xcvu35pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HBM_REF_CLK, Unisim.HBM_SNGLBLI_INTF_APB, Unisim.HBM_SNGLBLI_INTF_AXI, Unisim.HPIO_VREF,
                Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.ILKNE4, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3,
                Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8,
                Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4,
                Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN,
                Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3, Unisim.PCIE40E4, Unisim.PCIE4CE4, Unisim.PLLE4_ADV,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE,
                Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4,
                Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2,
                Unisim.VCC}));
        // xc7k410tUnisims without IDELAYE2_FINEDELAY, OBUFTDS_DCIEN, OBUFT_DCIEN, ODELAYE2 and
        // ODELAYE2_FINEDELAY. Held by xc7k355t, xc7k420t and xc7k480t with their i and l variants.
        // Those keys get no ODELAYE2 even though xc7k410t does.
        HashSet<Unisim> xc7k420tUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTXE2_CHANNEL, Unisim.GTXE2_COMMON, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2, Unisim.IBUFDS_IBUFDISABLE_INT,
                Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2,
                Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL, Unisim.IDELAYE2, Unisim.INV, Unisim.IN_FIFO,
                Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3,
                Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV, Unisim.MMCME2_BASE, Unisim.MUXCY,
                Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.ODDR,
                Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PCIE_2_1, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY,
                Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV,
                Unisim.PLLE2_BASE, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC, Unisim.XADC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        // xcve2302Unisims minus fifteen entries: BUFG_GT, BUFG_GT_SYNC, MBUFG_GT, GTYP_QUAD,
        // IBUFDS_GTE5, OBUFDS_GTE5, OBUFDS_GTE5_ADV, MRMAC, PCIE50E5 and the six *_INTERMDISABLE
        // buffers. It keeps the AIE_ML_* group and XRAM. Held by xcve2002 and xcve2102.
        HashSet<Unisim> xcve2002Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AIE_ML_NOC_M_AXI, Unisim.AIE_ML_NOC_M_AXIS, Unisim.AIE_ML_NOC_S_AXI,
                Unisim.AIE_ML_NOC_S_AXIS, Unisim.AIE_ML_PL_M_AXIS32, Unisim.AIE_ML_PL_M_AXIS64,
                Unisim.AIE_ML_PL_M_EVENTS, Unisim.AIE_ML_PL_S_AXIS32, Unisim.AIE_ML_PL_S_AXIS64,
                Unisim.AIE_ML_PL_S_EVENTS, Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV,
                Unisim.BUFGCTRL, Unisim.BUFG_FABRIC, Unisim.BUFG_HM, Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF,
                Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR, Unisim.DDRMC,
                Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG,
                Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58,
                Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0,
                Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG,
                Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58,
                Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58,
                Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1,
                Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3,
                Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8,
                Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1,
                Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_HM, Unisim.MBUFG_PS,
                Unisim.MMCME5, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC,
                Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP,
                Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP,
                Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS,
                Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E5,
                Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.URAM288E5,
                Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPLL, Unisim.XRAM}));
        // Exactly xcvm1102Unisims plus the ten AIE_ML_* constants. It therefore has XRAM but no
        // CPM5 or NOC_NCRB. Held by xcve2302 and xcve2202.
        HashSet<Unisim> xcve2302Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AIE_ML_NOC_M_AXI, Unisim.AIE_ML_NOC_M_AXIS, Unisim.AIE_ML_NOC_S_AXI,
                Unisim.AIE_ML_NOC_S_AXIS, Unisim.AIE_ML_PL_M_AXIS32, Unisim.AIE_ML_PL_M_AXIS64,
                Unisim.AIE_ML_PL_M_EVENTS, Unisim.AIE_ML_PL_S_AXIS32, Unisim.AIE_ML_PL_S_AXIS64,
                Unisim.AIE_ML_PL_S_EVENTS, Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV,
                Unisim.BUFGCTRL, Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM,
                Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF,
                Unisim.CLOCK_MOD_IRI_IMR, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE,
                Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5,
                Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN,
                Unisim.IOBUF_INTERMDISABLE, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE,
                Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT,
                Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NMU128, Unisim.NOC_NMU512,
                Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR,
                Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP,
                Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP,
                Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF,
                Unisim.XPLL, Unisim.XRAM}));
        // xcvp1552Unisims plus HBM_IO_CHNL, HBM_IO_MS, HBM_MC, HBM_PHY_CHNL, HBM_PHY_MS, HPLL and
        // NOC_NPS4. xcvh1782Unisims is this set plus ILKNF. Held by xcvh1522, xcvh1542 and
        // xcvh1582.
        HashSet<Unisim> xcvh1522Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.CPM5, Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.HBM_IO_CHNL,
                Unisim.HBM_IO_MS, Unisim.HBM_MC, Unisim.HBM_PHY_CHNL, Unisim.HBM_PHY_MS, Unisim.HPLL, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS,
                Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT,
                Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY,
                Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV,
                Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC,
                Unisim.NOC_NCRB, Unisim.NOC_NCRB_SSIT, Unisim.NOC_NIDB, Unisim.NOC_NMU128, Unisim.NOC_NMU512,
                Unisim.NOC_NMU_HBM2E, Unisim.NOC_NPP_RPTR, Unisim.NOC_NPS4, Unisim.NOC_NPS5555, Unisim.NOC_NPS6,
                Unisim.NOC_NPS7575, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR,
                Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP,
                Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5,
                Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT,
                Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY,
                Unisim.XPIO_VREF, Unisim.XPLL}));
        // xc7k420tUnisims with GTPE2_CHANNEL and GTPE2_COMMON where that set has GTXE2_CHANNEL and
        // GTXE2_COMMON; nothing else differs. xc7z015Unisims is this set plus BIBUF and PS7. It is
        // the value for the largest group of keys here: the xc7a*, xa7a* and xq7a* names, plus
        // xc7s25, xc7s50, xa7s25 and xa7s50.
        HashSet<Unisim> xc7a50tUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTPE2_CHANNEL, Unisim.GTPE2_COMMON, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2, Unisim.IBUFDS_IBUFDISABLE_INT,
                Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2,
                Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL, Unisim.IDELAYE2, Unisim.INV, Unisim.IN_FIFO,
                Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3,
                Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV, Unisim.MMCME2_BASE, Unisim.MUXCY,
                Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.ODDR,
                Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PCIE_2_1, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY,
                Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV,
                Unisim.PLLE2_BASE, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC, Unisim.XADC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        // xcvp1202Unisims plus ILKNF. xcvp2802Unisims builds on it with NOC_NCRB and the ten
        // AIE_NOC_* and AIE_PL_* constants. Held by xcvp1802, xcvp1702, xcvp1502 and xqvp1502.
        HashSet<Unisim> xcvp1802Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.CPM5, Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS,
                Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DPHY,
                Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.ILKNF, Unisim.IMC_FF, Unisim.IOBUF,
                Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT,
                Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY,
                Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV,
                Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC,
                Unisim.NOC_NCRB_SSIT, Unisim.NOC_NIDB, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPP_RPTR,
                Unisim.NOC_NPS5555, Unisim.NOC_NPS7575, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512,
                Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY,
                Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5,
                Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1,
                Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPLL}));
        // xcvu9pUnisims without ILKNE4; nothing else differs. Held by xcku3p, xcku5p, xqku5p,
        // xcau20p and xcau25p. Those two xcau names therefore get CMACE4, the GTYE4 pair and
        // URAM288, unlike xcau15p and the other names mapped to xcau15pUnisims.
        HashSet<Unisim> xcku3pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE40E4, Unisim.PLLE4_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI,
                Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // Compared with xczu29drUnisims, it drops HSADC, HSDAC and PCIE40E4. It adds PCIE4CE4,
        // RFADC, RFADC_13B4W_M0, RFADC_13B4W_M1 and RFDAC, while FE, ILKNE4 and RAMD32M64 stay.
        // Held by xczu43dr, xczu46dr, xczu47dr, xczu48dr, xczu49dr, xqzu48dr and xqzu49dr.
        HashSet<Unisim> xczu49drUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET,
                Unisim.DIFFINBUF, Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA,
                Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD,
                Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FE,
                Unisim.FIFO18E2, Unisim.FIFO36E2, Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL,
                Unisim.GTYE4_COMMON, Unisim.HARD_SYNC, Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4,
                Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1, Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.ILKNE4,
                Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1,
                Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME4_ADV,
                Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_DPHY,
                Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN,
                Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3, Unisim.PCIE4CE4, Unisim.PLLE4_ADV,
                Unisim.PS8, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RFADC,
                Unisim.RFADC_13B4W_M0, Unisim.RFADC_13B4W_M1, Unisim.RFDAC, Unisim.RIU_OR, Unisim.RXTX_BITSLICE,
                Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4,
                Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2,
                Unisim.VCC}));
        // xcvp1102Unisims without DCMAC. It keeps the GTME5_QUAD group and NOC_NCRB and has no
        // CPM* entry. Stored only under xcvm2302.
        HashSet<Unisim> xcvm2302Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG,
                Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58,
                Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0,
                Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG,
                Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58,
                Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58,
                Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.GND,
                Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5,
                Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1,
                Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3,
                Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8,
                Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1,
                Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM,
                Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128, Unisim.NOC_NMU512,
                Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR,
                Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP,
                Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5,
                Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT,
                Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY,
                Unisim.XPIO_VREF, Unisim.XPLL}));
        // xcvp1802Unisims plus NOC_NCRB and the ten AIE_NOC_* and AIE_PL_* constants. It therefore
        // carries NOC_NCRB and NOC_NCRB_SSIT together, as well as ILKNF. Held by xcvp2802 and
        // xcvp2502.
        HashSet<Unisim> xcvp2802Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AIE_NOC_M_AXI, Unisim.AIE_NOC_M_AXIS, Unisim.AIE_NOC_S_AXI, Unisim.AIE_NOC_S_AXIS,
                Unisim.AIE_PL_M_AXIS32, Unisim.AIE_PL_M_AXIS64, Unisim.AIE_PL_M_EVENTS, Unisim.AIE_PL_S_AXIS32,
                Unisim.AIE_PL_S_AXIS64, Unisim.AIE_PL_S_EVENTS, Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE,
                Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC,
                Unisim.BUFG_HM, Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR,
                Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR, Unisim.CPM5, Unisim.DCMAC, Unisim.DDRMC,
                Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG,
                Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58,
                Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0,
                Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG,
                Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58,
                Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58,
                Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.GND,
                Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5,
                Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1,
                Unisim.IDELAYE5, Unisim.ILKNF, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3,
                Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE,
                Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT,
                Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NCRB_SSIT,
                Unisim.NOC_NIDB, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPP_RPTR, Unisim.NOC_NPS5555,
                Unisim.NOC_NPS7575, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR,
                Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP,
                Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5,
                Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT,
                Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY,
                Unisim.XPIO_VREF, Unisim.XPLL}));
        // xcvp1102Unisims plus the six *_INTERMDISABLE buffers. Put the other way, it is
        // xcvp1902Unisims without NOC_NCRB_SSIT, NOC_NPP_RPTR and NOC_NPS7575, with NOC_NCRB
        // added. Held by xcvm2902, xcvp1402 and xqvp1402, so those two vp names share this set
        // rather than any xcvp* one.
        HashSet<Unisim> xcvm2902Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX,
                Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1,
                Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG,
                Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX,
                Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58,
                Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58,
                Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE,
                Unisim.IBUFDS_INTERMDISABLE, Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE,
                Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3,
                Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN,
                Unisim.IOBUF_INTERMDISABLE, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE,
                Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT,
                Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128,
                Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512,
                Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY,
                Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5,
                Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1,
                Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPLL}));
        // Compared with xcvm2902Unisims, it drops DCMAC, GTME5_QUAD, IBUFDS_GTME5, OBUFDS_GTME5
        // and OBUFDS_GTME5_ADV and adds CPM5. Three other sets are described relative to it:
        // xcvm1102Unisims, xcve2602Unisims and xcvm1402Unisims. Stored only under xcvm2202.
        HashSet<Unisim> xcvm2202Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.CPM5, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX,
                Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1,
                Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG,
                Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX,
                Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58,
                Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58,
                Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.GND, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT,
                Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IBUFDS_DPHY,
                Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF,
                Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.IOBUF_INTERMDISABLE,
                Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2,
                Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE,
                Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5,
                Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPS5555,
                Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS,
                Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5,
                Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1,
                Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPLL}));
        // xq7vx330tUnisims without IBUFDS_INTERMDISABLE_INT, IBUF_INTERMDISABLE and ZHOLD_DELAY.
        // xc7vh870tUnisims adds BUFG_LB to it. xc7vx485tUnisims swaps the GTHE2 pair and PCIE_3_0
        // for the GTXE2 pair and PCIE_2_1. Held by xc7vx415t, xc7vx550t, xc7vx690t, xc7vx980t and
        // xc7vx1140t, some also in _CIV or xq form.
        HashSet<Unisim> xc7vx690tUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTHE2_CHANNEL, Unisim.GTHE2_COMMON, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2, Unisim.IBUFDS_IBUFDISABLE_INT,
                Unisim.IBUF_IBUFDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL,
                Unisim.IDELAYE2, Unisim.IDELAYE2_FINEDELAY, Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MMCME2_ADV, Unisim.MMCME2_BASE, Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODDR,
                Unisim.ODELAYE2, Unisim.ODELAYE2_FINEDELAY, Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO,
                Unisim.PCIE_3_0, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY, Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY,
                Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV, Unisim.PLLE2_BASE, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32,
                Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE2, Unisim.USR_ACCESSE2,
                Unisim.VCC, Unisim.XADC, Unisim.XORCY}));
        // Baseline for the sets using FRAME_ECCE3, the GTHE3 pair, MMCME3_ADV, PLLE3_ADV, PCIE_3_1
        // and SYSMONE1. It has no CMAC, no IDDRE1 and no URAM288; xcvu440Unisims adds CMAC. Held
        // by xcku025, xcku035, xcku040, xcku060, xcku085 and xcku115, several _CIV forms, and
        // xqku040, xqku060, xqku115 and xqrku060.
        HashSet<Unisim> xcku040Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER,
                Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR,
                Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE3, Unisim.GND, Unisim.GTHE3_CHANNEL, Unisim.GTHE3_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE3, Unisim.IBUF_ANALOG, Unisim.ICAPE3,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME3_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_GTE3, Unisim.OBUFDS_GTE3_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3,
                Unisim.PCIE_3_1, Unisim.PLLE3_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2,
                Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR,
                Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE3, Unisim.SYSMONE1, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.USR_ACCESSE2,
                Unisim.VCC}));
        // xc7vx690tUnisims with GTXE2_CHANNEL, GTXE2_COMMON and PCIE_2_1 in place of the GTHE2
        // pair and PCIE_3_0. Held by xc7vx485t, xq7vx485t and xc7v2000t.
        HashSet<Unisim> xc7vx485tUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTXE2_CHANNEL, Unisim.GTXE2_COMMON, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2, Unisim.IBUFDS_IBUFDISABLE_INT,
                Unisim.IBUF_IBUFDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL,
                Unisim.IDELAYE2, Unisim.IDELAYE2_FINEDELAY, Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MMCME2_ADV, Unisim.MMCME2_BASE, Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODDR,
                Unisim.ODELAYE2, Unisim.ODELAYE2_FINEDELAY, Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO,
                Unisim.PCIE_2_1, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY, Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY,
                Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV, Unisim.PLLE2_BASE, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32,
                Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE2, Unisim.USR_ACCESSE2,
                Unisim.VCC, Unisim.XADC, Unisim.XORCY}));
        // xc7vx690tUnisims plus BUFG_LB, which appears in no other set here. Held by xc7vh870t and
        // xc7vh580t.
        HashSet<Unisim> xc7vh870tUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFG_LB, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR,
                Unisim.BUFMRCE, Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET,
                Unisim.DNA_PORT, Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.FIFO18E1, Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTHE2_CHANNEL,
                Unisim.GTHE2_COMMON, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2,
                Unisim.IBUFDS_IBUFDISABLE_INT, Unisim.IBUF_IBUFDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK,
                Unisim.IDELAYCTRL, Unisim.IDELAYE2, Unisim.IDELAYE2_FINEDELAY, Unisim.INV, Unisim.IN_FIFO,
                Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3,
                Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV, Unisim.MMCME2_BASE, Unisim.MUXCY,
                Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODDR, Unisim.ODELAYE2, Unisim.ODELAYE2_FINEDELAY,
                Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PCIE_3_0, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY,
                Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV,
                Unisim.PLLE2_BASE, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC, Unisim.XADC, Unisim.XORCY}));
        // xcvu440Unisims plus GTYE3_CHANNEL, GTYE3_COMMON and ILKN, so it lists both the GTHE3 and
        // the GTYE3 pairs. Its keys include xcvu065, xcvu080, xcvu095, xcvu125, xcvu160 and
        // xcvu190 with their _CIV forms. It is also used by xcku095, xcku095_CIV and xqku095.
        HashSet<Unisim> xcvu160Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMAC, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER,
                Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR,
                Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE3, Unisim.GND, Unisim.GTHE3_CHANNEL, Unisim.GTHE3_COMMON, Unisim.GTYE3_CHANNEL,
                Unisim.GTYE3_COMMON, Unisim.HARD_SYNC, Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE3,
                Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.ILKN, Unisim.INBUF,
                Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2,
                Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME3_ADV, Unisim.MUXF7,
                Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_GTE3, Unisim.OBUFDS_GTE3_ADV,
                Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE_3_1, Unisim.PLLE3_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1,
                Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE3, Unisim.SYSMONE1, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.USR_ACCESSE2,
                Unisim.VCC}));
        // xczu15egUnisims with PCIE4CE4 added and RAMD32M64 removed. xcau15pUnisims is this set
        // without BUFG_PS, PS8, URAM288 and URAM288_BASE. Held by xczu3teg, xczu3tcg and xazu3teg.
        HashSet<Unisim> xczu3tegUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTHE4_CHANNEL, Unisim.GTHE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE4CE4, Unisim.PLLE4_ADV, Unisim.PS8, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI,
                Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // Compared with xcvu27pUnisims, it adds HBM_REF_CLK, HBM_SNGLBLI_INTF_APB,
        // HBM_SNGLBLI_INTF_AXI and PCIE4CE4, and drops PCIE40E4 and RAMD32M64. Held by xcvu57p and
        // xcvu57p_CIV.
        HashSet<Unisim> xcvu57pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTM_DUAL, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON,
                Unisim.HARD_SYNC, Unisim.HBM_REF_CLK, Unisim.HBM_SNGLBLI_INTF_APB, Unisim.HBM_SNGLBLI_INTF_AXI,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUFDS_GTM, Unisim.IBUF_ANALOG,
                Unisim.ICAPE3, Unisim.IDDRE1, Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.ILKNE4, Unisim.INBUF,
                Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2,
                Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7,
                Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4,
                Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFDS_GTM, Unisim.OBUFDS_GTM_ADV, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3,
                Unisim.PCIE4CE4, Unisim.PLLE4_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2,
                Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR,
                Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.URAM288,
                Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // xcvu9pUnisims plus GTM_DUAL, IBUFDS_GTM, OBUFDS_GTM and OBUFDS_GTM_ADV. Held by xcvu27p,
        // xcvu29p and xcvu29p_CIV.
        HashSet<Unisim> xcvu27pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTM_DUAL, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON,
                Unisim.HARD_SYNC, Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUFDS_GTM,
                Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1, Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.ILKNE4,
                Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1,
                Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME4_ADV,
                Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_DPHY,
                Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFDS_GTM, Unisim.OBUFDS_GTM_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE40E4, Unisim.PLLE4_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI,
                Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // xczu11egUnisims without GTHE4_CHANNEL and GTHE4_COMMON, with FE, HSADC and HSDAC added.
        // No other set lists HSADC or HSDAC. Its keys include xczu21dr, xczu25dr, xczu27dr,
        // xczu28dr, xczu29dr and xczu39dr, plus several xqzu*dr forms.
        HashSet<Unisim> xczu29drUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET,
                Unisim.DIFFINBUF, Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA,
                Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD,
                Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FE,
                Unisim.FIFO18E2, Unisim.FIFO36E2, Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL,
                Unisim.GTYE4_COMMON, Unisim.HARD_SYNC, Unisim.HPIO_VREF, Unisim.HSADC, Unisim.HSDAC, Unisim.IBUFCTRL,
                Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1, Unisim.IDELAYCTRL,
                Unisim.IDELAYE3, Unisim.ILKNE4, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER, Unisim.LDCE,
                Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE40E4, Unisim.PLLE4_ADV, Unisim.PS8, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32,
                Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE,
                Unisim.TX_BITSLICE_TRI, Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // xc7s75Unisims plus BIBUF and PS7, so it has no GTPE2_*, IBUFDS_GTE2 or PCIE_2_1. Held by
        // xc7z007s, xc7z010, xc7z014s and xc7z020, plus their i, xq and xa forms.
        HashSet<Unisim> xc7z020Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BIBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG,
                Unisim.BUFGCE, Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR,
                Unisim.BUFMRCE, Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET,
                Unisim.DNA_PORT, Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.FIFO18E1, Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.IBUF, Unisim.IBUFDS,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_IBUFDISABLE_INT, Unisim.IBUFDS_INTERMDISABLE_INT,
                Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK,
                Unisim.IDELAYCTRL, Unisim.IDELAYE2, Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MMCME2_ADV, Unisim.MMCME2_BASE, Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.ODDR, Unisim.OR2L, Unisim.OSERDESE2,
                Unisim.OUT_FIFO, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY, Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY,
                Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV, Unisim.PLLE2_BASE, Unisim.PS7, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32,
                Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE2, Unisim.USR_ACCESSE2,
                Unisim.VCC, Unisim.XADC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        // Compared with xcvp1202Unisims, it drops CPM5, NOC_NCRB_SSIT, NOC_NIDB, NOC_NPP_RPTR and
        // NOC_NPS7575 and adds NOC_NCRB. xcvm2902Unisims is this set plus the six *_INTERMDISABLE
        // buffers, and xcvm2302Unisims is this set minus DCMAC. Stored only under xcvp1102.
        HashSet<Unisim> xcvp1102Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX,
                Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1,
                Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG,
                Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX,
                Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58,
                Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58,
                Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5,
                Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1,
                Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3,
                Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8,
                Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1,
                Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM,
                Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128, Unisim.NOC_NMU512,
                Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR,
                Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP,
                Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5,
                Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT,
                Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY,
                Unisim.XPIO_VREF, Unisim.XPLL}));
        // xcvu9pUnisims plus BUFG_PS, GTHE4_CHANNEL, GTHE4_COMMON and PS8, so it lists both the
        // GTHE4 and GTYE4 pairs. Its keys mix xczu* and xcku* names: xczu11eg, xczu17eg, xczu19eg,
        // xcku11p, xcku15p, xcku11p_CIV, xcku15p_CIV, xqku15p, xazu11eg, xqzu11eg, xqzu19eg and
        // xcu25.
        HashSet<Unisim> xczu11egUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET,
                Unisim.DIFFINBUF, Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA,
                Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD,
                Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.FIFO18E2, Unisim.FIFO36E2, Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTHE4_CHANNEL,
                Unisim.GTHE4_COMMON, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON, Unisim.HARD_SYNC, Unisim.HPIO_VREF,
                Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.ILKNE4, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3,
                Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8,
                Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4,
                Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN,
                Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3, Unisim.PCIE40E4, Unisim.PLLE4_ADV, Unisim.PS8,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE,
                Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4,
                Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2,
                Unisim.VCC}));
        // xczu3egUnisims without RAMD32M64. Held by xczu1eg, xczu1cg and xazu1eg.
        HashSet<Unisim> xczu1egUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_PS, Unisim.CARRY8,
                Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF, Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF,
                Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA, Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA,
                Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA, Unisim.EFUSE_USR, Unisim.FDCE,
                Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2, Unisim.FRAME_ECCE4, Unisim.GND,
                Unisim.HARD_SYNC, Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN,
                Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3, Unisim.PLLE4_ADV, Unisim.PS8,
                Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD64E,
                Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE,
                Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE,
                Unisim.TX_BITSLICE_TRI, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // xc7s75Unisims without XADC. Held by xc7s6, xc7s15, xa7s6 and xa7s15.
        HashSet<Unisim> xc7s15Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT,
                Unisim.IBUFDS_IBUFDISABLE_INT, Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE,
                Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL,
                Unisim.IDELAYE2, Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE,
                Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV,
                Unisim.MMCME2_BASE, Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.ODDR, Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PHASER_IN,
                Unisim.PHASER_IN_PHY, Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF, Unisim.PHY_CONTROL,
                Unisim.PLLE2_ADV, Unisim.PLLE2_BASE, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1,
                Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        // Has the GTHE4 pair and PCIE4CE4, but no CMACE4, GTYE4 pair, RAMD32M64, URAM288, BUFG_PS
        // or PS8. See the comment on xczu3tegUnisims for the exact difference. Held by xcau7p,
        // xcau10p, xcau15p, xaau7p, xaau10p and xaau15p.
        HashSet<Unisim> xcau15pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTHE4_CHANNEL, Unisim.GTHE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE4CE4, Unisim.PLLE4_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1,
                Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.USR_ACCESSE2,
                Unisim.VCC}));
        // xcvu35pUnisims without ILKNE4 and PCIE40E4, so it keeps the three HBM_* constants and
        // PCIE4CE4. Held by xcvu31p and xcvu33p and their _CIV forms.
        HashSet<Unisim> xcvu31pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HBM_REF_CLK, Unisim.HBM_SNGLBLI_INTF_APB, Unisim.HBM_SNGLBLI_INTF_AXI, Unisim.HPIO_VREF,
                Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE4CE4, Unisim.PLLE4_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI,
                Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // Compared with xczu49drUnisims, it adds nine DFE_* constants, DFE_CFR through DFE_PRACH.
        // It drops FE, ILKNE4, PCIE4CE4 and RAMD32M64, which leaves it with no PCIE* entry. Held
        // by xczu42dr, xczu63dr, xczu64dr, xczu65dr, xczu67dr, xqzu65dr and xqzu67dr.
        HashSet<Unisim> xczu67drUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET,
                Unisim.DFE_CFR, Unisim.DFE_DUC_DDC, Unisim.DFE_FFT, Unisim.DFE_FIR, Unisim.DFE_MATRIX_FIR,
                Unisim.DFE_NL_FIR, Unisim.DFE_PQ_DECIM, Unisim.DFE_PQ_INTERP, Unisim.DFE_PRACH, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PLLE4_ADV, Unisim.PS8, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1,
                Unisim.RFADC, Unisim.RFADC_13B4W_M0, Unisim.RFADC_13B4W_M1, Unisim.RFDAC, Unisim.RIU_OR,
                Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI, Unisim.URAM288,
                Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // Compared with xcvp1202Unisims, it drops CPM5 and NOC_NIDB and adds the six
        // *_INTERMDISABLE buffers. Stored only under xcvp1902.
        HashSet<Unisim> xcvp1902Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX,
                Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1,
                Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG,
                Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX,
                Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58,
                Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET, Unisim.DSP_PREADD58,
                Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE,
                Unisim.IBUFDS_INTERMDISABLE, Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE,
                Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3,
                Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN,
                Unisim.IOBUF_INTERMDISABLE, Unisim.KEEPER, Unisim.LCLK_DELAY, Unisim.LDCE, Unisim.LDPE,
                Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT,
                Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC, Unisim.NOC_NCRB_SSIT, Unisim.NOC_NMU128,
                Unisim.NOC_NMU512, Unisim.NOC_NPP_RPTR, Unisim.NOC_NPS5555, Unisim.NOC_NPS7575, Unisim.NOC_NPS_VNOC,
                Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP,
                Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV,
                Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP,
                Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5, Unisim.PS9, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF,
                Unisim.XPLL}));
        // Compared with xcvu9pUnisims, it drops CMACE4, ILKNE4 and PCIE40E4 and adds PCIE4CE4.
        // Held by xcvu19p and xcvu19p_CIV.
        HashSet<Unisim> xcvu19pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE4CE4, Unisim.PLLE4_ADV, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI,
                Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        // Baseline of the DSP48E1 sets. xc7k420tUnisims is this set minus five delay and DCIEN
        // entries, and xc7z030Unisims is this set plus BIBUF and PS7. Its keys include xc7k70t,
        // xc7k160t, xc7k325t and xc7k410t with their i, l, xq and xa forms, plus xc7v585t and
        // xq7v585t.
        HashSet<Unisim> xc7k410tUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG, Unisim.BUFGCE,
                Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR, Unisim.BUFMRCE,
                Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DNA_PORT,
                Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E1,
                Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTXE2_CHANNEL, Unisim.GTXE2_COMMON, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2, Unisim.IBUFDS_IBUFDISABLE_INT,
                Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2,
                Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL, Unisim.IDELAYE2, Unisim.IDELAYE2_FINEDELAY,
                Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1,
                Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV, Unisim.MMCME2_BASE,
                Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS,
                Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODDR, Unisim.ODELAYE2, Unisim.ODELAYE2_FINEDELAY,
                Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PCIE_2_1, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY,
                Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV,
                Unisim.PLLE2_BASE, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32,
                Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC, Unisim.XADC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        // Compared with xcvp1102Unisims, it swaps GTYP_QUAD for GTYE5_QUAD and PCIE50E5 for
        // PCIE40E5. It adds BFR_MATMULX, CPM_EXT, CPM_MAIN, ILKNF and XPIPE_QUAD; BFR_MATMULX is
        // in no other set. Held by xcvp1002 and xcvp1052.
        HashSet<Unisim> xcvp1002Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BFR_MATMULX, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV,
                Unisim.BUFGCTRL, Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM,
                Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF,
                Unisim.CLOCK_MOD_IRI_IMR, Unisim.CPM_EXT, Unisim.CPM_MAIN, Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU,
                Unisim.DPLL, Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58,
                Unisim.DSP_CPLX_STAGE0, Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG,
                Unisim.DSP_FPA_OPM_REG, Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1,
                Unisim.DSP_FP_ADDER, Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT,
                Unisim.DSP_FP_SRCMX_OPTINV, Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58,
                Unisim.DSP_PATDET, Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE,
                Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYE5_QUAD, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.ILKNF, Unisim.IMC_FF, Unisim.IOBUF,
                Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT,
                Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY,
                Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV,
                Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC,
                Unisim.NOC_NCRB, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPS5555, Unisim.NOC_NPS_VNOC,
                Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP,
                Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV,
                Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP,
                Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE40E5, Unisim.PS9, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32,
                Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF,
                Unisim.XPIPE_QUAD, Unisim.XPLL}));
        // Exactly xcvm1502Unisims plus the ten AIE_NOC_* and AIE_PL_* constants. Held by xcvc1502,
        // xcvc1702, xqvc1702, xcve1752 and xave1752. Those xcve and xave names therefore get
        // AIE_NOC_* entries rather than AIE_ML_* ones.
        HashSet<Unisim> xcvc1502Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AIE_NOC_M_AXI, Unisim.AIE_NOC_M_AXIS, Unisim.AIE_NOC_S_AXI, Unisim.AIE_NOC_S_AXIS,
                Unisim.AIE_PL_M_AXIS32, Unisim.AIE_PL_M_AXIS64, Unisim.AIE_PL_M_EVENTS, Unisim.AIE_PL_S_AXIS32,
                Unisim.AIE_PL_S_AXIS64, Unisim.AIE_PL_S_EVENTS, Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE,
                Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC,
                Unisim.BUFG_PS, Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF,
                Unisim.CLOCK_MOD_IRI_IMR, Unisim.CPM_EXT, Unisim.CPM_MAIN, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL,
                Unisim.DSP_ALUADD, Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTYE5_QUAD, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDSE3,
                Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE, Unisim.IBUFDS_DIFF_OUT_INTERMDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFDS_INTERMDISABLE,
                Unisim.IBUFE3, Unisim.IBUF_IBUFDISABLE, Unisim.IBUF_INTERMDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5,
                Unisim.IMC_FF, Unisim.IOBUF, Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP,
                Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT, Unisim.IOBUFDS_DIFF_OUT_DCIEN,
                Unisim.IOBUFDS_DIFF_OUT_INTERMDISABLE, Unisim.IOBUFDS_INTERMDISABLE, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN,
                Unisim.IOBUF_INTERMDISABLE, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1,
                Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2,
                Unisim.MBUFGCE, Unisim.MBUFGCE_DIV, Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_PS, Unisim.MMCME5,
                Unisim.MRMAC, Unisim.NOC_NCRB, Unisim.NOC_NMU128, Unisim.NOC_NMU512, Unisim.NOC_NPS5555,
                Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR, Unisim.OBUF, Unisim.OBUFDS,
                Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP, Unisim.OBUFDS_GTE5,
                Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1,
                Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE40E5, Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT, Unisim.RAMD32, Unisim.RAMD32M64,
                Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E,
                Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY, Unisim.XPIO_VREF, Unisim.XPIPE_QUAD,
                Unisim.XPLL}));
        // xc7a50tUnisims plus BIBUF and PS7. Unlike xc7z020Unisims, it therefore has
        // GTPE2_CHANNEL, GTPE2_COMMON, IBUFDS_GTE2 and PCIE_2_1. Held by xc7z012s, xc7z015 and
        // xc7z015i.
        HashSet<Unisim> xc7z015Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BIBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG,
                Unisim.BUFGCE, Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR,
                Unisim.BUFMRCE, Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET,
                Unisim.DNA_PORT, Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.FIFO18E1, Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTPE2_CHANNEL,
                Unisim.GTPE2_COMMON, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2,
                Unisim.IBUFDS_IBUFDISABLE_INT, Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE,
                Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL,
                Unisim.IDELAYE2, Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE,
                Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6, Unisim.MMCME2_ADV,
                Unisim.MMCME2_BASE, Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.ODDR, Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO, Unisim.PCIE_2_1,
                Unisim.PHASER_IN, Unisim.PHASER_IN_PHY, Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY, Unisim.PHASER_REF,
                Unisim.PHY_CONTROL, Unisim.PLLE2_ADV, Unisim.PLLE2_BASE, Unisim.PS7, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE2, Unisim.USR_ACCESSE2, Unisim.VCC,
                Unisim.XADC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        // xcvh1522Unisims plus ILKNF. Held by xcvh1742, xcvh1782 and xcv80.
        HashSet<Unisim> xcvh1782Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BUFDIV_LEAF, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL,
                Unisim.BUFG_FABRIC, Unisim.BUFG_GT, Unisim.BUFG_GT_SYNC, Unisim.BUFG_HM, Unisim.BUFG_PS,
                Unisim.CLOCK_MOD_CLE_FF, Unisim.CLOCK_MOD_CLE_IMR, Unisim.CLOCK_MOD_IRI_FF, Unisim.CLOCK_MOD_IRI_IMR,
                Unisim.CPM5, Unisim.DCMAC, Unisim.DDRMC, Unisim.DDRMC_RIU, Unisim.DPLL, Unisim.DSP_ALUADD,
                Unisim.DSP_ALUMUX, Unisim.DSP_ALUREG, Unisim.DSP_A_B_DATA58, Unisim.DSP_CPLX_STAGE0,
                Unisim.DSP_CPLX_STAGE1, Unisim.DSP_C_DATA58, Unisim.DSP_FPA_CREG, Unisim.DSP_FPA_OPM_REG,
                Unisim.DSP_FPM_PIPEREG, Unisim.DSP_FPM_STAGE0, Unisim.DSP_FPM_STAGE1, Unisim.DSP_FP_ADDER,
                Unisim.DSP_FP_INMUX, Unisim.DSP_FP_INREG, Unisim.DSP_FP_OUTPUT, Unisim.DSP_FP_SRCMX_OPTINV,
                Unisim.DSP_MULTIPLIER58, Unisim.DSP_M_DATA58, Unisim.DSP_OUTPUT58, Unisim.DSP_PATDET,
                Unisim.DSP_PREADD58, Unisim.DSP_PREADD_DATA58, Unisim.DSP_SRCMX_OPTINV, Unisim.FDCE, Unisim.FDPE,
                Unisim.FDRE, Unisim.FDSE, Unisim.GND, Unisim.GTME5_QUAD, Unisim.GTYP_QUAD, Unisim.HBM_IO_CHNL,
                Unisim.HBM_IO_MS, Unisim.HBM_MC, Unisim.HBM_PHY_CHNL, Unisim.HBM_PHY_MS, Unisim.HPLL, Unisim.IBUF,
                Unisim.IBUFDS, Unisim.IBUFDSE3, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_DIFF_OUT_IBUFDISABLE,
                Unisim.IBUFDS_DPHY, Unisim.IBUFDS_GTE5, Unisim.IBUFDS_GTME5, Unisim.IBUFDS_IBUFDISABLE, Unisim.IBUFE3,
                Unisim.IBUF_IBUFDISABLE, Unisim.IDDRE1, Unisim.IDELAYE5, Unisim.ILKNF, Unisim.IMC_FF, Unisim.IOBUF,
                Unisim.IOBUFDS, Unisim.IOBUFDSE3, Unisim.IOBUFDS_COMP, Unisim.IOBUFDS_DCIEN, Unisim.IOBUFDS_DIFF_OUT,
                Unisim.IOBUFDS_DIFF_OUT_DCIEN, Unisim.IOBUFE3, Unisim.IOBUF_DCIEN, Unisim.KEEPER, Unisim.LCLK_DELAY,
                Unisim.LDCE, Unisim.LDPE, Unisim.LOOKAHEAD8, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.LUTCY1, Unisim.LUTCY2, Unisim.MBUFGCE, Unisim.MBUFGCE_DIV,
                Unisim.MBUFGCTRL, Unisim.MBUFG_GT, Unisim.MBUFG_HM, Unisim.MBUFG_PS, Unisim.MMCME5, Unisim.MRMAC,
                Unisim.NOC_NCRB, Unisim.NOC_NCRB_SSIT, Unisim.NOC_NIDB, Unisim.NOC_NMU128, Unisim.NOC_NMU512,
                Unisim.NOC_NMU_HBM2E, Unisim.NOC_NPP_RPTR, Unisim.NOC_NPS4, Unisim.NOC_NPS5555, Unisim.NOC_NPS6,
                Unisim.NOC_NPS7575, Unisim.NOC_NPS_VNOC, Unisim.NOC_NSU128, Unisim.NOC_NSU512, Unisim.NPI_NIR,
                Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_COMP, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_DPHY_COMP,
                Unisim.OBUFDS_GTE5, Unisim.OBUFDS_GTE5_ADV, Unisim.OBUFDS_GTME5, Unisim.OBUFDS_GTME5_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_COMP, Unisim.ODDRE1, Unisim.ODELAYE5, Unisim.OR2L, Unisim.PCIE50E5,
                Unisim.PS9, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.PVT_SAS, Unisim.RAMB18E5_INT, Unisim.RAMB36E5_INT,
                Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E5, Unisim.RAMS32, Unisim.RAMS64E5, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.URAM288E5, Unisim.URAM288E5_BASE, Unisim.VCC, Unisim.XPHY,
                Unisim.XPIO_VREF, Unisim.XPLL}));
        HashSet<Unisim> xc7z030Unisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.AUTOBUF, Unisim.BIBUF, Unisim.BSCANE2, Unisim.BUF, Unisim.BUFG,
                Unisim.BUFGCE, Unisim.BUFGCTRL, Unisim.BUFGMUX, Unisim.BUFH, Unisim.BUFHCE, Unisim.BUFIO, Unisim.BUFMR,
                Unisim.BUFMRCE, Unisim.BUFR, Unisim.CAPTUREE2, Unisim.CARRY4, Unisim.CFGLUT5, Unisim.DCIRESET,
                Unisim.DNA_PORT, Unisim.DSP48E1, Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE,
                Unisim.FIFO18E1, Unisim.FIFO36E1, Unisim.FRAME_ECCE2, Unisim.GND, Unisim.GTXE2_CHANNEL,
                Unisim.GTXE2_COMMON, Unisim.IBUF, Unisim.IBUFDS, Unisim.IBUFDS_DIFF_OUT, Unisim.IBUFDS_GTE2,
                Unisim.IBUFDS_IBUFDISABLE_INT, Unisim.IBUFDS_INTERMDISABLE_INT, Unisim.IBUF_IBUFDISABLE,
                Unisim.IBUF_INTERMDISABLE, Unisim.ICAPE2, Unisim.IDDR, Unisim.IDDR_2CLK, Unisim.IDELAYCTRL,
                Unisim.IDELAYE2, Unisim.IDELAYE2_FINEDELAY, Unisim.INV, Unisim.IN_FIFO, Unisim.ISERDESE2, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MMCME2_ADV, Unisim.MMCME2_BASE, Unisim.MUXCY, Unisim.MUXF7, Unisim.MUXF8, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODDR,
                Unisim.ODELAYE2, Unisim.ODELAYE2_FINEDELAY, Unisim.OR2L, Unisim.OSERDESE2, Unisim.OUT_FIFO,
                Unisim.PCIE_2_1, Unisim.PHASER_IN, Unisim.PHASER_IN_PHY, Unisim.PHASER_OUT, Unisim.PHASER_OUT_PHY,
                Unisim.PHASER_REF, Unisim.PHY_CONTROL, Unisim.PLLE2_ADV, Unisim.PLLE2_BASE, Unisim.PS7, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.RAMB18E1, Unisim.RAMB36E1, Unisim.RAMD32, Unisim.RAMD64E, Unisim.RAMS32,
                Unisim.RAMS64E, Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE2, Unisim.USR_ACCESSE2,
                Unisim.VCC, Unisim.XADC, Unisim.XORCY, Unisim.ZHOLD_DELAY}));
        HashSet<Unisim> xczu7evUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTHE4_CHANNEL, Unisim.GTHE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PCIE40E4, Unisim.PLLE4_ADV, Unisim.PS8, Unisim.PULLDOWN, Unisim.PULLUP,
                Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32,
                Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E,
                Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE,
                Unisim.TX_BITSLICE_TRI, Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC,
                Unisim.VCU}));
        HashSet<Unisim> xczu9egUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTHE4_CHANNEL, Unisim.GTHE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PLLE4_ADV, Unisim.PS8, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI,
                Unisim.USR_ACCESSE2, Unisim.VCC}));
        HashSet<Unisim> xcvu9pUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.CMACE4, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTYE4_CHANNEL, Unisim.GTYE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.ILKNE4, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3,
                Unisim.KEEPER, Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4,
                Unisim.LUT5, Unisim.LUT6, Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8,
                Unisim.MUXF9, Unisim.OBUF, Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4,
                Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT, Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN,
                Unisim.ODELAYE3, Unisim.OR2L, Unisim.OSERDESE3, Unisim.PCIE40E4, Unisim.PLLE4_ADV, Unisim.PULLDOWN,
                Unisim.PULLUP, Unisim.RAMB18E2, Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E,
                Unisim.RAMS32, Unisim.RAMS64E, Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE,
                Unisim.SRL16E, Unisim.SRLC16E, Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE,
                Unisim.TX_BITSLICE_TRI, Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        HashSet<Unisim> xczu15egUnisims = new HashSet<>(Arrays.asList(
                new Unisim[]{Unisim.AND2B1L, Unisim.BITSLICE_CONTROL, Unisim.BSCANE2, Unisim.BUFCE_LEAF,
                Unisim.BUFCE_ROW, Unisim.BUFGCE, Unisim.BUFGCE_DIV, Unisim.BUFGCTRL, Unisim.BUFG_GT,
                Unisim.BUFG_GT_SYNC, Unisim.BUFG_PS, Unisim.CARRY8, Unisim.CFGLUT5, Unisim.DCIRESET, Unisim.DIFFINBUF,
                Unisim.DNA_PORTE2, Unisim.DPHY_DIFFINBUF, Unisim.DSP_ALU, Unisim.DSP_A_B_DATA, Unisim.DSP_C_DATA,
                Unisim.DSP_MULTIPLIER, Unisim.DSP_M_DATA, Unisim.DSP_OUTPUT, Unisim.DSP_PREADD, Unisim.DSP_PREADD_DATA,
                Unisim.EFUSE_USR, Unisim.FDCE, Unisim.FDPE, Unisim.FDRE, Unisim.FDSE, Unisim.FIFO18E2, Unisim.FIFO36E2,
                Unisim.FRAME_ECCE4, Unisim.GND, Unisim.GTHE4_CHANNEL, Unisim.GTHE4_COMMON, Unisim.HARD_SYNC,
                Unisim.HPIO_VREF, Unisim.IBUFCTRL, Unisim.IBUFDS_GTE4, Unisim.IBUF_ANALOG, Unisim.ICAPE3, Unisim.IDDRE1,
                Unisim.IDELAYCTRL, Unisim.IDELAYE3, Unisim.INBUF, Unisim.INV, Unisim.ISERDESE3, Unisim.KEEPER,
                Unisim.LDCE, Unisim.LDPE, Unisim.LUT1, Unisim.LUT2, Unisim.LUT3, Unisim.LUT4, Unisim.LUT5, Unisim.LUT6,
                Unisim.MASTER_JTAG, Unisim.MMCME4_ADV, Unisim.MUXF7, Unisim.MUXF8, Unisim.MUXF9, Unisim.OBUF,
                Unisim.OBUFDS, Unisim.OBUFDS_DPHY, Unisim.OBUFDS_GTE4, Unisim.OBUFDS_GTE4_ADV, Unisim.OBUFT,
                Unisim.OBUFTDS, Unisim.OBUFTDS_DCIEN, Unisim.OBUFT_DCIEN, Unisim.ODELAYE3, Unisim.OR2L,
                Unisim.OSERDESE3, Unisim.PLLE4_ADV, Unisim.PS8, Unisim.PULLDOWN, Unisim.PULLUP, Unisim.RAMB18E2,
                Unisim.RAMB36E2, Unisim.RAMD32, Unisim.RAMD32M64, Unisim.RAMD64E, Unisim.RAMS32, Unisim.RAMS64E,
                Unisim.RAMS64E1, Unisim.RIU_OR, Unisim.RXTX_BITSLICE, Unisim.RX_BITSLICE, Unisim.SRL16E, Unisim.SRLC16E,
                Unisim.SRLC32E, Unisim.STARTUPE3, Unisim.SYSMONE4, Unisim.TX_BITSLICE, Unisim.TX_BITSLICE_TRI,
                Unisim.URAM288, Unisim.URAM288_BASE, Unisim.USR_ACCESSE2, Unisim.VCC}));
        unisimsByDevice = new HashMap<>();

        unisimsByDevice.put("xc7k410ti", xc7k410tUnisims);
        unisimsByDevice.put("xcku040", xcku040Unisims);
        unisimsByDevice.put("xa7a50t", xc7a50tUnisims);
        unisimsByDevice.put("xcvh1522", xcvh1522Unisims);
        unisimsByDevice.put("xc7v585t", xc7k410tUnisims);
        unisimsByDevice.put("xc7k410tl", xc7k410tUnisims);
        unisimsByDevice.put("xcvm1102", xcvm1102Unisims);
        unisimsByDevice.put("xqzu3eg", xczu3egUnisims);
        unisimsByDevice.put("xc7a75t", xc7a50tUnisims);
        unisimsByDevice.put("xcu30", xczu7evUnisims);
        unisimsByDevice.put("xcvu160", xcvu160Unisims);
        unisimsByDevice.put("xcvp1552", xcvp1552Unisims);
        unisimsByDevice.put("xq7vx690t", xc7vx690tUnisims);
        unisimsByDevice.put("xcvu5p_CIV", xcvu9pUnisims);
        unisimsByDevice.put("xc7vx690t", xc7vx690tUnisims);
        unisimsByDevice.put("xqzu49dr", xczu49drUnisims);
        unisimsByDevice.put("xc7vx415t", xc7vx690tUnisims);
        unisimsByDevice.put("xczu3teg", xczu3tegUnisims);
        unisimsByDevice.put("xq7k410tl", xc7k410tUnisims);
        unisimsByDevice.put("xcku035", xcku040Unisims);
        unisimsByDevice.put("xcvu440_CIV", xcvu440Unisims);
        unisimsByDevice.put("xcku13p", xczu15egUnisims);
        unisimsByDevice.put("xcvm2202", xcvm2202Unisims);
        unisimsByDevice.put("xc7vh870t", xc7vh870tUnisims);
        unisimsByDevice.put("xcvu27p", xcvu27pUnisims);
        unisimsByDevice.put("xaau15p", xcau15pUnisims);
        unisimsByDevice.put("xczu29dr", xczu29drUnisims);
        unisimsByDevice.put("xqvm1502", xcvm1502Unisims);
        unisimsByDevice.put("xc7s75", xc7s75Unisims);
        unisimsByDevice.put("xczu67dr", xczu67drUnisims);
        unisimsByDevice.put("xczu7eg", xczu7evUnisims);
        unisimsByDevice.put("xczu6cg", xczu9egUnisims);
        unisimsByDevice.put("xcvh1542", xcvh1522Unisims);
        unisimsByDevice.put("xcvc1802", xcvc1902Unisims);
        unisimsByDevice.put("xcvu3p_CIV", xcvu9pUnisims);
        unisimsByDevice.put("xczu21dr", xczu29drUnisims);
        unisimsByDevice.put("xcvh1782", xcvh1782Unisims);
        unisimsByDevice.put("xcvu57p_CIV", xcvu57pUnisims);
        unisimsByDevice.put("xcvu065_CIV", xcvu160Unisims);
        unisimsByDevice.put("xcvm1802", xcvm1802Unisims);
        unisimsByDevice.put("xcvh1742", xcvh1782Unisims);
        unisimsByDevice.put("xcve2302", xcve2302Unisims);
        unisimsByDevice.put("xcku025", xcku040Unisims);
        unisimsByDevice.put("xc7vx690t_CIV", xc7vx690tUnisims);
        unisimsByDevice.put("xcvu190", xcvu160Unisims);
        unisimsByDevice.put("xcvu29p", xcvu27pUnisims);
        unisimsByDevice.put("xc7z007s", xc7z020Unisims);
        unisimsByDevice.put("xcvu065", xcvu160Unisims);
        unisimsByDevice.put("xc7vx1140t", xc7vx690tUnisims);
        unisimsByDevice.put("xc7z010", xc7z020Unisims);
        unisimsByDevice.put("xc7z015", xc7z015Unisims);
        unisimsByDevice.put("xqzu15eg", xczu15egUnisims);
        unisimsByDevice.put("xcvm2902", xcvm2902Unisims);
        unisimsByDevice.put("xczu11eg", xczu11egUnisims);
        unisimsByDevice.put("xcu25", xczu11egUnisims);
        unisimsByDevice.put("xcau15p", xcau15pUnisims);
        unisimsByDevice.put("xczu3tcg", xczu3tegUnisims);
        unisimsByDevice.put("xc7z030", xc7z030Unisims);
        unisimsByDevice.put("xa7a75t", xc7a50tUnisims);
        unisimsByDevice.put("xcu26", xcu26Unisims);
        unisimsByDevice.put("xqzu65dr", xczu67drUnisims);
        unisimsByDevice.put("xc7a200tl", xc7a50tUnisims);
        unisimsByDevice.put("xc7a200t", xc7a50tUnisims);
        unisimsByDevice.put("xq7k325tl", xc7k410tUnisims);
        unisimsByDevice.put("xcvu080", xcvu160Unisims);
        unisimsByDevice.put("xcku11p", xczu11egUnisims);
        unisimsByDevice.put("xc7a200ti", xc7a50tUnisims);
        unisimsByDevice.put("xazu1eg", xczu1egUnisims);
        unisimsByDevice.put("xc7s50", xc7a50tUnisims);
        unisimsByDevice.put("xcvu125_CIV", xcvu160Unisims);
        unisimsByDevice.put("xcvu080_CIV", xcvu160Unisims);
        unisimsByDevice.put("xqvm1402", xcvm1402Unisims);
        unisimsByDevice.put("xcvu31p_CIV", xcvu31pUnisims);
        unisimsByDevice.put("xc7z020", xc7z020Unisims);
        unisimsByDevice.put("xcvp1202", xcvp1202Unisims);
        unisimsByDevice.put("xczu7cg", xczu7evUnisims);
        unisimsByDevice.put("xczu19eg", xczu11egUnisims);
        unisimsByDevice.put("xcvc1902", xcvc1902Unisims);
        unisimsByDevice.put("xc7vx485t", xc7vx485tUnisims);
        unisimsByDevice.put("xqvc1902", xcvc1902Unisims);
        unisimsByDevice.put("xc7k160t", xc7k410tUnisims);
        unisimsByDevice.put("xcvc1502", xcvc1502Unisims);
        unisimsByDevice.put("xcve1752", xcvc1502Unisims);
        unisimsByDevice.put("xc7a100t", xc7a50tUnisims);
        unisimsByDevice.put("xc7vx415t_CIV", xc7vx690tUnisims);
        unisimsByDevice.put("xqku095", xcvu160Unisims);
        unisimsByDevice.put("xq7a100t", xc7a50tUnisims);
        unisimsByDevice.put("xcku115", xcku040Unisims);
        unisimsByDevice.put("xczu39dr", xczu29drUnisims);
        unisimsByDevice.put("xa7a15t", xc7a50tUnisims);
        unisimsByDevice.put("xcku3p", xcku3pUnisims);
        unisimsByDevice.put("xcku085_CIV", xcku040Unisims);
        unisimsByDevice.put("xcku060_CIV", xcku040Unisims);
        unisimsByDevice.put("xcvu125", xcvu160Unisims);
        unisimsByDevice.put("xazu7ev", xczu7evUnisims);
        unisimsByDevice.put("xa7s15", xc7s15Unisims);
        unisimsByDevice.put("xqzu5ev", xczu7evUnisims);
        unisimsByDevice.put("xc7z035", xc7z030Unisims);
        unisimsByDevice.put("xc7k420ti", xc7k420tUnisims);
        unisimsByDevice.put("xc7vx980t", xc7vx690tUnisims);
        unisimsByDevice.put("xcvu35p_CIV", xcvu35pUnisims);
        unisimsByDevice.put("xa7s100", xc7s75Unisims);
        unisimsByDevice.put("xc7k420tl", xc7k420tUnisims);
        unisimsByDevice.put("xczu1eg", xczu1egUnisims);
        unisimsByDevice.put("xq7z045", xc7z030Unisims);
        unisimsByDevice.put("xqzu28dr", xczu29drUnisims);
        unisimsByDevice.put("xqvu11p", xcvu9pUnisims);
        unisimsByDevice.put("xc7vx550t_CIV", xc7vx690tUnisims);
        unisimsByDevice.put("xcvu9p_CIV", xcvu9pUnisims);
        unisimsByDevice.put("xcvu47p", xcvu35pUnisims);
        unisimsByDevice.put("xczu27dr", xczu29drUnisims);
        unisimsByDevice.put("xcvp1102", xcvp1102Unisims);
        unisimsByDevice.put("xcvu35p", xcvu35pUnisims);
        unisimsByDevice.put("xcku115_CIV", xcku040Unisims);
        unisimsByDevice.put("xcvu23p", xcu26Unisims);
        unisimsByDevice.put("xcvu11p", xcvu9pUnisims);
        unisimsByDevice.put("xcve2602", xcve2602Unisims);
        unisimsByDevice.put("xc7z045", xc7z030Unisims);
        unisimsByDevice.put("xczu42dr", xczu67drUnisims);
        unisimsByDevice.put("xcvp1902", xcvp1902Unisims);
        unisimsByDevice.put("xczu65dr", xczu67drUnisims);
        unisimsByDevice.put("xczu9eg", xczu9egUnisims);
        unisimsByDevice.put("xc7k70tl", xc7k410tUnisims);
        unisimsByDevice.put("xa7a100t", xc7a50tUnisims);
        unisimsByDevice.put("xcu55n", xcvu35pUnisims);
        unisimsByDevice.put("xaau10p", xcau15pUnisims);
        unisimsByDevice.put("xcvu45p_CIV", xcvu35pUnisims);
        unisimsByDevice.put("xqzu4eg", xczu7evUnisims);
        unisimsByDevice.put("xq7z030", xc7z030Unisims);
        unisimsByDevice.put("xc7a35tl", xc7a50tUnisims);
        unisimsByDevice.put("xc7a12tl", xc7a50tUnisims);
        unisimsByDevice.put("xc7a35ti", xc7a50tUnisims);
        unisimsByDevice.put("xc7a12ti", xc7a50tUnisims);
        unisimsByDevice.put("xcvc2802", xcve2602Unisims);
        unisimsByDevice.put("xczu17eg", xczu11egUnisims);
        unisimsByDevice.put("xcvu160_CIV", xcvu160Unisims);
        unisimsByDevice.put("xc7a50ti", xc7a50tUnisims);
        unisimsByDevice.put("xqzu21dr", xczu29drUnisims);
        unisimsByDevice.put("xqzu67dr", xczu67drUnisims);
        unisimsByDevice.put("xczu2eg", xczu3egUnisims);
        unisimsByDevice.put("xcu200", xcvu9pUnisims);
        unisimsByDevice.put("xczu1cg", xczu1egUnisims);
        unisimsByDevice.put("xc7a50tl", xc7a50tUnisims);
        unisimsByDevice.put("xc7k480tl", xc7k420tUnisims);
        unisimsByDevice.put("xc7k355t", xc7k420tUnisims);
        unisimsByDevice.put("xq7z020", xc7z020Unisims);
        unisimsByDevice.put("xqzu29dr", xczu29drUnisims);
        unisimsByDevice.put("xc7k480ti", xc7k420tUnisims);
        unisimsByDevice.put("xc7k355tl", xc7k420tUnisims);
        unisimsByDevice.put("xc7a35t", xc7a50tUnisims);
        unisimsByDevice.put("xcvu37p", xcvu35pUnisims);
        unisimsByDevice.put("xc7k355ti", xc7k420tUnisims);
        unisimsByDevice.put("xcvu13p", xcvu9pUnisims);
        unisimsByDevice.put("xc7z030i", xc7z030Unisims);
        unisimsByDevice.put("xcvp1002", xcvp1002Unisims);
        unisimsByDevice.put("xczu28dr", xczu29drUnisims);
        unisimsByDevice.put("xcu55c", xcvu35pUnisims);
        unisimsByDevice.put("xa7k160t", xc7k410tUnisims);
        unisimsByDevice.put("xcvc1702", xcvc1502Unisims);
        unisimsByDevice.put("xaau7p", xcau15pUnisims);
        unisimsByDevice.put("xczu43dr", xczu49drUnisims);
        unisimsByDevice.put("xcvp1802", xcvp1802Unisims);
        unisimsByDevice.put("xczu9cg", xczu9egUnisims);
        unisimsByDevice.put("xa7s25", xc7a50tUnisims);
        unisimsByDevice.put("xcvm1502", xcvm1502Unisims);
        unisimsByDevice.put("xcve2002", xcve2002Unisims);
        unisimsByDevice.put("xcvu11p_CIV", xcvu9pUnisims);
        unisimsByDevice.put("xq7v585t", xc7k410tUnisims);
        unisimsByDevice.put("xc7s6", xc7s15Unisims);
        unisimsByDevice.put("xc7k70t", xc7k410tUnisims);
        unisimsByDevice.put("xqku5p", xcku3pUnisims);
        unisimsByDevice.put("xqku15p", xczu11egUnisims);
        unisimsByDevice.put("xc7a12t", xc7a50tUnisims);
        unisimsByDevice.put("xcvu440", xcvu440Unisims);
        unisimsByDevice.put("xa7s50", xc7a50tUnisims);
        unisimsByDevice.put("xc7z045i", xc7z030Unisims);
        unisimsByDevice.put("xqzu7ev", xczu7evUnisims);
        unisimsByDevice.put("xcau10p", xcau15pUnisims);
        unisimsByDevice.put("xa7a35t", xc7a50tUnisims);
        unisimsByDevice.put("xqvp1202", xcvp1202Unisims);
        unisimsByDevice.put("xazu5ev", xczu7evUnisims);
        unisimsByDevice.put("xqvc1702", xcvc1502Unisims);
        unisimsByDevice.put("xcvp2802", xcvp2802Unisims);
        unisimsByDevice.put("xqvu3p", xcvu9pUnisims);
        unisimsByDevice.put("xazu11eg", xczu11egUnisims);
        unisimsByDevice.put("xczu3eg", xczu3egUnisims);
        unisimsByDevice.put("xcvu13p_CIV", xcvu9pUnisims);
        unisimsByDevice.put("xc7k410t", xc7k410tUnisims);
        unisimsByDevice.put("xcku11p_CIV", xczu11egUnisims);
        unisimsByDevice.put("xq7a200t", xc7a50tUnisims);
        unisimsByDevice.put("xc7a25t", xc7a50tUnisims);
        unisimsByDevice.put("xcvu5p", xcvu9pUnisims);
        unisimsByDevice.put("xczu48dr", xczu49drUnisims);
        unisimsByDevice.put("xc7z020i", xc7z020Unisims);
        unisimsByDevice.put("xczu2cg", xczu3egUnisims);
        unisimsByDevice.put("xcvu31p", xcvu31pUnisims);
        unisimsByDevice.put("xczu25dr", xczu29drUnisims);
        unisimsByDevice.put("xcve2802", xcve2602Unisims);
        unisimsByDevice.put("xcvp1702", xcvp1802Unisims);
        unisimsByDevice.put("xqku060", xcku040Unisims);
        unisimsByDevice.put("xczu63dr", xczu67drUnisims);
        unisimsByDevice.put("xq7vx980t", xc7vx690tUnisims);
        unisimsByDevice.put("xa7a12t", xc7a50tUnisims);
        unisimsByDevice.put("xc7vh580t", xc7vh870tUnisims);
        unisimsByDevice.put("xczu5ev", xczu7evUnisims);
        unisimsByDevice.put("xcu250", xcvu9pUnisims);
        unisimsByDevice.put("xcvu37p_CIV", xcvu35pUnisims);
        unisimsByDevice.put("xcvm1402", xcvm1402Unisims);
        unisimsByDevice.put("xave1752", xcvc1502Unisims);
        unisimsByDevice.put("xc7k325t", xc7k410tUnisims);
        unisimsByDevice.put("xcvp1052", xcvp1002Unisims);
        unisimsByDevice.put("xqzu11eg", xczu11egUnisims);
        unisimsByDevice.put("xa7s75", xc7s75Unisims);
        unisimsByDevice.put("xqzu19eg", xczu11egUnisims);
        unisimsByDevice.put("xcku5p", xcku3pUnisims);
        unisimsByDevice.put("xcau20p", xcku3pUnisims);
        unisimsByDevice.put("xc7z035i", xc7z030Unisims);
        unisimsByDevice.put("xa7a25t", xc7a50tUnisims);
        unisimsByDevice.put("xc7s100", xc7s75Unisims);
        unisimsByDevice.put("xqvu37p", xcvu35pUnisims);
        unisimsByDevice.put("xczu15eg", xczu15egUnisims);
        unisimsByDevice.put("xcku095", xcvu160Unisims);
        unisimsByDevice.put("xcvc2602", xcve2602Unisims);
        unisimsByDevice.put("xqvu13p", xcvu9pUnisims);
        unisimsByDevice.put("xq7a50t", xc7a50tUnisims);
        unisimsByDevice.put("xazu3teg", xczu3tegUnisims);
        unisimsByDevice.put("xcku19p", xcu26Unisims);
        unisimsByDevice.put("xc7a75ti", xc7a50tUnisims);
        unisimsByDevice.put("xc7a75tl", xc7a50tUnisims);
        unisimsByDevice.put("xq7z100", xc7z030Unisims);
        unisimsByDevice.put("xc7k420t", xc7k420tUnisims);
        unisimsByDevice.put("xc7a25tl", xc7a50tUnisims);
        unisimsByDevice.put("xcvm2502", xcvp1202Unisims);
        unisimsByDevice.put("xqku040", xcku040Unisims);
        unisimsByDevice.put("xc7a25ti", xc7a50tUnisims);
        unisimsByDevice.put("xc7a15t", xc7a50tUnisims);
        unisimsByDevice.put("xcvu57p", xcvu57pUnisims);
        unisimsByDevice.put("xcvu45p", xcvu35pUnisims);
        unisimsByDevice.put("xcvu33p", xcvu31pUnisims);
        unisimsByDevice.put("xc7z010i", xc7z020Unisims);
        unisimsByDevice.put("xczu4ev", xczu7evUnisims);
        unisimsByDevice.put("xcvu3p", xcvu9pUnisims);
        unisimsByDevice.put("xczu49dr", xczu49drUnisims);
        unisimsByDevice.put("xczu4eg", xczu7evUnisims);
        unisimsByDevice.put("xcu280-es1", xcvu35pUnisims);
        unisimsByDevice.put("xczu3cg", xczu3egUnisims);
        unisimsByDevice.put("xqvm1802", xcvm1802Unisims);
        unisimsByDevice.put("xczu64dr", xczu67drUnisims);
        unisimsByDevice.put("xcku15p_CIV", xczu11egUnisims);
        unisimsByDevice.put("xc7k160ti", xc7k410tUnisims);
        unisimsByDevice.put("xcve2202", xcve2302Unisims);
        unisimsByDevice.put("xc7k160tl", xc7k410tUnisims);
        unisimsByDevice.put("xcvu095_CIV", xcvu160Unisims);
        unisimsByDevice.put("xqrku060", xcku040Unisims);
        unisimsByDevice.put("xqzu9eg", xczu9egUnisims);
        unisimsByDevice.put("xcku085", xcku040Unisims);
        unisimsByDevice.put("xcvm1302", xcvm1402Unisims);
        unisimsByDevice.put("xcvu19p", xcvu19pUnisims);
        unisimsByDevice.put("xc7a15tl", xc7a50tUnisims);
        unisimsByDevice.put("xcvu47p_CIV", xcvu35pUnisims);
        unisimsByDevice.put("xc7a15ti", xc7a50tUnisims);
        unisimsByDevice.put("xqvp1402", xcvm2902Unisims);
        unisimsByDevice.put("xa7z020", xc7z020Unisims);
        unisimsByDevice.put("xc7s25", xc7a50tUnisims);
        unisimsByDevice.put("xcvu33p_CIV", xcvu31pUnisims);
        unisimsByDevice.put("xqvu7p", xcvu9pUnisims);
        unisimsByDevice.put("xcau25p", xcku3pUnisims);
        unisimsByDevice.put("xcku095_CIV", xcvu160Unisims);
        unisimsByDevice.put("xc7z012s", xc7z015Unisims);
        unisimsByDevice.put("xazu2eg", xczu3egUnisims);
        unisimsByDevice.put("xcvu9p", xcvu9pUnisims);
        unisimsByDevice.put("xcvu095", xcvu160Unisims);
        unisimsByDevice.put("xa7z010", xc7z020Unisims);
        unisimsByDevice.put("xcvu19p_CIV", xcvu19pUnisims);
        unisimsByDevice.put("xcvp1502", xcvp1802Unisims);
        unisimsByDevice.put("xczu46dr", xczu49drUnisims);
        unisimsByDevice.put("xcvh1582", xcvh1522Unisims);
        unisimsByDevice.put("xczu5eg", xczu7evUnisims);
        unisimsByDevice.put("xczu4cg", xczu7evUnisims);
        unisimsByDevice.put("xq7vx330t", xq7vx330tUnisims);
        unisimsByDevice.put("xc7v2000t", xc7vx485tUnisims);
        unisimsByDevice.put("xc7vx330t", xq7vx330tUnisims);
        unisimsByDevice.put("xcku060", xcku040Unisims);
        unisimsByDevice.put("xcve2102", xcve2002Unisims);
        unisimsByDevice.put("xcku9p", xczu9egUnisims);
        unisimsByDevice.put("xq7k325t", xc7k410tUnisims);
        unisimsByDevice.put("xczu7ev", xczu7evUnisims);
        unisimsByDevice.put("xqku115", xcku040Unisims);
        unisimsByDevice.put("xcu50", xcvu35pUnisims);
        unisimsByDevice.put("xq7k410t", xc7k410tUnisims);
        unisimsByDevice.put("xcku19p_CIV", xcu26Unisims);
        unisimsByDevice.put("xqvp1502", xcvp1802Unisims);
        unisimsByDevice.put("xc7k325tl", xc7k410tUnisims);
        unisimsByDevice.put("xqrvc1902", xcvc1902Unisims);
        unisimsByDevice.put("xa7s6", xc7s15Unisims);
        unisimsByDevice.put("xc7k325ti", xc7k410tUnisims);
        unisimsByDevice.put("xc7z100i", xc7z030Unisims);
        unisimsByDevice.put("xcvp2502", xcvp2802Unisims);
        unisimsByDevice.put("xc7z015i", xc7z015Unisims);
        unisimsByDevice.put("xazu4ev", xczu7evUnisims);
        unisimsByDevice.put("xcau7p", xcau15pUnisims);
        unisimsByDevice.put("xcux35", xcu26Unisims);
        unisimsByDevice.put("xcku15p", xczu11egUnisims);
        unisimsByDevice.put("xqzu48dr", xczu49drUnisims);
        unisimsByDevice.put("xcv80", xcvh1782Unisims);
        unisimsByDevice.put("xc7a50t", xc7a50tUnisims);
        unisimsByDevice.put("xc7k480t", xc7k420tUnisims);
        unisimsByDevice.put("xck24", xczu3egUnisims);
        unisimsByDevice.put("xcvm2302", xcvm2302Unisims);
        unisimsByDevice.put("xcvu7p_CIV", xcvu9pUnisims);
        unisimsByDevice.put("xck26", xczu7evUnisims);
        unisimsByDevice.put("xcu280", xcvu35pUnisims);
        unisimsByDevice.put("xazu3eg", xczu3egUnisims);
        unisimsByDevice.put("xa7z030", xc7z030Unisims);
        unisimsByDevice.put("xc7z014s", xc7z020Unisims);
        unisimsByDevice.put("xcvu29p_CIV", xcvu27pUnisims);
        unisimsByDevice.put("xcvu23p_CIV", xcu26Unisims);
        unisimsByDevice.put("xcvu7p", xcvu9pUnisims);
        unisimsByDevice.put("xc7s15", xc7s15Unisims);
        unisimsByDevice.put("xczu47dr", xczu49drUnisims);
        unisimsByDevice.put("xcvp1402", xcvm2902Unisims);
        unisimsByDevice.put("xc7z100", xc7z030Unisims);
        unisimsByDevice.put("xqvu9p", xcvu9pUnisims);
        unisimsByDevice.put("xczu6eg", xczu9egUnisims);
        unisimsByDevice.put("xcvu190_CIV", xcvu160Unisims);
        unisimsByDevice.put("xc7a100tl", xc7a50tUnisims);
        unisimsByDevice.put("xczu5cg", xczu7evUnisims);
        unisimsByDevice.put("xc7vx550t", xc7vx690tUnisims);
        unisimsByDevice.put("xq7vx485t", xc7vx485tUnisims);
        unisimsByDevice.put("xc7a100ti", xc7a50tUnisims);
    }
}
