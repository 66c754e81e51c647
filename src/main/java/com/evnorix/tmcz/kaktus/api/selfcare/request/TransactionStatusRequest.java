/*
 * Write request that asks for a transaction's status by merchant reference, sent to the
 * transaction status service URL.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.TransactionStatusRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class TransactionStatusRequest extends ApiWriteRequest<TransactionStatusResponseData> {

    private String merchantRef;

    public TransactionStatusRequest(String clientToken, TargetContext targetContext) {
        super(clientToken, Api.METHOD_TRANSACTION_STATUS.getServiceUrl(), TransactionStatusResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // Reads merchantRef when the body is built, so setMerchantRef must be called first;
        // otherwise the body carries null.
        return new TransactionStatusRequestServiceData(merchantRef);
    }

    public void setMerchantRef(String merchantRef) {
        this.merchantRef = merchantRef;
    }

}
