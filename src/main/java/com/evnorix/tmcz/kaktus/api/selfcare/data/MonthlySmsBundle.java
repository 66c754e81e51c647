/*
 * Adds the total SMS count and the remaining SMS count, as nullable Long, to MonthlyBundle.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class MonthlySmsBundle extends MonthlyBundle {

    private Long sms;
    private Long smsRemaining;

    public Long getSms() {
        return sms;
    }

    public Long getSmsRemaining() {
        return smsRemaining;
    }

}
