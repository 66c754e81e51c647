/*
 * Holds the main credit and the bonus credit, each as CreditData.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class PrepaidCredit {

    private CreditData credit;
    private CreditData bonusCredit;

    public CreditData getBonusCredit() {
        return bonusCredit;
    }

    public CreditData getCredit() {
        return credit;
    }

}
