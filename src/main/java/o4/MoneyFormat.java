/*
 * Static number helpers: amounts rounded half-up to two decimals, megabytes divided into
 * gigabytes, and phone numbers grouped in threes.
 */
package o4;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting of the View-era screens: amounts with at most two decimals and no trailing zeros.
 */
public final class MoneyFormat {

    /**
     * 1024 MB per GB, a binary step rather than a decimal one.
     */
    private static final BigDecimal MB_PER_GB = BigDecimal.valueOf(1024);

    private MoneyFormat() {
    }

    public static String format(BigDecimal value) {
        // 12.345 becomes 12.35. toPlainString keeps 10.00, which strips to 1E+1, printing as "10".
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Megabytes to gigabytes (the unit e4.DataUnits picks from 1024 MB up). */
    public static BigDecimal toGb(BigDecimal megabytes) {
        // The result keeps two decimals: 1536 MB gives 1.50.
        return megabytes.divide(MB_PER_GB, 2, RoundingMode.HALF_UP);
    }

    /** A phone number in groups of three from the end: "777123456" gives "777 123 456". */
    public static String formatMsisdn(String msisdn) {
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < msisdn.length(); i++) {
            // A space goes before each index whose remaining length is a multiple of three, so
            // grouping counts from the end: "12345" gives "12 345".
            if (i > 0 && (msisdn.length() - i) % 3 == 0) {
                grouped.append(' ');
            }
            grouped.append(msisdn.charAt(i));
        }
        return grouped.toString();
    }
}
