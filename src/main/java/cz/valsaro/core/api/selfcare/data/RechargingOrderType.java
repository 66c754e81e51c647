/*
 * Separates recurring from one-time recharge orders; RechargingOrder parcels these constants by
 * ordinal, so their order matters.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum RechargingOrderType {
    RECURRENT,
    ONETIME,
    @JsonHelper.DefaultValue UNKNOWN
}
