/*
 * Holds one price split into gross, net and VAT amounts, each a nullable Double that can only be
 * read through its getter.
 */
package cz.valsaro.core.api.selfcare.data;

public class XtcPrice {

    private Double grossAmount;
    private Double netAmount;
    private Double vatAmount;

    public Double getGrossAmount() {
        return grossAmount;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public Double getVatAmount() {
        return vatAmount;
    }
}
