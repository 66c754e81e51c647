/*
 * Write request that activates an offering. The constructor binds it to the bundle-activate
 * service URL and to the response type. getServiceData builds a new body holding only the offering
 * code each time it is called.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class BundleActivateRequest extends ApiWriteRequest<BundleActivateResponseData> {
    private String offeringCode;

    public BundleActivateRequest(String requestId, TargetContext context, String offeringCode) {
        super(requestId, Api.METHOD_BUNDLE_ACTIVATE.getServiceUrl(), BundleActivateResponseData.class, context);
        this.offeringCode = offeringCode;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    @Override
    public ServiceData getServiceData() {
        return new ServiceData(offeringCode);
    }

    /**
     * Serialised body; it carries only the offering code.
     */
    static class ServiceData {
        private String offeringCode;

        public ServiceData(String offeringCode) {
            this.offeringCode = offeringCode;
        }
    }
}
