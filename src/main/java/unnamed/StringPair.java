/*
 * Holds two strings set by the constructor and read back through its two getters.
 */
package unnamed;

public final class StringPair {
	private String first, second;
	
	public StringPair(String first, String second){
		this.first = first;
		this.second = second;
	}
	
	public final String getFirst(){
		return first;
	}
	
	public final String getSecond(){
		return second;
	}
}
