/*
 * A data bundle that is active or scheduled. Its activation and expiration times stay as raw
 * strings, not parsed dates. It also holds the bundle tariff as Usage.DataTariff and a Status enum
 * whose UNKNOWN constant carries the JsonHelper default annotation.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public class PlannedBundle {
    private String activationDateTime;
    private Usage.DataTariff activeBundle;
    private String expirationDateTime;
    private Status status;

    public enum Status {
        ACTIVE,
        SCHEDULED,
        @JsonHelper.DefaultValue UNKNOWN
    }

    public String getActivationDateTime() {
        return this.activationDateTime;
    }

    public Usage.DataTariff getActiveBundle() {
        return this.activeBundle;
    }

    public String getExpirationDateTime() {
        return this.expirationDateTime;
    }

    public Status getStatus() {
        return this.status;
    }
}
