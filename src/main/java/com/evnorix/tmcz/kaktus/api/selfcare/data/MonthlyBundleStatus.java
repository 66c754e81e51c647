/*
 * Pairs a bundle code with its OmsStatus, with getters only.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.OmsStatus;

public class MonthlyBundleStatus {

    private String bundleCode;
    private OmsStatus omsStatus;


    public String getBundleCode() {
        return bundleCode;
    }

    public OmsStatus getOmsStatus() {
        return omsStatus;
    }


}
