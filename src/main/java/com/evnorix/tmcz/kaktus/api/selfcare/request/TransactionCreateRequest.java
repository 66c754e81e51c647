/*
 * Write request that creates a transaction from a list of bundles. The list is stored through
 * setBundles or the public field and is wrapped into the request body on demand.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.TransactionBundle;
import com.evnorix.tmcz.kaktus.api.selfcare.data.TransactionCreateRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

import java.util.List;

public class TransactionCreateRequest extends ApiWriteRequest<TransactionCreateResponseData> {

    public List<TransactionBundle> bundles;

    public TransactionCreateRequest(String clientToken, TargetContext targetContext) {
        super(clientToken, Api.METHOD_TRANSACTION_CREATE.getServiceUrl(), TransactionCreateResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // Wraps the list held at call time; a list that was never set goes in as null.
        return new TransactionCreateRequestServiceData(bundles);
    }

    public void setBundles(List<TransactionBundle> bundles) {
        this.bundles = bundles;
    }

}
