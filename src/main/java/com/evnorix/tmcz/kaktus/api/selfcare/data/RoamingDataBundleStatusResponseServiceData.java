/*
 * Status response for a roaming data bundle, read only through getters. It combines allowance
 * status, name, price, quota values, service status, an end of validity, and a list of wholesale
 * plans, each with its own window.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.ServiceStatus;

import java.math.BigDecimal;
import java.util.List;

import java.time.ZonedDateTime;

public class RoamingDataBundleStatusResponseServiceData {

    private AllowanceStatus allowanceStatus;
    private String name;
    private BigDecimal price;
    private RoamingDataBundleQuotes quotes;
    private ServiceStatus serviceStatus;
    private ZonedDateTime validTo;
    /**
     * May be null when absent, so callers iterating it need a null check.
     */
    private List<RoamingDataBundlePlan> wholesaleRoamingDataBundlesPlans;

    public AllowanceStatus getAllowanceStatus() {
        return allowanceStatus;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public RoamingDataBundleQuotes getQuotes() {
        return quotes;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

    public ZonedDateTime getValidTo() {
        return validTo;
    }

    public List<RoamingDataBundlePlan> getWholesaleRoamingDataBundlesPlans() {
        return wholesaleRoamingDataBundlesPlans;
    }

}
