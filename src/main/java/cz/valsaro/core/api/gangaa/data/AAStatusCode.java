package cz.valsaro.core.api.gangaa.data;

import json.StatusValue;

import util.JsonHelper;

/**
 * Server status codes map to constants through StatusValue; any other value becomes UNKNOWN.
 */
public enum AAStatusCode {
    @StatusValue("342") STATUS_OFF,
    @StatusValue("242") STATUS_ON,
    @StatusValue("243") SUCCESS_ON,
    @StatusValue("343") SUCCESS_OFF,
    @StatusValue("442") NOT_TMOBILE_NETWORK,
    @JsonHelper.DefaultValue UNKNOWN
}
