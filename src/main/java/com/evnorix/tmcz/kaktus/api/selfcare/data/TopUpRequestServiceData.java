/*
 * Request body naming the bundle code to top up, set once at construction.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class TopUpRequestServiceData {
    String bundleCode;

    public TopUpRequestServiceData(String bundleCode) {
        this.bundleCode = bundleCode;
    }
}
