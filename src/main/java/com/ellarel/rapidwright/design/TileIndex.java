/*
 * Pairs a Tile with an int index and gives the pair value equality and an ordering. equals and
 * hashCode use both fields. compareTo orders by the text form "tileName_index", with a null tile
 * shown as "null", so the ordering is lexical rather than numeric.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.Tile;

public final class TileIndex implements Comparable {
	private Tile tile;
	private int index;

	public final Tile getTile() {
		return tile;
	}

	public final void setTile(Tile tile) {
		this.tile = tile;
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}
	
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + index;
		result = prime * result + ((tile == null) ? 0 : tile.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TileIndex other = (TileIndex) obj;
		if (index != other.index)
			return false;
		if (tile == null) {
			if (other.tile != null)
				return false;
		} else if (!tile.equals(other.tile))
			return false;
		return true;
	}

	@Override
	public final String toString() {
		return (tile == null ? "null" : tile.getName()) + "_" + index;
	}

	/**
	 * This compares strings, so for the same tile, index 10 sorts before index 2 because "T_10"
	 * comes before "T_2". Passing an object that is not a TileIndex throws ClassCastException.
	 */
	@Override
	public final int compareTo(Object o) {
		TileIndex t = (TileIndex) o;
		return this.toString().compareTo(t.toString());
	}

}
