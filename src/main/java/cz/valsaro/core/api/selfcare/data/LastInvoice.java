/*
 * Basic data of one invoice: the amount and the debt as BigDecimal, the billing period bounds and
 * due date as ZonedDateTime, and a payment status. InvoiceEntry extends this class with document
 * links and payment details, and every value is exposed read-only through getters.
 */
package cz.valsaro.core.api.selfcare.data;

import java.math.BigDecimal;

import java.time.ZonedDateTime;

import json.JsonHelper;

public class LastInvoice {
    private BigDecimal amount;
    private BigDecimal amountDebt;
    private ZonedDateTime billingPeriodDateFrom;
    private ZonedDateTime billingPeriodDateTo;
    private ZonedDateTime dueDate;
    private PaymentStatus paymentStatus;

    /**
     * Payment outcome, split by whether the invoice was paid in full, in part or not at all,
     * whether the due date has passed, and how a direct debit ended; UNKNOWN carries the
     * JsonHelper default annotation.
     */
    public enum PaymentStatus {
        PAID,
        PARTIALLY_PAID,
        PARTIALLY_PAID_AFTER_DUE_DATE,
        NOT_PAID,
        NOT_PAID_AFTER_DUE_DATE,
        DIRECT_DEBIT_PAID,
        STATUS_NOT_AVALABLE,
        DIRECT_DEBIT_PENDING,
        DIRECT_DEBIT_OVER_LIMIT,
        DIRECT_DEBIT_FAILED,
        @JsonHelper.DefaultValue UNKNOWN
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public BigDecimal getAmountDebt() {
        return this.amountDebt;
    }

    public ZonedDateTime getBillingPeriodDateFrom() {
        return this.billingPeriodDateFrom;
    }

    public ZonedDateTime getBillingPeriodDateTo() {
        return this.billingPeriodDateTo;
    }

    public ZonedDateTime getDueDate() {
        return this.dueDate;
    }

    public PaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }
}
