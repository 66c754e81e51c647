/*
 * Pairs POST and the recharging info service URL with RechargingInfoResponseData as the reply
 * type, for one subscriber and target context; nothing else is overridden.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

/**
 * Request for details of the prepaid recharging
 */
public class RechargingInfoRequest extends ApiRequest<RechargingInfoResponseData> {

	public RechargingInfoRequest(String subscriberId, TargetContext targetContext) {
		super(HttpMethod.POST, subscriberId, Api.METHOD_RECHARGING_INFO.getServiceUrl(), RechargingInfoResponseData.class, targetContext);
	}
}
