/*
 * Top-up payload with a boxed amount, an email and an msisdn, stored as passed; no field is
 * checked.
 */
package cz.valsaro.core.api.selfcare.data;

public class CreateTopUpTransactionServiceData {
    private Double amount;
    private String email;
    private String msisdn;

    public CreateTopUpTransactionServiceData(Double amount, String email, String msisdn) {
        this.amount = amount;
        this.email = email;
        this.msisdn = msisdn;
    }
}
