/*
 * Read-only holder for an error code, its tech name and its text. This class has no setters.
 */
package cz.valsaro.core.api.gang.data;

public class Error {
	private String error;
	private String techname;
	private String text;
	
	public String getError() {
		return error;
	}
	
	public String getTechname() {
		return techname;
	}
	
	public String getText() {
		return text;
	}
}
