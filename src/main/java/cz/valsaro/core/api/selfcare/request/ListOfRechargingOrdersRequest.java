/*
 * Pairs POST and the recharging orders service URL with ListOfRechargingOrdersResponseData as the
 * reply type, for one subscriber and target context; everything else is left to ApiRequest.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

/**
 * Request for list of prepaid recharging orders
 */
public class ListOfRechargingOrdersRequest extends ApiRequest<ListOfRechargingOrdersResponseData> {
	public ListOfRechargingOrdersRequest(String subscriberId, TargetContext targetContext) {
		super(HttpMethod.POST, subscriberId, Api.METHOD_LIST_OF_RECHARGING_ORDERS.getServiceUrl(),
				ListOfRechargingOrdersResponseData.class, targetContext);
	}
}
