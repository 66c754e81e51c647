/*
 * Keeps whether the transaction was found apart from the Transaction itself; either may be null.
 */
package cz.valsaro.core.api.selfcare.data;

public class TransactionStatusResponseServiceData {
  private TransactionFoundStatus status;
  private Transaction transaction;

  public TransactionFoundStatus getStatus() {
    return status;
  }

  public Transaction getTransaction() {
    return transaction;
  }
}
