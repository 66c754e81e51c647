/*
 * Envelope holding the list of RechargingOrder entries, returned as stored and possibly null.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class RechargingOrdersResponseServiceData {
    private List<RechargingOrder> rechargingOrders;

    public List<RechargingOrder> getRechargingOrders() {
        return this.rechargingOrders;
    }
}
