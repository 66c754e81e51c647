/*
 * Read-only credit amount with its expiry time; both fields have getters only and stay null if
 * they are never filled.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

import java.time.ZonedDateTime;

public class CreditData {
    private BigDecimal amount;
    private ZonedDateTime expiryDate;

    public BigDecimal getAmount() {
        return amount;
    }

    public ZonedDateTime getExpiryDate() {
        return expiryDate;
    }
}
