/*
 * Builds a POST request for one subscriber's service overview, parsed into
 * ServiceOverviewResponseData, with no body fields of its own.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class ServiceOverviewRequest extends ApiRequest<ServiceOverviewResponseData> {

    public ServiceOverviewRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_SERVICE_OVERVIEW.getServiceUrl(), ServiceOverviewResponseData.class, targetContext);
    }
}
