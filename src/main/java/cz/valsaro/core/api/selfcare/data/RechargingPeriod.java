package cz.valsaro.core.api.selfcare.data;

import serialization.WireValue;

import json.JsonHelper;

/**
 * Incoming codes are "M" and "W"; any other value maps to UNKNOWN.
 */
public enum RechargingPeriod {
    @WireValue("M")
    MONTHLY,
    @WireValue("W")
    WEEKLY,
    @JsonHelper.Fallback
    UNKNOWN
}
