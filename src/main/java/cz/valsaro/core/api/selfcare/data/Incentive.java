/*
 * Incentive kinds matched by exact name, with UNKNOWN marked as the DefaultValue.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum Incentive {

    DATA,
    SMS,
    VOICE,
    PRIME_RATE,
    HYPE_RATE,
    ONNET_SUPERRATE,

    @JsonHelper.DefaultValue
    UNKNOWN
}
