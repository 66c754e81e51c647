/*
 * Builds the write request that activates a roaming data limit. The caller sets the cut-off amount
 * and notification targets through setters, and getServiceData later packs whatever values are
 * present into a RoamingDataLimitActivateRequestServiceData.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.RoamingDataLimitActivateRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

import java.math.BigDecimal;

public class RoamingDataLimitActivateRequest extends ApiWriteRequest<RoamingDataLimitActivateResponseData> {

    /**
     * BigDecimal keeps the amount exact; it is null if setCutOffLimit is never called.
     */
    private BigDecimal cutOffLimit;

    private String msisdnForNtf;

    private String msisdnForNtfADS;

    private String emailForNtf;

    private String emailForNtfADS;

    public RoamingDataLimitActivateRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_ROAMING_DATA_LIMIT_ACTIVATE.getServiceUrl(), RoamingDataLimitActivateResponseData.class, targetContext);
    }

    /**
     * The fields are read when this runs, so every setter must be called first; unset fields are
     * passed as null.
     */
    @Override
    public Object getServiceData() {
        // All four notification values are Strings in positional order, so swapping two would
        // compile silently; the order must match the service data constructor.
        return new RoamingDataLimitActivateRequestServiceData(cutOffLimit, msisdnForNtf, msisdnForNtfADS, emailForNtf, emailForNtfADS);
    }

    public void setCutOffLimit(BigDecimal cutOffLimit) {
        this.cutOffLimit = cutOffLimit;
    }

    public void setEmailForNtf(String emailForNtf) {
        this.emailForNtf = emailForNtf;
    }

    public void setEmailForNtfADS(String emailForNtfADS) {
        this.emailForNtfADS = emailForNtfADS;
    }

    public void setMsisdnForNtf(String msisdnForNtf) {
        this.msisdnForNtf = msisdnForNtf;
    }

    public void setMsisdnForNtfADS(String msisdnForNtfADS) {
        this.msisdnForNtfADS = msisdnForNtfADS;
    }
}
