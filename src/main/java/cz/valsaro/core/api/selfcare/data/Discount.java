package cz.valsaro.core.api.selfcare.data;

import java.math.BigDecimal;

import java.time.ZonedDateTime;

/**
 * Discount details.
 */
public class Discount {

    /**
     * Discount unit.
     */
    private Unit unit;

    /**
     * Discount is valid from given date.
     */
    private ZonedDateTime validFrom;

    /**
     * Discount is valid to given date.
     */
    private ZonedDateTime validTo;

    /**
     * Amount of discount.
     */
    private BigDecimal value;

    /**
     * Unit says how to read value, so value is meaningful only together with it.
     */
    public Unit getUnit() {
        return unit;
    }

    public ZonedDateTime getValidFrom() {
        return validFrom;
    }

    public ZonedDateTime getValidTo() {
        return validTo;
    }

    /**
     * Kept as BigDecimal so the exact amount is preserved, with no floating-point rounding.
     */
    public BigDecimal getValue() {
        return value;
    }
}
