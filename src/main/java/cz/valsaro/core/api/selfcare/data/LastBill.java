/*
 * Groups the latest invoice with its availability flag and payment details; unlike InvoiceEntry,
 * the payment information sits beside the invoice, not in it.
 */
package cz.valsaro.core.api.selfcare.data;

public class LastBill {
    private LastInvoice lastInvoice;
    private Boolean lastInvoiceAvailable;
    private PaymentInformation paymentInformation;

    public LastInvoice getLastInvoice() {
        return this.lastInvoice;
    }

    public Boolean getLastInvoiceAvailable() {
        return this.lastInvoiceAvailable;
    }

    public PaymentInformation getPaymentInformation() {
        return this.paymentInformation;
    }
}
