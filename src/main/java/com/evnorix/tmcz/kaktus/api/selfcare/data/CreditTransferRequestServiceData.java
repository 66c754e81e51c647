/*
 * Request body that nests a number and an amount inside a TransferCredit, which the constructor
 * builds.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

public class CreditTransferRequestServiceData {
    private TransferCredit transferCredit;

    public CreditTransferRequestServiceData(String msisdn, BigDecimal amount) {
        this.transferCredit = new TransferCredit(msisdn, amount);
    }
}
