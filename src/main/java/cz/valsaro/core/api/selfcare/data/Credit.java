/*
 * A boxed credit amount and a zoned expiry time, both read-only here.
 */
package cz.valsaro.core.api.selfcare.data;

import java.time.ZonedDateTime;

public class Credit {
    private Double amount;
    private ZonedDateTime expiryDate;

    public Double getAmount() {
        return amount;
    }

    public ZonedDateTime getExpiryDate() {
        return expiryDate;
    }
}
