/*
 * Exposes the PinIndicator attribute array from the generated R class through a plain constant.
 */
package res;

/**
 * The attributes PinIndicator reads, in the order of its indexes: count, dot background, first step.
 */
public final class PinIndicatorStyleable {

    public static final int[] PIN_INDICATOR = R.styleable.PinIndicator;

    /**
     * Private, as the class only holds the constant.
     */
    private PinIndicatorStyleable() {
    }
}
