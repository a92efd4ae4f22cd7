/*
 * Pairs a Site with a BEL so the pair can act as a value key. equals and hashCode both compare the
 * two fields, and two nulls count as equal. Both fields stay mutable, so changing one after
 * storing the object in a hash collection changes its hash.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Site;

public final class SiteBEL
{

	private Site site;

	private BEL bel;

	public final Site getSite()
	{
		return site;
	}

	public final void setSite(Site site)
	{
		this.site = site;
	}

	public final BEL getBel()
	{
		return bel;
	}

	public final void setBel(BEL bel)
	{
		this.bel = bel;
	}

	/**
	 * Mixes bel first and then site with the usual 31 multiplier, and a null field adds 0, so this
	 * stays consistent with equals.
	 */
	@Override
	public final int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bel == null) ? 0 : bel.hashCode());
		result = prime * result + ((site == null) ? 0 : site.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SiteBEL other = (SiteBEL) obj;
		if (bel == null)
		{
			if (other.bel != null)
				return false;
		}
		else if (!bel.equals(other.bel))
			return false;
		if (site == null)
		{
			if (other.site != null)
				return false;
		}
		else if (!site.equals(other.site))
			return false;
		return true;
	}
}
