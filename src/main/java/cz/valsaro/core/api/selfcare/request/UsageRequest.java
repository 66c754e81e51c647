/*
 * Builds the POST request for the older usage service. Its reply is parsed into UsageResponseData,
 * and UsageRequest2 supersedes this request.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

/**
 *  @deprecated Use new UsageRequest2.
 */
@Deprecated
public class UsageRequest extends ApiRequest<UsageResponseData> {
    public UsageRequest(String msisdn, TargetContext target) {
        super(HttpRequest.HttpMethod.POST, msisdn, Api.METHOD_USAGE.getServiceUrl(), UsageResponseData.class, target);
    }
}
