package cz.valsaro.core.api.selfcare.request;

/**
 * Response to {@link CreateRechargingOrdersGroupRequest}
 *
 */

public class CreateRechargingOrdersGroupResponseData extends ApiWriteResponseData<Void> {

}
