/*
 * Price kinds CHARGE and FEE, with UNKNOWN as the JsonHelper default.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum TariffPriceType {
  CHARGE, FEE, @JsonHelper.DefaultValue UNKNOWN
}
