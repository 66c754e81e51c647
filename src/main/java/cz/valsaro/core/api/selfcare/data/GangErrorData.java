/*
 * Error payload with error, text and techname strings; the constructor is protected, so code
 * outside the package and its subclasses builds instances through the two static factories.
 */
package cz.valsaro.core.api.selfcare.data;

public class GangErrorData {
    private String error;
    private String text;
    private String techname;

    protected GangErrorData(String error, String text, String techname) {
        this.error = error;
        this.text = text;
        this.techname = techname;
    }

    public static GangErrorData createDebug(String error, String text, String techname) {
        return new GangErrorData(error, text, "");
    }

    /**
     * Keeps all three values as passed, techname included.
     */
    public static GangErrorData createDebugWithTechname(String error, String text, String techname) {
        return new GangErrorData(error, text, techname);
    }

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
