/*
 * Builds the POST request for the top-up offer service. The request is typed so that its reply is
 * parsed into TopUpOfferResponseData.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

public class TopUpOfferRequest extends ApiRequest<TopUpOfferResponseData> {
    public TopUpOfferRequest(String msisdn, TargetContext target1) {
        super(HttpRequest.HttpMethod.POST, msisdn, Api.METHOD_TOP_UP_OFFER.getServiceUrl(), TopUpOfferResponseData.class, target1);
    }
}
