/*
 * Describes the subscription status call as a POST that carries the client token and target
 * context to the subscription status service URL, with the reply parsed into
 * SubscriptionStatusResponseData.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.http.HttpRequest;

public class SubscriptionStatusRequest extends ApiRequest<SubscriptionStatusResponseData> {

    public SubscriptionStatusRequest(String clientToken, TargetContext targetContext) {
        super(
                HttpRequest.HttpMethod.POST,
                clientToken,
                Api.METHOD_SUBSCRIPTION_STATUS.getServiceUrl(),
                SubscriptionStatusResponseData.class,
                targetContext);
    }

}
