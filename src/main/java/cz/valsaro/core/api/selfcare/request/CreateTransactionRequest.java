/*
 * Sends a POST that creates a payment transaction for an amount and an email address, both set
 * through setters before the request is sent.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.CreateTransactionServiceData;
import cz.valsaro.core.api.selfcare.data.TargetContext;

/**
 * Represents API call for creating payment.
 */

public class CreateTransactionRequest extends ApiWriteRequest<CreateTransactionResponseData> {
    /** User specified amount */
    private Double amount;

    private String email;

    public CreateTransactionRequest(String baseUrl, TargetContext targetContext) {
        super(baseUrl, Api.METHOD_CREATE_TRANSACTION.getServiceUrl(), CreateTransactionResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // Packs the amount and email as they stand; a field left unset is sent as null.
        return new CreateTransactionServiceData(amount, email);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
