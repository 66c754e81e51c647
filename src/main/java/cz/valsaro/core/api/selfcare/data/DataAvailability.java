/*
 * Availability levels matched by exact name; UNKNOWN carries the DefaultValue marker.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum DataAvailability {

    ALL,
    NONE,
    DATA,
    FREE_UNITS,
    @JsonHelper.DefaultValue
    UNKNOWN
}
