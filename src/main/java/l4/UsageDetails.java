/*
 * An immutable holder of one bundle's remaining and total amounts, its PackageType and its unit
 * text; the fields are set once in the constructor and only read back.
 */
package l4;

import java.math.BigDecimal;

import e4.WidgetData.PackageType;

/**
 * The usage of one bundle kind as a widget shows it: what is left of the total, in its unit.
 */
public class UsageDetails {

    private final BigDecimal remaining;
    private final BigDecimal total;
    private final PackageType packageType;
    private final String unit;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public UsageDetails(BigDecimal remaining, BigDecimal total, PackageType packageType, String unit) {
        this.remaining = remaining;
        this.total = total;
        this.packageType = packageType;
        this.unit = unit;
    }

    public BigDecimal getRemaining() {
        return remaining;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public PackageType getPackageType() {
        return packageType;
    }

    public String getUnit() {
        return unit;
    }
}
