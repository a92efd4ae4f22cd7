/*
 * Helpers that build lookup structures over a loaded Device.
 */
package com.ellarel.rapidwright.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for {@link Device}.
 */
public class DeviceTools {

    /**
     * Groups the tiles of a device by root name. Each group is a [y][x] array where x and y are a
     * tile's X and Y coordinates minus the smallest X and Y of its group. Rows are only as long as
     * their largest x, and missing positions are null.
     * @param device The device
     * @return Map of root name to the [y][x] tile array of that root name
     */
    public static Map<String, Tile[][]> createTileByRootNameCache(Device device) {
        Map<String, List<Tile>> byRoot = new HashMap<>();
        for (Tile[] row : device.getTiles()) {
            for (Tile t : row) {
                if (t.getRootName() == null) continue;
                byRoot.computeIfAbsent(t.getRootName(), k -> new ArrayList<>()).add(t);
            }
        }
        Map<String, Tile[][]> cache = new HashMap<>();
        for (Map.Entry<String, List<Tile>> e : byRoot.entrySet()) {
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = 0;
            for (Tile t : e.getValue()) {
                minX = Math.min(minX, t.getTileXCoordinate());
                minY = Math.min(minY, t.getTileYCoordinate());
                maxY = Math.max(maxY, t.getTileYCoordinate());
            }
            int[] rowLengths = new int[maxY - minY + 1];
            for (Tile t : e.getValue()) {
                int y = t.getTileYCoordinate() - minY;
                rowLengths[y] = Math.max(rowLengths[y], t.getTileXCoordinate() - minX + 1);
            }
            Tile[][] tiles = new Tile[rowLengths.length][];
            for (int y = 0; y < tiles.length; y++) {
                tiles[y] = new Tile[rowLengths[y]];
            }
            for (Tile t : e.getValue()) {
                tiles[t.getTileYCoordinate() - minY][t.getTileXCoordinate() - minX] = t;
            }
            cache.put(e.getKey(), tiles);
        }
        return cache;
    }
}
