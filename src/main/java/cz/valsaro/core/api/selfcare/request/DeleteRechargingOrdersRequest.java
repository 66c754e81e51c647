/*
 * Sends a POST that deletes one recharging order, identified by its ID, together with the blocking
 * password. Both values come from setters and are packed into the payload when the request data is
 * built.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.DeleteRechargingOrdersResponseServiceData;
import cz.valsaro.core.api.selfcare.data.TargetContext;

/**
 * Represents API call for deletion of automatic recharging.
 */

public class DeleteRechargingOrdersRequest extends ApiWriteRequest<DeleteRechargingOrdersResponseData> {

    /** Password required to delete recharging*/
    private String blockingPassword;
    /** Identifier of recharge that should be deleted */
    private String rechargingOrderId;

    public DeleteRechargingOrdersRequest(String baseUrl, TargetContext targetContext) {
        super(baseUrl, Api.METHOD_DELETE_RECHARGING_ORDER.getServiceUrl(), DeleteRechargingOrdersResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // Values are sent as they stand; an unset password or ID goes out as null.
        return new DeleteRechargingOrdersResponseServiceData(blockingPassword, rechargingOrderId);
    }

    public void setBlockingPassword(String blockingPassword) {
        this.blockingPassword = blockingPassword;
    }

    public void setRechargingOrderId(String rechargingOrderId) {
        this.rechargingOrderId = rechargingOrderId;
    }
}
