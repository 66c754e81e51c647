/*
 * Transaction status query sent through the write-request path. Callers set the merchant reference
 * and the transaction type, and getServiceData packs both into the request body.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.data.TransactionStatusRequestServiceData;
import cz.valsaro.core.api.selfcare.data.TransactionType;

public class TransactionStatusRequest extends ApiWriteRequest<TransactionStatusResponseData> {
    private String merchantRef;
    private TransactionType type;

    public TransactionStatusRequest(String msisdn, TargetContext target) {
        super(msisdn, Api.METHOD_TRANSACTION_STATUS.getServiceUrl(), TransactionStatusResponseData.class, target);
    }

    /**
     * A new body is built from the fields on each call, so the setters must run before the body is
     * read. A field that was never set goes through as null.
     */
    @Override
    public Object getServiceData() {
        return new TransactionStatusRequestServiceData(merchantRef, type);
    }

    public void setMerchantRef(String merchantRef) {
        this.merchantRef = merchantRef;
    }

    public void setType(TransactionType type) {
        this.type = type;
    }
}
