/*
 * Package-private holder of a target MSISDN and a BigDecimal amount, both public and set by the
 * constructor.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

class TransferCredit {
    public String toMsisdn;
    public BigDecimal amount;

    public TransferCredit(String toMsisdn, BigDecimal amount) {
        this.toMsisdn = toMsisdn;
        this.amount = amount;
    }
}
