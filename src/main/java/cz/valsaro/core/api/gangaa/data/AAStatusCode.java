package cz.valsaro.core.api.gangaa.data;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

/**
 * Server status codes map to constants through SerializedName; any other value becomes UNKNOWN.
 */
public enum AAStatusCode {
    @SerializedName("342") STATUS_OFF,
    @SerializedName("242") STATUS_ON,
    @SerializedName("243") SUCCESS_ON,
    @SerializedName("343") SUCCESS_OFF,
    @SerializedName("442") NOT_TMOBILE_NETWORK,
    @JsonHelper.DefaultValue UNKNOWN
}
