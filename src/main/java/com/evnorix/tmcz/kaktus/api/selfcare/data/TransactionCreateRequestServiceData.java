/*
 * Request body that wraps the list of TransactionBundle entries for a new transaction, stored as
 * passed.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.List;

public class TransactionCreateRequestServiceData {
    private List<TransactionBundle> bundles;

    public TransactionCreateRequestServiceData(List<TransactionBundle> bundles) {
        this.bundles = bundles;
    }
}
