package com.evnorix.tmcz.kaktus.api.selfcare.data;

import dates.DateValue;

/**
 * Validity window of one wholesale roaming data plan.
 */
public class RoamingDataBundlePlan {

    private DateValue validFrom;
    private DateValue validTo;

    public DateValue getValidFrom() {
        return validFrom;
    }

    public DateValue getValidTo() {
        return validTo;
    }
}
