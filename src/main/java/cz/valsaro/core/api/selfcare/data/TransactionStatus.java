/*
 * States PENDING, OK and ERROR, plus UNKNOWN marked as the JsonHelper default.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum TransactionStatus {
  PENDING, OK, ERROR, @JsonHelper.DefaultValue UNKNOWN
}
