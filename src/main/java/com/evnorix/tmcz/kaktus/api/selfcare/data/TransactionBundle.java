/*
 * One entry of a transaction request: a bundle code and a count, both fixed at construction.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class TransactionBundle {
    private String bundleCode;
    private Long bundlesCount;


    public TransactionBundle(String bundleCode, Long bundlesCount) {
        this.bundleCode = bundleCode;
        this.bundlesCount = bundlesCount;
    }
}
