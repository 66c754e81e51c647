/*
 * Response to a free units purchase: the next action, the order status, payment parameters and a
 * target URL. Among these fields, only targetUrl has a setter, so callers can replace it after the
 * response has been read.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.Map;

public class CreateFreeUnitsTransactionResponseServiceData {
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

    public Map<String, String> getPaymentParameters() {
        // Returns the stored map itself, unfiltered, so null or text-null values pass through as
        // they were received.
        return paymentParameters;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
