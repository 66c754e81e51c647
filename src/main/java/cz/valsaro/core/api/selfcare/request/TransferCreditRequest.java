/*
 * Credit transfer sent through the write-request path. The amount and target number given to the
 * setters become the body that getServiceData returns.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.data.TransferCreditServiceData;

public class TransferCreditRequest extends ApiWriteRequest<TransferCreditResponseData> {
    private Double amount;
    private String toMsisdn;

    public TransferCreditRequest(String msisdn, TargetContext target) {
        super(msisdn, Api.METHOD_TRANSFER_CREDIT.getServiceUrl(), TransferCreditResponseData.class, target);
    }

    /**
     * The body is rebuilt from the fields on each call, so later setter calls are picked up.
     * Fields that were never set stay null.
     */
    @Override
    public Object getServiceData() {
        return new TransferCreditServiceData(this.toMsisdn, this.amount);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setToMsisdn(String toMsisdn) {
        this.toMsisdn = toMsisdn;
    }
}
