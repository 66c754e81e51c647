/*
 * Read-only holder for the email and unique subscription id returned by a subscription status
 * call.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class SubscriptionStatusResponseServiceData {
    private String email;
    private String uniqueSubscriptionId;

    public String getEmail() {
        return email;
    }

    public String getUniqueSubscriptionId() {
        return uniqueSubscriptionId;
    }
}
