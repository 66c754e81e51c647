/*
 * Read-only holder for an info code, its tech name and its text. This class has no setters.
 */
package cz.valsaro.core.api.gang.data;

public class Information {
	private String info;
	private String techname;
	private String text;
	
	public String getInfo() {
		return info;
	}
	
	public String getTechname() {
		return techname;
	}
	
	public String getText() {
		return text;
	}
}
