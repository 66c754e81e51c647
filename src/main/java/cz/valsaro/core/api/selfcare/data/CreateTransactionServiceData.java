/*
 * Transaction payload like the top-up one but without an msisdn: a boxed amount and an email.
 */
package cz.valsaro.core.api.selfcare.data;

public class CreateTransactionServiceData {
    private Double amount;
    private String email;

    public CreateTransactionServiceData(Double amount, String email) {
        this.amount = amount;
        this.email = email;
    }
}
