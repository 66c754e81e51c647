package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CreditTransferRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

import java.math.BigDecimal;

/**
 * API request for {@link Api#METHOD_CREDIT_TRANSFER} service. The request is used to transfer credit to another
 * mobile number.
 */

public class CreditTransferRequest extends ApiWriteRequest<CreditTransferResponseData> {

    /**
     * Mobile number to which amount of credit is transferred.
     */
    private String toMsisdn;

    /**
     * Amount of credit to transfer.
     */
    private BigDecimal amount;

    /**
     * Write request that transfers credit; both toMsisdn and amount must be set before sending.
     */
    public CreditTransferRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_CREDIT_TRANSFER.getServiceUrl(), CreditTransferResponseData.class, targetContext);
    }

    public void setToMsisdn(String toMsisdn) {
        this.toMsisdn = toMsisdn;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public Object getServiceData() {
        // The body is built on each call from the current field values, so setters called later
        // still change what is sent; unset fields go as null.
        return new CreditTransferRequestServiceData(toMsisdn, amount);
    }
}
