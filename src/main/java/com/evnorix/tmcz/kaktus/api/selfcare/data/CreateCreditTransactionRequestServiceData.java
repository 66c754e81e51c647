/*
 * Request body for creating a credit transaction, with two number fields, a redirect URL, an
 * amount, an email and an ocp flag, all set once by the constructor.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

public class CreateCreditTransactionRequestServiceData {
    public BigDecimal amount;
    public String email;
    public String msisdn;
    public String notifMsisdn;
    public Boolean ocp;
    public String redirectUrl;

    public CreateCreditTransactionRequestServiceData(String msisdn, String notifMsisdn, String redirectUrl, boolean ocp, BigDecimal amount, String email) {
        this.msisdn = msisdn;
        this.notifMsisdn = notifMsisdn;
        this.redirectUrl = redirectUrl;
        // The constructor takes a primitive boolean, so ocp always starts non-null here even
        // though the field is a Boolean.
        this.ocp = ocp;
        this.amount = amount;
        this.email = email;
    }
}
