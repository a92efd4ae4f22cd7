/*
 * Checks the primitive data that Design and UnisimFactory look up: a primitives library for each
 * device set, FDRE's port count and default INIT, and the physical-to-logical pin mappings
 * UnisimFactory gives for a cell type on a given BEL.
 */
package com.ellarel.rapidwright.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.DeviceUnisimSets;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;

/**
 * The primitive data UnisimFactory serves: libraries and pin mappings (macro contents: EDIFRulesTest).
 */
public class UnisimFactoryTest {

    @Test
    public void primitivesLibraryCoversEveryDeviceSet() {
        // Every device name known to DeviceUnisimSets must give a library; the name is passed as
        // the assertion message, so a failure names the device.
        for (String device : DeviceUnisimSets.unisimsByDevice.keySet()) {
            // throws on a primitive missing from the master list
            assertNotNull(Design.getPrimitivesLibrary(device), device);
        }
        assertEquals(5, Design.getUnisimCell(Unisim.FDRE).getPorts().size());
        assertEquals("1'b0", Design.getDefaultProperty(Series.UltraScalePlus, "FDRE", "INIT").getValue());
        // An unknown cell type yields null.
        assertNull(Design.getDefaultCellProperties(Series.UltraScalePlus, "NO_SUCH_CELL"));
    }

    @Test
    public void pinMappingsFollowTheBELAndItsPins() {
        Device d = TestDevice.load();
        // The first SLICEL site of the device, used for all three queries.
        Site slice = d.getAllSitesOfType(SiteTypeEnum.SLICEL)[0];
        UnisimFactory uf = UnisimFactory.getInstance();
        // The rule names both clock pin spellings; only the one this BEL has is used
        assertEquals(List.of("CLK:C", "CE:CE", "D:D", "SR:R", "Q:Q"),
                uf.getPinMappings(slice, SiteTypeEnum.SLICEL, slice.getBEL("AFF2"), Unisim.FDRE));
        // On B5LUT, LUT3 maps A1 to A3 onto I0 to I2 and O5 onto O; FDRE on CARRY8 has no mapping
        // and yields an empty list.
        assertEquals(List.of("A1:I0", "A2:I1", "A3:I2", "O5:O"),
                uf.getPinMappings(slice, SiteTypeEnum.SLICEL, slice.getBEL("B5LUT"), Unisim.LUT3));
        assertTrue(uf.getPinMappings(slice, SiteTypeEnum.SLICEL, slice.getBEL("CARRY8"), Unisim.FDRE).isEmpty());
    }
}
