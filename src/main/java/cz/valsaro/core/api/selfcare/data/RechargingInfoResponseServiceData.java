/*
 * Recharging settings: a list of recently recharged numbers, a limit and its consumption as
 * Double, and a trial-period restriction flag, each boxed or a list and so possibly null.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class RechargingInfoResponseServiceData {
    private List<String> lastRechargedNumber;
    private Double rechargingLimit;
    private Double rechargingLimitConsumption;
    private Boolean trialPeriodrestrictions;

    public List<String> getLastRechargedNumber() {
        return this.lastRechargedNumber;
    }

    public Double getRechargingLimit() {
        return this.rechargingLimit;
    }

    public Double getRechargingLimitConsumption() {
        return this.rechargingLimitConsumption;
    }

    public Boolean getTrialPeriodrestrictions() {
        return this.trialPeriodrestrictions;
    }
}
