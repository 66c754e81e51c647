/*
 * Carries the two invoice range bounds placed in the invoice history body; either may be null when
 * the caller left it unset.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.ApiRequestData;

public class InvoicesHistoryRequestData extends ApiRequestData {
    private Integer fromInvoice;
    private Integer toInvoice;

    public InvoicesHistoryRequestData(Integer fromInvoice, Integer toInvoice) {
        this.fromInvoice = fromInvoice;
        this.toInvoice = toInvoice;
    }
}
