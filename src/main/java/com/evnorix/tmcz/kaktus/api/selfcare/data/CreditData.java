package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

import n5.t_2;

/**
 * Credit amount together with its expiry date; either may be null.
 */
public class CreditData {
    private BigDecimal amount;
    private t_2 expiryDate;

    public BigDecimal getAmount() {
        return amount;
    }

    public t_2 getExpiryDate() {
        return expiryDate;
    }
}
