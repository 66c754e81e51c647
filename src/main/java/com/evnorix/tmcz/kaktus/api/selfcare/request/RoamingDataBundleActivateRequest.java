/*
 * Write request for roaming data bundle activation that carries only the mobile number and target
 * context; it does not override getServiceData, so the body is what ApiWriteRequest supplies.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class RoamingDataBundleActivateRequest extends ApiWriteRequest<RoamingDataBundleActivateResponseData> {

    public RoamingDataBundleActivateRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_ROAMING_DATA_BUNDLE_ACTIVATE.getServiceUrl(), RoamingDataBundleActivateResponseData.class,
         targetContext);
    }
}
