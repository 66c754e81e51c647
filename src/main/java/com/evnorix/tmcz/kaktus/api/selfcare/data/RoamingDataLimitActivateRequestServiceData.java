/*
 * Request body to set a roaming data spending limit. The constructor stores five values in order:
 * cut-off limit, two notification phone numbers, then two notification e-mails. The four strings
 * share a type, so swapped arguments still compile.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.math.BigDecimal;

public class RoamingDataLimitActivateRequestServiceData {
    private BigDecimal cutOffLimit;
    private String msisdnForNtf;
    private String msisdnForNtfADS;
    private String emailForNtf;
    private String emailForNtfADS;

    public RoamingDataLimitActivateRequestServiceData(BigDecimal cutOffLimit, String msisdnForNtf, String msisdnForNtfADS, String emailForNtf, String emailForNtfADS) {
        this.cutOffLimit = cutOffLimit;
        this.msisdnForNtf = msisdnForNtf;
        this.msisdnForNtfADS = msisdnForNtfADS;
        this.emailForNtf = emailForNtf;
        this.emailForNtfADS = emailForNtfADS;
    }
}
