/*
 * Builds a simple write request to the OCP status service whose body is an OcpRequestServiceData
 * with a fixed identifier. It differs from OcpCreditStatusRequest only in that literal and in its
 * response class.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.OcpRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteRequest;

public class OcpBundleStatusRequest extends ApiSimpleWriteRequest<OcpBundleStatusResponseData> {

    public OcpBundleStatusRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_OCP_STATUS.getServiceUrl(), OcpBundleStatusResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // A new body object is created on each call, always with this same literal.
        return new OcpRequestServiceData("205410016");
    }
}
