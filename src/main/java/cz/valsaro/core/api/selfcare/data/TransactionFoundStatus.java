/*
 * Gson reads the JSON strings "0" and "1" as FOUND and NOT_FOUND; UNKNOWN is the JsonHelper
 * default.
 */
package cz.valsaro.core.api.selfcare.data;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

public enum TransactionFoundStatus {
  @SerializedName("0") FOUND, @SerializedName("1") NOT_FOUND, @JsonHelper.DefaultValue UNKNOWN
}
