/*
 * Holds a billing date and the total amount spent, both boxed and possibly null; getBillingDay
 * returns the billingDate field.
 */
package cz.valsaro.core.api.selfcare.data;

public class MySpendingPhoneNumberTariff {
    private BillingDate billingDate;
    private Double totalAmountSpent;

    public BillingDate getBillingDay() {
        return this.billingDate;
    }

    public Double getTotalAmountSpent() {
        return this.totalAmountSpent;
    }
}
