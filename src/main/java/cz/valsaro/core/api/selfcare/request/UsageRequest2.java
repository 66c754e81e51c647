/*
 * Builds the POST request for the second usage service. Its reply is parsed into
 * UsageResponseData2.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

public class UsageRequest2 extends ApiRequest<UsageResponseData2> {
    public UsageRequest2(String msisdn, TargetContext target) {
        super(HttpRequest.HttpMethod.POST, msisdn, Api.METHOD_USAGE_2.getServiceUrl(), UsageResponseData2.class, target);
    }
}
