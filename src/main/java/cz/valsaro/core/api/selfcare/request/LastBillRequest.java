/*
 * Builds a POST request for one subscriber's last bill, parsed into LastBillResponseData; it
 * overrides nothing, so the body and the rest follow ApiRequest.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class LastBillRequest extends ApiRequest<LastBillResponseData> {

    public LastBillRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_LAST_BILL.getServiceUrl(), LastBillResponseData.class, targetContext);
    }

}
