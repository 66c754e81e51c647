/*
 * Response to a subscription purchase with the same shape as the free units response: the next
 * action, the order status, payment parameters and a target URL. Only targetUrl has a setter, so
 * callers can replace it after the response has been read.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.Map;

public class CreateSubscriptionTransactionResponseServiceData {
    public enum Action {
        REDIRECT, CONFIRMATION
    }

    public enum OrderStatus {
        CREATED, WAITING_FOR_PAYMENT, PAID, ERROR, WAITING_FOR_REALIZATION, CLOSED
    }

    private Action action;
    private OrderStatus orderStatus;
    private Map<String,String> paymentParameters;
    private String targetUrl;

    public Action getAction() {
        return action;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * Returns the stored map itself, unfiltered, so null or text-null values pass through as they
     * were received.
     */
    public Map<String, String> getPaymentParameters() {
        return paymentParameters;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
