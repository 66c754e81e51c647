/*
 * Write request that resets the roaming data limit, with no parameters beyond the mobile number
 * and target context.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class RoamingDataLimitResetRequest extends ApiWriteRequest<RoamingDataLimitResetResponseData> {

    public RoamingDataLimitResetRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_ROAMING_DATA_LIMIT_RESET.getServiceUrl(), RoamingDataLimitResetResponseData.class, targetContext);
    }
}
