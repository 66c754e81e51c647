/*
 * Request body for a free units purchase, with an offering code, a redirect URL, an ocp flag, an
 * amount and a merchant id, all set by the constructor into public fields.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

public class CreateFreeUnitsTransactionRequestServiceData {
    public BigDecimal amount;
    public Boolean ocp;
    public String offeringCode;
    public String redirectUrl;
    public String merchantId;

    /**
     * Unlike the credit request, ocp is taken as a Boolean object here, so a null argument stays
     * null.
     */
    public CreateFreeUnitsTransactionRequestServiceData(String offeringCode, String redirectUrl, Boolean ocp, BigDecimal amount, String merchantId) {
        this.offeringCode = offeringCode;
        this.redirectUrl = redirectUrl;
        this.ocp = ocp;
        this.amount = amount;
        this.merchantId = merchantId;
    }

    /**
     * BundleBuy pairs an amount with a code in public fields and has no constructor.
     */
    public static class BundleBuy {
        public BigDecimal amount;
        public String code;
    }
}
