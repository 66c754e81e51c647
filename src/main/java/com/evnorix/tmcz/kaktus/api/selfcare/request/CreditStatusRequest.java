/*
 * Builds the read request for the credit status service by passing POST, the service URL from Api
 * and CreditStatusResponseData.class as the response type to the base ApiRequest; nothing else is
 * added.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.http.HttpRequest;

public class  CreditStatusRequest extends ApiRequest<CreditStatusResponseData> {

    public CreditStatusRequest(String mobileNumber, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, mobileNumber, Api.METHOD_CREDIT_STATUS.getServiceUrl(), CreditStatusResponseData.class, targetContext);
    }
}
