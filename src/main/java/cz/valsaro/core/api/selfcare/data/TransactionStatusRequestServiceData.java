/*
 * Request body pairing a merchant reference with an INVOICE or TOPUP TransactionType, both set
 * once in the constructor.
 */
package cz.valsaro.core.api.selfcare.data;

public class TransactionStatusRequestServiceData {
  private String merchantRef;
  private TransactionType type;

  public TransactionStatusRequestServiceData(String merchantRef, TransactionType type) {
    this.merchantRef = merchantRef;
    this.type = type;
  }
}
