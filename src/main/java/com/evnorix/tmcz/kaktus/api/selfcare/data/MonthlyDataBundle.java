/*
 * Adds fair-use totals and remaining amounts to MonthlyBundle, with separate social values. All
 * are nullable Long.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class MonthlyDataBundle extends MonthlyBundle {

    private Long fup;
    private Long fupRemaining;
    private Long fupSocial;
    private Long fupSocialRemaining;

    public Long getFup() {
        return fup;
    }

    public Long getFupRemaining() {
        return fupRemaining;
    }

    public Long getFupSocial() {
        return fupSocial;
    }

    public Long getFupSocialRemaining() {
        return fupSocialRemaining;
    }


}
