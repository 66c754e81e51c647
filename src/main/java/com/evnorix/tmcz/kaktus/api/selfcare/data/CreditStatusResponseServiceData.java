/*
 * Wraps a single PrepaidCredit as the credit status response.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class CreditStatusResponseServiceData {
    private PrepaidCredit prepaidCredit;

    public PrepaidCredit getPrepaidCredit() {
        return prepaidCredit;
    }
}
