/*
 * Lists the states an allowance can be in; UNKNOWN carries the JsonHelper.DefaultValue annotation.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import json.JsonHelper;

public enum AllowanceStatus {
    ACTIVE, SCHEDULED, DEPLETED, @JsonHelper.DefaultValue UNKNOWN
}
