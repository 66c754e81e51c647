/*
 * Carries a target msisdn and a Double amount, set only in the constructor.
 */
package cz.valsaro.core.api.selfcare.data;

public class TransferCreditServiceData {
  private String toMsisdn;
  private Double amount;

  public TransferCreditServiceData(String toMsisdn, Double amount) {
    this.toMsisdn = toMsisdn;
    this.amount = amount;
  }
}
