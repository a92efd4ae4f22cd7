/*
 * Encodes cell and net hierarchy names as compact long nodes and decodes them back.
 * createStringEnumerator gathers netlist library, cell, instance, net and port names, plus
 * hierarchy fragments, into one string table. indexCells and indexHierarchyPath turn each
 * hierarchical cell path into a chain of nodes that point to their parent. buildNetNodes stores
 * each net as a parent cell node plus a leaf string, then freezes both lists into arrays.
 * getHierName and getNetName walk those arrays back into full names, caching results and recording
 * aliases; hierarchicalNames and any aliases must be set before the string table is built.
 */
package unnamed;

import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.design.SiteInst;
import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFHierNet;
import com.ellarel.rapidwright.edif.EDIFLibrary;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPort;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.interchange.StringEnumerator;
import com.ellarel.rapidwright.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NameCodec {
	/**
	 * Built by createStringEnumerator; the indices it gives out form the lower 32 bits of each
	 * encoded node.
	 */
	private StringEnumerator stringEnumerator;
	/**
	 * Growing list of cell nodes until buildNetNodes copies it into hierNodes; only the byte
	 * constructor creates it, so indexCells needs an instance made that way.
	 */
	private List<Long> hierNodeList;
	private List<Long> netNodeList;
	/**
	 * When true, names containing the separator are split into fragments, and aliases are read and
	 * recorded.
	 */
	private boolean hierarchicalNames;
	/**
	 * Maps a full cell path to the fragments to use when some fragments themselves contain the
	 * separator; getHierName fills it while decoding.
	 */
	private Map<String, List<String>> hierarchyAliases = new HashMap<>();
	/**
	 * Maps a full net name to its leaf name when that leaf contains the separator; getNetName
	 * fills it.
	 */
	private Map<String, String> netAliases = new HashMap<>();
	
	public NameCodec(){
		
	}
	
	/**
	 * The argument is not read; this constructor only creates the list that indexCells appends to.
	 */
	public NameCodec(byte b){
		hierNodeList = new ArrayList<Long>();
	}
	
	/**
	 * Adds the null, empty and three global net names first, then the netlist names, then (for
	 * hierarchical names) each separator-split fragment of physical cell and net names and every
	 * alias fragment, so indexHierarchyPath and buildNetNodes find an index for each fragment they
	 * encode. The strings array is refreshed from the same table, so decoded indices line up.
	 */
	protected final StringEnumerator createStringEnumerator(Design design){
		StringEnumerator stringEnumerator = new StringEnumerator();
		stringEnumerator.addObject(null);
		stringEnumerator.addObject("");
		stringEnumerator.addObject("GLOBAL_LOGIC0");
		stringEnumerator.addObject("GLOBAL_LOGIC1");
		stringEnumerator.addObject("GLOBAL_USEDNET");
		EDIFNetlist netlist = design.getNetlist();
		for(EDIFLibrary lib : netlist.getLibraries()){
			stringEnumerator.addObject(lib.getName());
			for(EDIFCell cell : lib.getCells()){
				stringEnumerator.addObject(cell.getName());
				for(EDIFCellInst inst : cell.getCellInsts()){
					stringEnumerator.addObject(inst.getName());
				}
				for(EDIFNet net : cell.getNets()){
					stringEnumerator.addObject(net.getName());
				}
				for(EDIFPort port : cell.getPorts()){
					stringEnumerator.addObject(port.getName());
				}
			}
		}
		if (hierarchicalNames) {
			for (SiteInst i : design.getSiteInsts()) {
	            for (Cell c : i.getCells()) {
	                if (c.getName().contains(EDIFTools.EDIF_HIER_SEP)) {
	                    for (String s : c.getName().split(EDIFTools.EDIF_HIER_SEP)) {
	                    	stringEnumerator.addObject(s);
	                    }
	                }
	            }
	        }
			for (Net n : design.getNets()) {
	            if (n.getName().contains(EDIFTools.EDIF_HIER_SEP)) {
	                for (String s : n.getName().split(EDIFTools.EDIF_HIER_SEP)) {
	                	stringEnumerator.addObject(s);
	                }
	            }
	        }
			
			// Aliases supply fragments that no split of the physical names would produce.
			if (hierarchyAliases != null) {
				for (Map.Entry<String, List<String>> e : hierarchyAliases.entrySet()) {
					for (String s : e.getValue()) {
                		stringEnumerator.addObject(s);
					}
				}
			}			
			if (netAliases != null) {
				for (Map.Entry<String, String> e : netAliases.entrySet()) {
					stringEnumerator.addObject(e.getValue());
				}
			}
		}
		this.stringEnumerator = stringEnumerator;
		this.strings = this.stringEnumerator.toArray(new String[stringEnumerator.size()]);
		return stringEnumerator;
	}
	
	// maps hierarchical cell instance names to indices within hierNodeList
    private HashMap<String, Integer> cellIndexMap;

	/**
	 * Must follow createStringEnumerator, since each new node looks up its fragment index. Port
	 * cells and locked cells are skipped, so their paths get nodes only if a net later asks for
	 * them.
	 */
	protected final void indexCells(Design design) {
        // the first 10 entries are reserved
        for (int i = 0; i < 10; i++) {
        	// Slot 0 doubles as the no-parent marker, since getHierName treats a node whose upper
        	// half is 0 as a root.
        	hierNodeList.add(null);
        }
      
        // Reset here; buildNetNodes later reuses the prefixes indexed from cells.
        cellIndexMap = new HashMap<>();

        EDIFNetlist netlist = design.getNetlist();
        
        for (SiteInst si : design.getSiteInsts()) {
            for (Cell cell : si.getCells()) {
                if (cell.isPortCell() || cell.isLocked()) {
                    continue;
                }
                indexHierarchyPath(cell.getName(), netlist);
            }
        }
    }
	
	/**
	 * Returns the node index of the deepest instance on path, creating nodes for any prefix not
	 * yet in cellIndexMap. Prefixes are keyed by their joined name, so shared parents get one
	 * node. For path a/b/c with no prior entries, keys a, a/b and a/b/c get new nodes, each
	 * storing the index of the one before it as parent, and a gets parent 0.
	 */
	private int indexHierarchyPath(String path, EDIFNetlist netlist) {
        int lastIdx = 0;
        StringBuilder sb = new StringBuilder();
        Integer idx = null;
        Pair<List<EDIFCellInst>, String> p = netlist.getHierObject(path);
        // A non-null second element is the part of the path not resolved to instances. Its
        // fragments, or the alias fragments recorded for the whole path, are appended as name-only
        // instances so the loop below still encodes them.
        if (p.getSecond() != null) {
            // Leaf cell is translated
            // Hierarchy cells have the same names
            List<String> aliasNames = (hierarchicalNames && hierarchyAliases != null) ? hierarchyAliases.get(path) : null;
            
            if (aliasNames != null) {
                for (String s : aliasNames) {
                    p.getFirst().add(new EDIFCellInst(s, null, null));
                }
            } else {
                for (String s : p.getSecond().split(EDIFTools.EDIF_HIER_SEP)) {
                    p.getFirst().add(new EDIFCellInst(s, null, null));
                }
            }
        }
        List<EDIFCellInst> hierarchyPath = p.getFirst();
        // Starts at 1, so the first instance in the list never gets a node of its own.
        for (int i = 1; i < hierarchyPath.size(); i++) {
            String fragName = hierarchyPath.get(i).getName();
            if (sb.length() != 0) {
                sb.append(EDIFTools.EDIF_HIER_SEP);
            }
            sb.append(fragName);
            
            String name = sb.toString();
            idx = cellIndexMap.get(name);
            if(idx == null) {
            	idx = hierNodeList.size();
            	cellIndexMap.put(name, idx);
            	// node = parent index in the upper 32 bits, string index in the lower 32 bits
            	Long node =  (long) lastIdx << 32 | stringEnumerator.maybeGetIndex(fragName).intValue();
            	hierNodeList.add(node);
            } else {
				hierNodeList.get(idx);
            }
            
            // Both new and found prefixes become the parent of the next fragment.
            lastIdx = idx;
        }
        // Need to return index of leaf cell inst, e.g. the last idx
        // Otherwise, if us this as the prefix to another hier cell inst, it won't work
        if (idx == null) {
        	// A path with nothing past the first element yields 0, the no-parent marker.
        	idx = 0;
        }
        return idx;
    }

    private EnumMap<ResourceType, HashMap<String, Integer>> kindIndexMaps;
    private HashMap<String, Integer> netIndexMap;
    /**
     * Decoding table indexed by the lower 32 bits of a node.
     */
    private String[] strings;
    /**
     * Frozen copies of the node lists; each entry packs the parent index high and the string index
     * low.
     */
    private long[] hierNodes;
    private long[] netNodes;
	
	/**
	 * Must run after indexCells, since nets reuse cellIndexMap and may add more cell nodes before
	 * hierNodes is frozen at the end. Slots 1, 2 and 3 hold the logic-1, logic-0 and used global
	 * nets with parent 0; the other reserved slots become 0 in netNodes.
	 */
	protected final void buildNetNodes(Design design, StringEnumerator stringEnumerator){
		netIndexMap = new HashMap<>();
        netNodeList = new ArrayList<>();
        
		for(int i = 0; i < 10; i++){
			switch(i){
				case 1:
					netIndexMap.put("GLOBAL_LOGIC1", netNodeList.size());
		            netNodeList.add((long)(int)stringEnumerator.maybeGetIndex("GLOBAL_LOGIC1"));
					break;
				case 2: 
					netIndexMap.put("GLOBAL_LOGIC0", netNodeList.size());
		            netNodeList.add((long)(int)stringEnumerator.maybeGetIndex("GLOBAL_LOGIC0"));
					break;
				case 3: 
					netIndexMap.put("GLOBAL_USEDNET", netNodeList.size());
		            netNodeList.add((long)(int)stringEnumerator.maybeGetIndex("GLOBAL_USEDNET"));
		            break;
				default:
					netNodeList.add(null);
					break;
			}
		}

        EDIFNetlist netlist = design.getNetlist();
        
        for (Net net : design.getNets()) {
        	EDIFHierNet hierNet = net.getLogicalHierNet();
        	String netName = net.getName();
            int lastIndex = 0;
            String leafName;
            
            // A net with a logical counterpart takes its parent from that net's instance path and
            // its leaf from the logical net name.
            if (hierNet != null) {
                leafName = hierNet.getNet().getName();
            	String hierCellName = hierNet.getHierarchicalInstName();
            	lastIndex = indexHierarchyPath(hierCellName, netlist);
            } else if (netName.contains(EDIFTools.EDIF_HIER_SEP)) {
            	String hierName;
            
                String aliasName = (hierarchicalNames && netAliases != null) ? netAliases.get(netName) : null;

                // An alias gives the leaf directly, and the parent is what precedes the alias and
                // one separator: for u1/x/y with alias x/y, 6 - (3 + 1) = 2 leaves u1.
                if (aliasName != null) {
                    int cellNameLen = netName.length() - (aliasName.length() + 1); /* One based for separator */
                    hierName = netName.substring(0, cellNameLen);
                    leafName = aliasName;
                } else {
                    // Otherwise the split is at the last separator, so u1/u2/n gives parent u1/u2
                    // and leaf n.
                    int idx = netName.lastIndexOf(EDIFTools.EDIF_HIER_SEP);
                    hierName = netName.substring(0, idx);
                    leafName = netName.substring(idx + 1);
                }
                
                Integer idx = cellIndexMap.get(hierName);
                if (idx != null) {
                    lastIndex = idx;
                } else {
                	lastIndex = indexHierarchyPath(hierName, netlist);
                }
             } else { 
            	 	// A name without a separator is its own leaf, with parent 0.
            	 	leafName = netName;
             }
            long node = (long) lastIndex << 32 | stringEnumerator.maybeGetIndex(leafName).intValue();
				
            // If the name was already registered, the earlier index is put back and no node is
            // added, so the first net with a given name keeps its slot.
            Integer idx = netIndexMap.put(net.getName(), netNodeList.size());
            if (idx == null) {
            	netNodeList.add(node);
            } else {
            	netIndexMap.put(net.getName(), idx);
            }
        }
        
		hierNodes = new long[hierNodeList.size()];
		// Starting at 10 leaves the reserved cell slots at 0 in hierNodes.
		for(int i = 10; i < hierNodeList.size(); i++){
			hierNodes[i] = hierNodeList.get(i);
		}
		netNodes = new long[netNodeList.size()];
		for(int i = 0; i < netNodeList.size(); i++){
			Long n = netNodeList.get(i);
			// Null reserved slots become 0.
			netNodes[i] = (n == null) ? 0 : n;
		}
	}
	
	public final EnumMap<ResourceType, HashMap<String, Integer>> getKindIndexMaps() {
		return kindIndexMaps;
	}

	public final void setKindIndexMaps(EnumMap<ResourceType, HashMap<String, Integer>> kindIndexMaps) {
		this.kindIndexMaps = kindIndexMaps;
	}

	public final HashMap<String, Integer> getNetIndexMap() {
		return netIndexMap;
	}

	public final void setNetIndexMap(HashMap<String, Integer> netIndexMap) {
		this.netIndexMap = netIndexMap;
}

	public final HashMap<String, Integer> getCellIndexMap() {
		return cellIndexMap;
	}

	public final void setCellIndexMap(HashMap<String, Integer> cellIndexMap) {
		this.cellIndexMap = cellIndexMap;
	}

    private EnumMap<ResourceType, String[]> kindStrings;

	public final EnumMap<ResourceType, String[]> getKindStrings() {
		return kindStrings;
	}

	public final void setKindStrings(EnumMap<ResourceType, String[]> kindStrings) {
		this.kindStrings = kindStrings;
	}

	/**
	 * netNameCache is indexed like netNodes and must be presized with null entries before
	 * getNetName runs.
	 */
	private ArrayList<String> netNameCache;
	private ArrayList<String> cellNameCache;
	
	protected final ArrayList<String> getNetNameCache() {
		return netNameCache;
	}

	protected final void setNetNameCache(ArrayList<String> netNameCache) {
		this.netNameCache = netNameCache;
	}

	protected final ArrayList<String> getCellNameCache() {
		return cellNameCache;
	}

	protected final void setCellNameCache(ArrayList<String> cellNameCache) {
		this.cellNameCache = cellNameCache;
	}
	
	/**
	 * Returns null when key has no entry in the map for that resource type.
	 */
	public final Integer getKindIndex(ResourceType resourceType, String key){
		return kindIndexMaps.get(resourceType).get(key);
	}
	
	public final void setStrings(String[] strings){
		this.strings = strings;
	}

	public final long[] getHierNodes() {
		return hierNodes;
	}

	public final void setHierNodes(long[] hierNodes) {
		this.hierNodes = hierNodes;
	}

	public final long[] getNetNodes() {
		return netNodes;
	}

	public final void setNetNodes(long[] netNodes) {
		this.netNodes = netNodes;
	}
	
	/**
	 * Walks parent links up to index 0, joins the fragments from root to leaf, and stores the
	 * result in cellNameCache. cellNameCache must already hold i entries, with null for names not yet
	 * built.
	 */
	public final String getHierName(int i) {
		String cachedName;
		
        // When hierNodes is unset, decoding is skipped and the cached entry, null here, is
        // returned.
        if (((cachedName = cellNameCache.get(i)) == null) && (hierNodes != null)) {
			long curNode = hierNodes[i];
			int parentIdx = (int) (curNode >>> 32);
			int curName = (int) curNode;
			if (parentIdx != 0) {
				List<String> parts = new ArrayList<String>();
				parts.add(strings[curName]);

				// Fragments are collected leaf first, so the join below runs backwards.
				while (parentIdx != 0) {
					curNode = hierNodes[parentIdx];
					parentIdx = (int) (curNode >>> 32);
					curName = (int) curNode;
					parts.add(strings[curName]);
				}
				StringBuilder sb = new StringBuilder();
				boolean containsSep = false;
				for(int j = parts.size() - 1; j >= 0; j--){
					String part = parts.get(j);
					sb.append(part);
					if (j != 0) {
						sb.append(EDIFTools.EDIF_HIER_SEP);
					}
					// A fragment holding the separator cannot be told apart after joining, so the
					// fragment list is kept as an alias for createStringEnumerator and
					// indexHierarchyPath.
					containsSep |= (hierarchicalNames && part.contains(EDIFTools.EDIF_HIER_SEP));
				}	
				cachedName = sb.toString();
				if (containsSep) {
					Collections.reverse(parts);
					hierarchyAliases.put(cachedName, parts);
				}
			} else {
				// Root node: its string is the whole name, recorded as a one-element alias if it
				// contains the separator.
				cachedName = strings[curName];
				if (hierarchicalNames && cachedName.contains(EDIFTools.EDIF_HIER_SEP)) {
					hierarchyAliases.put(cachedName, Collections.singletonList(cachedName));						
				}
			}
			cellNameCache.set(i, cachedName);
		}
		return cachedName;
   }

	/**
	 * Builds the parent cell path from getHierName, then adds the leaf. The result is cached in
	 * netNameCache, which is indexed by net node.
	 */
	public final String getNetName(int i) {
        String cachedName;
        if (((cachedName = netNameCache.get(i)) == null) && (netNodes != null)) {
			long curNode = netNodes[i];
			int parentIdx = (int) (curNode >>> 32);
			int curName = (int) curNode;

			String leafName = strings[curName];
			
			String netName;
			if (parentIdx == 0){
				netName = leafName;
			} else {
				// The parent path is itself cached in cellNameCache through getHierName.
				StringBuilder sb = new StringBuilder(getHierName(parentIdx));
				sb.append(EDIFTools.EDIF_HIER_SEP);
				sb.append(leafName);
				netName = sb.toString();
			}
			cachedName = netName;

			netNameCache.set(i, netName);
			
			// Records the leaf so buildNetNodes can split the full name at the alias rather than
			// at the last separator.
			if (hierarchicalNames && leafName.contains(EDIFTools.EDIF_HIER_SEP)) {
				netAliases.put(netName, leafName);	
			}
        }
        
        return cachedName;
    }
	
	public final void setHierarchicalNames(boolean hierarchicalNames) {
		this.hierarchicalNames = hierarchicalNames;
	}

	public final void setHierarchyAliases(Map<String, List<String>> hierarchyAliases) {
		this.hierarchyAliases = hierarchyAliases;
	}

	public final Map<String, List<String>> getHierarchyAliases() {
		return hierarchyAliases;
	}

	public final void setNetAliases(Map<String, String> netAliases) {
		this.netAliases = netAliases;
	}

	public final Map<String, String> getNetAliases() {
		return netAliases;
	}
}
