/*
 * Builds the read request for the customer profile service by passing POST, the profile-status URL
 * from Api and CustomerProfileResponseData.class as the response type to the base ApiRequest.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.http.HttpRequest;

public class CustomerProfileRequest extends ApiRequest<CustomerProfileResponseData> {

    public CustomerProfileRequest(String mobileNumber, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, mobileNumber, Api.METHOD_CUSTOMER_PROFILE_STATUS.getServiceUrl(), CustomerProfileResponseData.class, targetContext);
    }
}
