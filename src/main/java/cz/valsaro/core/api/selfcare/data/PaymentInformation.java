/*
 * Bank payment details: the account number and bank code kept as strings, the total amount due as
 * BigDecimal, and the variable symbol, all read-only through getters.
 */
package cz.valsaro.core.api.selfcare.data;

import java.math.BigDecimal;

public class PaymentInformation {
    private String accountNumber;
    private String bankCode;
    private BigDecimal totalAmountDue;
    private String variableSymbol;

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public BigDecimal getTotalAmountDue() {
        return this.totalAmountDue;
    }

    public String getVariableSymbol() {
        return this.variableSymbol;
    }
}
