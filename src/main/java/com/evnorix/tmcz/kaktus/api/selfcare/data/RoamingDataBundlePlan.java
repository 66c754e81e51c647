/*
 * Validity window of one roaming data bundle plan, as ZonedDateTime start and end.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.time.ZonedDateTime;

public class RoamingDataBundlePlan {

    private ZonedDateTime validFrom;
    private ZonedDateTime validTo;

    public ZonedDateTime getValidFrom() {
        return validFrom;
    }

    public ZonedDateTime getValidTo() {
        return validTo;
    }
}
