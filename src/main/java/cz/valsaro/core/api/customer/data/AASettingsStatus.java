/*
 * Two-state switch; SetAASettingsRequest sends its name(), "ON" or "OFF", as the switch param.
 */
package cz.valsaro.core.api.customer.data;

public enum  AASettingsStatus {

    ON,

    OFF
}
