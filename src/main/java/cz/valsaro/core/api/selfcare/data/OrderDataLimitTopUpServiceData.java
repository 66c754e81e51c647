/*
 * Holds a top-up amount kept as a String and a requested unit count, both set once in the
 * constructor and exposed through no getters.
 */
package cz.valsaro.core.api.selfcare.data;

public class OrderDataLimitTopUpServiceData {
    private String amountToBeToppedUp;
    private Long requestedUnits;

    public OrderDataLimitTopUpServiceData(String amountToBeToppedUp, Long requestedUnits) {
        this.amountToBeToppedUp = amountToBeToppedUp;
        this.requestedUnits = requestedUnits;
    }
}
