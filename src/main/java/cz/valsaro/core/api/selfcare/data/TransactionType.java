/*
 * The two transaction kinds, INVOICE and TOPUP, that TransactionStatusRequestServiceData carries.
 */
package cz.valsaro.core.api.selfcare.data;

public enum TransactionType {
  INVOICE, TOPUP
}
