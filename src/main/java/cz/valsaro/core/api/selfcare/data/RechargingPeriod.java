/*
 * Schedule period of a recharge; Gson maps the JSON strings "M" and "W" to MONTHLY and WEEKLY
 * through @SerializedName.
 */
package cz.valsaro.core.api.selfcare.data;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

public enum RechargingPeriod {
    @SerializedName("M")
    MONTHLY,
    @SerializedName("W")
    WEEKLY,
    @JsonHelper.DefaultValue
    UNKNOWN
}
