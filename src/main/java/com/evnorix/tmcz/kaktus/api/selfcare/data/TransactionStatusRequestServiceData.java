/*
 * Request body carrying the merchantRef that identifies the transaction to look up.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class TransactionStatusRequestServiceData {
    private String merchantRef;

    public TransactionStatusRequestServiceData(String merchantRef) {
        this.merchantRef = merchantRef;
    }
}
