/*
 * Builds the read request for roaming data limit status by passing POST, the status URL from Api
 * and RoamingDataLimitStatusResponseData.class to the base ApiRequest.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.http.HttpRequest;

public class RoamingDataLimitStatusRequest extends ApiRequest<RoamingDataLimitStatusResponseData> {

    public RoamingDataLimitStatusRequest(String mobileNumber, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, mobileNumber, Api.METHOD_ROAMING_DATA_LIMIT_STATUS.getServiceUrl(), RoamingDataLimitStatusResponseData.class,
         targetContext);
    }
}
