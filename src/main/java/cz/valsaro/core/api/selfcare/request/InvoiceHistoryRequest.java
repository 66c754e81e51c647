/*
 * Builds a POST request for one subscriber's invoice history, with an optional invoice range in
 * the body. The setters store the range bounds. getApiRequestData reads them each time it is
 * called, so set them before that call. A bound never set is sent as null.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.ApiRequestData;
import cz.valsaro.core.api.selfcare.data.ApiWriteRequestData;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class InvoiceHistoryRequest extends ApiRequest<InvoiceHistoryResponseData> {
    private Integer invoiceFrom;
    private Integer invoiceTo;

    public InvoiceHistoryRequest(String subscriberId, TargetContext context) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_INVOICES_HISTORY.getServiceUrl(), InvoiceHistoryResponseData.class, context);
    }

    @Override
    public ApiRequestData getApiRequestData() {
        // The range is wrapped in a write body with null as the second part, so both bounds travel
        // together even when only one was set.
        return new ApiWriteRequestData(new InvoicesHistoryRequestData(invoiceFrom, invoiceTo), null);
    }

    public void setInvoiceFrom(Integer invoiceFrom) {
        this.invoiceFrom = invoiceFrom;
    }

    public void setInvoiceTo(Integer invoiceTo) {
        this.invoiceTo = invoiceTo;
    }
}
