/*
 * Request body for a subscription transaction, carrying the request type, offering code, an
 * optional product instance id, redirect URL, recipient, email, amount and merchant id in public
 * fields.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

public class CreateSubscriptionTransactionRequestServiceData {
    public BigDecimal amount;
    public String offeringCode;
    public String redirectUrl;
    public String productInstanceId;
    public String requestType;
    public String merchantId;
    public String recipient;
    public String email;

    /**
     * Callers must pass the arguments by position in this exact order, requestType first and
     * merchantId last; it differs from the field order and from the other request classes.
     */
    public CreateSubscriptionTransactionRequestServiceData(
            String requestType,
            String productInstanceId,
            String offeringCode,
            String redirectUrl,
            String recipient,
            String email,
            BigDecimal amount,
            String merchantId
    ) {
        this.offeringCode = offeringCode;
        this.redirectUrl = redirectUrl;
        this.recipient = recipient;
        this.email = email;
        this.amount = amount;
        this.merchantId = merchantId;
        this.requestType = requestType;
        // productInstanceId is stored only when it is non-null and non-empty, so passing "" leaves
        // the field null, just as passing null does.
        if ((productInstanceId != null) && (!productInstanceId.isEmpty())) {
            this.productInstanceId = productInstanceId;
        }
    }

    public static class BundleBuy {
        public BigDecimal amount;
        public String code;
    }
}
