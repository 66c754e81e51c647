/*
 * Write request that deactivates an offering, with an option to end it at once. The constructor
 * binds it to the bundle-deactivate service URL. getServiceData copies the offering code and the
 * termination flag into a new body each time it is called.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class BundleDeactivateRequest extends ApiWriteRequest<BundleDeactivateResponseData> {
    private String offeringCode;
    private boolean immediateTermination;


    public BundleDeactivateRequest(String requestId, TargetContext context, String offeringCode, boolean immediateTermination) {
        super(requestId, Api.METHOD_BUNDLE_DEACTIVATE.getServiceUrl(), BundleDeactivateResponseData.class, context);
        this.offeringCode = offeringCode;
        // The field ends up equal to the argument either way, because a boolean field already
        // defaults to false.
        if (immediateTermination) {
            this.immediateTermination = immediateTermination;
        }
    }

    public boolean getImmediateTermination() {
        return immediateTermination;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    @Override
    public ServiceData getServiceData() {
        // Both values are copied into the body when it is built, so changes made after
        // construction are not possible; there are no setters.
        return new ServiceData(offeringCode, immediateTermination);
    }

    static class ServiceData {
        private String offeringCode;
        private boolean immediateTermination;

        public ServiceData(String offeringCode, boolean immediateTermination) {
            this.offeringCode = offeringCode;
            this.immediateTermination = immediateTermination;
        }
    }
}
