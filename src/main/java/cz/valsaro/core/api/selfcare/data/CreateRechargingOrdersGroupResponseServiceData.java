/*
 * Built from a blocking password and a list of RechargingOrder entries, both stored as passed; the
 * class has no getters.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class CreateRechargingOrdersGroupResponseServiceData {
    private String blockingPassword;
    private List<RechargingOrder> rechargingOrders;

    public CreateRechargingOrdersGroupResponseServiceData(String blockingPassword, List<RechargingOrder> rechargingOrders) {
        this.blockingPassword = blockingPassword;
        this.rechargingOrders = rechargingOrders;
    }
}
