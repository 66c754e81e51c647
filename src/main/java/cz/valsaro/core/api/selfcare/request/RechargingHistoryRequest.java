/*
 * Builds a POST request for one subscriber's recharging history, parsed into
 * RechargingHistoryResponseData, and adds no body fields to ApiRequest.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class RechargingHistoryRequest extends ApiRequest<RechargingHistoryResponseData> {
    public RechargingHistoryRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_RECHARGING_HISTORY.getServiceUrl(),
                RechargingHistoryResponseData.class, targetContext);
    }
}
