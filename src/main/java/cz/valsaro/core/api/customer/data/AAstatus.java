/*
 * Status for GetAAStatusResponseData; unlike AASettingsStatus it has a third value, NOT_AVAILABLE.
 */
package cz.valsaro.core.api.customer.data;

public enum AAstatus {

    ON,

    OFF,

    NOT_AVAILABLE
}
