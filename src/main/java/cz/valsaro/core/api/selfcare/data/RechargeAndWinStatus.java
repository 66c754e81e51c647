/*
 * Status of a recharge-and-win service: its ServiceStatus, the requested Incentive, the used
 * Incentive and the time the used incentive expires, all read-only through getters.
 */
package cz.valsaro.core.api.selfcare.data;

import java.time.ZonedDateTime;

public class RechargeAndWinStatus {
    private Incentive requestedIncentive;
    private ServiceStatus serviceStatus;
    private Incentive usedIncentive;
    private ZonedDateTime usedIncentiveExpiration;

    public Incentive getRequestedIncentive() {
        return this.requestedIncentive;
    }

    public ServiceStatus getServiceStatus() {
        return this.serviceStatus;
    }

    public Incentive getUsedIncentive() {
        return this.usedIncentive;
    }

    public ZonedDateTime getUsedIncentiveExpiration() {
        return this.usedIncentiveExpiration;
    }
}
