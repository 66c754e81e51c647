package com.evnorix.tmcz.kaktus.api.selfcare.data;

import n5.t_2;

/**
 * Amount is a Long object, so it can be null rather than 0.
 */
public class FreeUnit {
    private Long amount;
    private t_2 expiryDate;

    public Long getAmount() {
        return amount;
    }

    public t_2 getExpiryDate() {
        return expiryDate;
    }
}
