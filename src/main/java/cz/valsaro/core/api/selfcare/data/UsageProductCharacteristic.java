/*
 * Holds one product characteristic as a name and value pair of strings.
 */
package cz.valsaro.core.api.selfcare.data;

public class UsageProductCharacteristic {

    private String charName;
    private String charValue;

    public String getCharName() {
        return charName;
    }

    public String getCharValue() {
        return charValue;
    }
}
