/*
 * Lists roaming tariff kinds, with UNKNOWN marked as the default value.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import json.JsonHelper;

public enum RoamingTariffType {
    INT,
    SIM,
    INT_NEW,
    SIM_NEW,
    @JsonHelper.DefaultValue
    UNKNOWN
}
