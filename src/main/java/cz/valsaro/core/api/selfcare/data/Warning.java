/*
 * Holds one warning returned by the API as a numeric code, a technical name and a display text.
 */
package cz.valsaro.core.api.selfcare.data;

public class Warning {

    private Long code;
    private String techname;
    private String text;

    public Long getCode() {
        return code;
    }

    public String getTechname() {
        return techname;
    }

    public String getText() {
        return text;
    }
}
