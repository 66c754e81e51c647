/*
 * Envelope holding one LastBill, which getLastBill returns as stored, possibly null.
 */
package cz.valsaro.core.api.selfcare.data;

public class LastBillResponseServiceData {
    private LastBill lastBill;

    public LastBill getLastBill() {
        return this.lastBill;
    }
}
