package cz.valsaro.core.api.selfcare.data;

import annotations.EnumValue;

import json.JsonHelper;

public enum TransactionFoundStatus {
  /**
   * Sent as "0" and "1"; any other value maps to UNKNOWN.
   */
  @EnumValue("0") FOUND, @EnumValue("1") NOT_FOUND, @JsonHelper.DefaultValue UNKNOWN
}
