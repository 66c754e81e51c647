/*
 * Response to a credit transaction request: the next action, the payment status, a payment URL, a
 * transaction id and a map of payment parameters. The map getter does not return the stored map;
 * it builds a filtered copy on each call.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.HashMap;
import java.util.Map;

public class CreateCreditTransactionResponseServiceData {
    public enum CreditOrderStatus {
        PAYMENT_OK, PAYMENT_ERROR
    }

    public enum Action {
        REDIRECT, CONFIRMATION
    }

    private Action action;
    private Map<String, String> paymentParameters;
    private CreditOrderStatus paymentStatus;
    private String paymentUrl;
    private String transactionID;

    public Action getAction() {
        return action;
    }

    public Map<String, String> getPaymentParameters() {
        // Keeps each entry whose value is not null and not the text null or <null> in any letter
        // case, so {a=1, b=NULL, c=<null>} gives {a=1}. A null paymentParameters makes the loop
        // throw NullPointerException, and changes to the returned map do not affect the stored
        // one.
        final Map<String, String> filtered = new HashMap<>();
        for (String key : paymentParameters.keySet()) {
            String value = paymentParameters.get(key);
            if (!"<null>".equalsIgnoreCase(value) && !"null".equalsIgnoreCase(value) && value != null) {
                filtered.put(key, value);
            }
        }
        return filtered;
    }

    public CreditOrderStatus getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getTransactionID() {
        return transactionID;
    }
}
