/*
 * Result of a subscription update: a public Status field with three possible outcomes, plus an
 * OmsStatus read through a getter.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.OmsStatus;

public class SubscriptionUpdateResponseServiceData {
    public enum Status {
        ACTIVE,
        NOT_ACTIVE,
        UNAVAILABLE
    }

    public Status status;

    private OmsStatus omsStatus;

    public OmsStatus getOmsStatus() {
        return omsStatus;
    }
}
