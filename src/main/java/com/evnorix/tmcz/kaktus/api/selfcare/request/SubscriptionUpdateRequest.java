/*
 * Write request for a subscription update: the caller sets the subscription id and e-mail, and
 * getServiceData builds the request body from them when it is asked for.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.SubscriptionUpdateRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class SubscriptionUpdateRequest extends ApiWriteRequest<SubscriptionUpdateResponseData> {

    private String uniqueSubscriptionId;
    private String email;

    public SubscriptionUpdateRequest(String clientToken, TargetContext targetContext) {
        super(clientToken, Api.METHOD_SUBSCRIPTION_UPDATE.getServiceUrl(), SubscriptionUpdateResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // Built from the field values at call time, so both setters must run first; a field that
        // was never set goes in as null. The e-mail is passed first, then the id.
        return new SubscriptionUpdateRequestServiceData(email, uniqueSubscriptionId);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUniqueSubscriptionId(String uniqueSubscriptionId) {
        this.uniqueSubscriptionId = uniqueSubscriptionId;
    }

}
