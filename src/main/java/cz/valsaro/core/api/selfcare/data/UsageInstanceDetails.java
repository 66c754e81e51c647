/*
 * Holds a usage instance's boolean flags as read from the API, with getters for all of them except
 * social.
 */
package cz.valsaro.core.api.selfcare.data;

public class UsageInstanceDetails {

    /**
     * Every flag except social starts as false, so a flag that is never assigned reads as false
     * rather than null.
     */
    private Boolean adjustment = false;
    private Boolean magentaBenefit = false;
    private Boolean shared = false;
    private Boolean social;
    private Boolean tariff = false;
    private Boolean unlimited = false;

    public Boolean getAdjustment() {
        return adjustment;
    }

    public Boolean getMagentaBenefit() {
        return magentaBenefit;
    }

    public Boolean getShared() {
        return shared;
    }

    public Boolean getTariff() {
        return tariff;
    }

    public Boolean getUnlimited() {
        return unlimited;
    }
}
