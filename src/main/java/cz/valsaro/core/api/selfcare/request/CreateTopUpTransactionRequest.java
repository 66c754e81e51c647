/*
 * A write request for the top-up transaction call. The caller fills in amount, email and msisdn
 * through the setters. The service data object is built from those values whenever it is asked
 * for.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.CreateTopUpTransactionServiceData;
import cz.valsaro.core.api.selfcare.data.TargetContext;

/**
 * Represents API call for creating a top-up payment for the given msisdn.
 */
public class CreateTopUpTransactionRequest extends ApiWriteRequest<CreateTopUpTransactionResponseData> {
    private Double amount;
    private String email;
    private String msisdn;

    public CreateTopUpTransactionRequest(String baseUrl, TargetContext targetContext) {
        // The top-up path from Api and the response class are handed to the base constructor along
        // with the base URL and target context.
        super(baseUrl, Api.METHOD_CREATE_TOP_UP_TRANSACTION.getServiceUrl(), CreateTopUpTransactionResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // Builds a new data object on every call from whatever the setters hold at that moment, so
        // values must be set before sending.
        return new CreateTopUpTransactionServiceData(amount, email, msisdn);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
