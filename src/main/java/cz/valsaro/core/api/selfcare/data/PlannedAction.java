/*
 * Planned activation or deactivation, with UNKNOWN carrying the JsonHelper default annotation.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public enum PlannedAction {
    ACTIVATION,
    DEACTIVATION,
    @JsonHelper.DefaultValue UNKNOWN
}
