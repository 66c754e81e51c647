/*
 * Write request that deactivates the roaming data limit, carrying only the mobile number and
 * target context and relying on ApiWriteRequest for the body.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class RoamingDataLimitDeactivateRequest extends ApiWriteRequest<RoamingDataLimitDeactivateResponseData> {

    public RoamingDataLimitDeactivateRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_ROAMING_DATA_LIMIT_DEACTIVATE.getServiceUrl(), RoamingDataLimitDeactivateResponseData.class,
         targetContext);
    }
}
