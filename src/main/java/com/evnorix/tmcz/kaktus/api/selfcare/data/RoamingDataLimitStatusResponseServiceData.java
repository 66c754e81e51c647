/*
 * Status response for the roaming data spending limit, read only through getters. It reports the
 * bill cycle, current and whole spending, the cut-off limit, whether the limit is reached, the
 * opt-out state and the service status.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.ServiceStatus;

import java.math.BigDecimal;

public class RoamingDataLimitStatusResponseServiceData {

    private Integer billCycle;
    private BigDecimal currentSpending;
    private BigDecimal cutOffLimit;
    /**
     * Nullable Boolean, so an absent value differs from false.
     */
    private Boolean limitReached;
    private Boolean optOut;
    private ServiceStatus serviceStatus;
    private BigDecimal wholeSpending;

    public Integer getBillCycle() {
        return billCycle;
    }

    public BigDecimal getCurrentSpending() {
        return currentSpending;
    }

    public BigDecimal getCutOffLimit() {
        return cutOffLimit;
    }

    public Boolean getLimitReached() {
        return limitReached;
    }

    public Boolean getOptOut() {
        return optOut;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

    public BigDecimal getWholeSpending() {
        return wholeSpending;
    }

}
