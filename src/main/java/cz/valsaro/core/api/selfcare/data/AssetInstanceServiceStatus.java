package cz.valsaro.core.api.selfcare.data;

import serialization.EnumValue;

import json.JsonHelper;

/**
 * Values not listed map to UNKNOWN through the default value marker.
 */
public enum AssetInstanceServiceStatus {
    @EnumValue("ACTIVE") ACTIVE,
    @EnumValue("INACTIVE") INACTIVE,
    @EnumValue("SUSPENDED") SUSPENDED,
    @EnumValue("PREACTIVE") PREACTIVE,
    @JsonHelper.DefaultValue
    UNKNOWN
}
