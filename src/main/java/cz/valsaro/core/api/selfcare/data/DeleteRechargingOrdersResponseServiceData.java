/*
 * Carries a blocking password and a single recharging order id, both stored as passed; there are
 * no getters.
 */
package cz.valsaro.core.api.selfcare.data;

public class DeleteRechargingOrdersResponseServiceData {
    private String blockingPassword;
    private String rechargingOrderId;

    public DeleteRechargingOrdersResponseServiceData(String blockingPassword, String rechargingOrderId) {
        this.blockingPassword = blockingPassword;
        this.rechargingOrderId = rechargingOrderId;
    }
}
