/*
 * Request body for a subscription update, holding the email and unique subscription id fixed by
 * the constructor, with no accessors.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class SubscriptionUpdateRequestServiceData {
    private String email;
    private String uniqueSubscriptionId;

    public SubscriptionUpdateRequestServiceData(String email, String uniqueSubscriptionId) {
        this.email = email;
        this.uniqueSubscriptionId = uniqueSubscriptionId;
    }
}
