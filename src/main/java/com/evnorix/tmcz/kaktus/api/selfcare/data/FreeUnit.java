/*
 * Read-only free unit count with its expiry time; the amount is a Long, so it can be null, unlike
 * a primitive.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.time.ZonedDateTime;

public class FreeUnit {
    private Long amount;
    private ZonedDateTime expiryDate;

    public Long getAmount() {
        return amount;
    }

    public ZonedDateTime getExpiryDate() {
        return expiryDate;
    }
}
