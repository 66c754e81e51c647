/*
 * Builds a simple write request to the same OCP status URL as OcpBundleStatusRequest, differing
 * only in the fixed identifier sent and in parsing into OcpCreditStatusResponseData.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.OcpRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteRequest;

public class OcpCreditStatusRequest extends ApiSimpleWriteRequest<OcpCreditStatusResponseData> {

    public OcpCreditStatusRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_OCP_STATUS.getServiceUrl(), OcpCreditStatusResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // The literal is the only thing that tells this request's body apart from the bundle
        // status body.
        return new OcpRequestServiceData("205410017");
    }
}
