package cz.valsaro.core.api.selfcare.data;

import time.DateValue;

/**
 * Credit balance with its expiry; both values may be null.
 */
public class Credit {
    private Double amount;
    private DateValue expiryDate;

    public Double getAmount() {
        return amount;
    }

    public DateValue getExpiryDate() {
        return expiryDate;
    }
}
