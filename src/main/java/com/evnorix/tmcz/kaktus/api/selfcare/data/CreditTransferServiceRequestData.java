/*
 * Holds one PrepaidCredit with a getter only, the same shape as the credit status response.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class CreditTransferServiceRequestData {
    private PrepaidCredit prepaidCredit;

    public PrepaidCredit getPrepaidCredit() {
        return prepaidCredit;
    }
}
