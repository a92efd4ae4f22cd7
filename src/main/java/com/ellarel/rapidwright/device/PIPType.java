/*
 * Lists the PIP types in a fixed order and converts each one to and from the arrow text used in
 * PIP names. PIP stores the ordinal in three bits and reads it back through the cached values
 * array, so the order of these constants is part of the stored format.
 */
package com.ellarel.rapidwright.device;

/**
 * The types of PIPs, each with its arrow notation in PIP names.
 *
 */
public enum PIPType {
    
    NONE,
    DIRECTIONAL_NOT_BUFFERED21,
    DIRECTIONAL_BUFFERED21,
    BI_DIRECTIONAL_NOT_BUFFERED20,
    BI_DIRECTIONAL_BUFFERED20,
    BI_DIRECTIONAL_BUFFERED21_BUFFERED20,
    ;

    /**
     * Cached once because Enum.values() builds a new array on every call; PIP.getPIPType indexes
     * into it with the stored ordinal.
     */
    public static final PIPType values[] = PIPType.values();

    /**
     * Returns the arrow used in PIP names for the given type.
     * @return String representing the arrow.
     */
    public static String getArrow(PIPType type) {
    	switch(type) {
    	case NONE: return " ";
    	case DIRECTIONAL_NOT_BUFFERED21:return "->";
    	case DIRECTIONAL_BUFFERED21:return "->>";
    	case BI_DIRECTIONAL_NOT_BUFFERED20:return "<->";
    	case BI_DIRECTIONAL_BUFFERED20:return "<<->";
    	case BI_DIRECTIONAL_BUFFERED21_BUFFERED20:return "<<->>";
		default: throw new RuntimeException("ERROR: Bad PIPType: " + type);
    	}
    }


    public static PIPType getTypeFromArrow(String arrow) {
    	// Matches the exact strings listed only, so any other text, including arrows padded with spaces, throws.
    	switch(arrow){
    	case "": return NONE;
    	case " ": return NONE;
    	case "->":return DIRECTIONAL_NOT_BUFFERED21;
    	case "->>":return DIRECTIONAL_BUFFERED21;
    	case "<->":return BI_DIRECTIONAL_NOT_BUFFERED20;
    	case "<<->":return BI_DIRECTIONAL_BUFFERED20;
    	case "<<->>":return BI_DIRECTIONAL_BUFFERED21_BUFFERED20;
    	}
		throw new RuntimeException("ERROR: Unrecognized arrow: " + arrow);
    }


    /**
     * Checks if the current arrow type signifies the PIP is bidirectional: e.g.
     * -&gt; or -&gt;&gt; is NOT bidirectional, but &lt;-&gt; or &lt;&lt;-&gt;&gt; is bidirectional.
     * @return True if this type is bidirectional, false otherwise.
     */
    public final boolean isBidirectional(){
        return this == BI_DIRECTIONAL_BUFFERED20 || 
                this == BI_DIRECTIONAL_BUFFERED21_BUFFERED20 || 
                this == BI_DIRECTIONAL_NOT_BUFFERED20;
    }
    
}
