/*
 * Lists the renewal kinds a bundle can have, with UNKNOWN marked as the default value.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import json.JsonHelper;

/**
 * Renewal period of {@link FreeUnitsBundle}
 */

public enum FreeUnitsRenewType {
    /**
     * Constant order matters because FreeUnitsBundle parcels these values by ordinal.
     */
    REPEATING,
    TOPUP,
    ONETIME,
    SUBSCRIPTION,
    SUBSCRIPTIONSUPPORT,
    PARAMETRICPACKAGES,
    ROAMINGDATAPACKAGES,
    @JsonHelper.DefaultValue
    UNKNOWN
}
