/*
 * Holds only a transaction's status, read through its single getter.
 */
package cz.valsaro.core.api.selfcare.data;

public class Transaction {
  private TransactionStatus transactionStatus;

  public TransactionStatus getTransactionStatus() {
    return transactionStatus;
  }
}
