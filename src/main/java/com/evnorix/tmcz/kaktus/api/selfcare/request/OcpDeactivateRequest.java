/*
 * Builds the OCP deactivate write request; unlike the status requests, its body identifier is
 * supplied by the caller through setMerchantId.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.OcpRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteRequest;

public class OcpDeactivateRequest extends ApiSimpleWriteRequest<OcpDeactivateResponseData> {

    /**
     * Stays null until setMerchantId is called, and getServiceData passes whatever value it holds
     * at call time.
     */
    private String merchantId;

    public OcpDeactivateRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_OCP_DEACTIVATE.getServiceUrl(), OcpDeactivateResponseData.class, targetContext);
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public Object getServiceData() {
        return new OcpRequestServiceData(this.merchantId);
    }
}
