/*
 * Service status values; each SerializedName repeats the constant's own name, so the JSON value
 * equals the constant name.
 */
package cz.valsaro.core.api.selfcare.data;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

public enum AssetInstanceServiceStatus {
    @SerializedName("ACTIVE") ACTIVE,
    @SerializedName("INACTIVE") INACTIVE,
    @SerializedName("SUSPENDED") SUSPENDED,
    @SerializedName("PREACTIVE") PREACTIVE,
    @JsonHelper.DefaultValue
    UNKNOWN
}
