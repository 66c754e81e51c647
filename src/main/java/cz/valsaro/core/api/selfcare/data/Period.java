/*
 * Four-constant period enum whose last constant, UNKNOWN, carries the JsonHelper default
 * annotation.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum Period {
    D,
    W,
    M,
    @JsonHelper.DefaultValue UNKNOWN
}
