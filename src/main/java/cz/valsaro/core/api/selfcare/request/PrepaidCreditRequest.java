/*
 * Builds a POST request for one subscriber's prepaid credit, parsed into
 * PrepaidCreditResponseData, with no body fields of its own.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class PrepaidCreditRequest extends ApiRequest<PrepaidCreditResponseData> {

    public PrepaidCreditRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_PREPAID_CREDIT.getServiceUrl(), PrepaidCreditResponseData.class, targetContext);
    }

}
