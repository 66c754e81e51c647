/*
 * Gson maps the JSON string "min:s" to MIN_S and the other constants by their names; UNKNOWN is
 * the JsonHelper default.
 */
package cz.valsaro.core.api.selfcare.data;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

public enum UnitName {
  UNITS, SMS, MMS, @SerializedName("min:s") MIN_S, DATA, @JsonHelper.DefaultValue UNKNOWN
}
