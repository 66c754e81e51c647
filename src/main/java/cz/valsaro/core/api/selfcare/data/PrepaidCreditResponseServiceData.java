/*
 * Envelope holding one PrepaidCredit, returned unchanged by getPrepaidCredit.
 */
package cz.valsaro.core.api.selfcare.data;

public class PrepaidCreditResponseServiceData {
    private PrepaidCredit prepaidCredit;

    public PrepaidCredit getPrepaidCredit() {
        return this.prepaidCredit;
    }
}
