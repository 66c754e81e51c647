/*
 * Current and remaining roaming data quota, as nullable Long.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class RoamingDataBundleQuotes {

    private Long current;
    private Long remaining;

    public Long getCurrent() {
        return current;
    }

    public Long getRemaining() {
        return remaining;
    }

}
