/*
 * Chooses the display unit for a megabyte amount by comparing it with 1024.
 */
package e4;

import java.math.BigDecimal;

/**
 * The unit a data amount (given in MB) is shown in: GB from 1024 MB up, else MB.
 */
public final class DataUnits {

    public enum Unit {
        MB, GB
    }

    private static final BigDecimal MB_PER_GB = BigDecimal.valueOf(1024);

    private DataUnits() {
    }

    public static Unit unitOf(BigDecimal megabytes) {
        // For example, 1024 gives GB, 1023.9 gives MB, and null gives MB.
        return megabytes != null && megabytes.compareTo(MB_PER_GB) >= 0 ? Unit.GB : Unit.MB;
    }
}
