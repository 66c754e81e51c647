/*
 * Wraps a list of InvoiceEntry items and a boxed availability flag for the last invoice, either of
 * which may be null.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class InvoiceHistoryResponseServiceData {
    private List<InvoiceEntry> invoiceHistory;
    private Boolean lastInvoiceAvailable;

    public List<InvoiceEntry> getInvoiceHistory() {
        return this.invoiceHistory;
    }

    public Boolean getLastInvoiceAvailable() {
        return this.lastInvoiceAvailable;
    }
}
