/*
 * Value or percentage unit, with UNKNOWN as the JsonHelper default.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum Unit {
  VALUE, PERCENTAGE, @JsonHelper.DefaultValue UNKNOWN
}
