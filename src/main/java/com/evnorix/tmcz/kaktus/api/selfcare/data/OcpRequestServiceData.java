/*
 * Request body carrying only a merchant id, set in the constructor.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class OcpRequestServiceData {
    private String merchantId;

    public OcpRequestServiceData(String merchantId) {
        this.merchantId = merchantId;

    }
}
