/*
 * Sends a POST that sets up a group of recharging orders. The caller fills in the blocking
 * password and the order list through setters. getServiceData packs both into the payload each
 * time the request data is built, and the write base class wraps that payload with the
 * validate-only flag.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.CreateRechargingOrdersGroupResponseServiceData;
import cz.valsaro.core.api.selfcare.data.RechargingOrder;
import cz.valsaro.core.api.selfcare.data.TargetContext;

import java.util.List;

/**
 * Represents API call for creating automatic recharge.
 *
 */

public class CreateRechargingOrdersGroupRequest extends ApiWriteRequest<CreateRechargingOrdersGroupResponseData> {

    /** Password required to delete recharging*/
    private String blockingPassword;
    /** List describing recharge */
    private List<RechargingOrder> rechargingOrders;

    /**
     * The endpoint path comes from Api.METHOD_CREATE_RECHARGING_ORDERS_GROUP and is appended to
     * the base URL.
     */
    public CreateRechargingOrdersGroupRequest(String baseUrl, TargetContext targetContext) {
        super(baseUrl, Api.METHOD_CREATE_RECHARGING_ORDERS_GROUP.getServiceUrl(), CreateRechargingOrdersGroupResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {

        // Both fields are passed as they stand, so any that were never set are sent as null.
        return new CreateRechargingOrdersGroupResponseServiceData(blockingPassword, rechargingOrders);
    }

    public void setBlockingPassword(String blockingPassword) {
        this.blockingPassword = blockingPassword;
    }

    public void setRechargingOrders(List<RechargingOrder> rechargingOrders) {
        this.rechargingOrders = rechargingOrders;
    }
}
