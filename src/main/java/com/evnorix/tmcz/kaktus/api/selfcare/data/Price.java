/*
 * Holds a price as a Double amount without VAT and as a BigDecimal price amount.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

public class Price {

    private Double amountWithoutVat;
    private BigDecimal priceAmount;

    public Double getAmountWithoutVat() {
        return amountWithoutVat;
    }

    public BigDecimal getPriceAmount() {
        return priceAmount;
    }

}
