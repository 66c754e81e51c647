package cz.valsaro.core.api.selfcare.request;

/**
 * Response to {@link DeleteRechargingOrdersRequest}
 *
 */

public class DeleteRechargingOrdersResponseData extends ApiWriteResponseData<Void> {

}
