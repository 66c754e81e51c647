/*
 * Service status codes, with UNKNOWN marked as the JsonHelper default.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum ServiceStatus {
  A, D, S, AD, P, @JsonHelper.DefaultValue UNKNOWN
}
