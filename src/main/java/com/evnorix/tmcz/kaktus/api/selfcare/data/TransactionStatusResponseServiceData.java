/*
 * Status lookup answer with two separate values: whether the transaction was found, and its
 * processing stage, which reads as UNKNOWN when it is not recognised.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.TransactionFoundStatus;

public class TransactionStatusResponseServiceData {
    private TransactionFoundStatus status;
    private TransactionStatus transactionStatus;

    public TransactionFoundStatus getStatus() {
        return status;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }
}
