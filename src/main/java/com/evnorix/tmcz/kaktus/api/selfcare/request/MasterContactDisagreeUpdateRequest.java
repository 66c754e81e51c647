/*
 * Builds the write request that updates contact and marketing consent flags. A caller creates it
 * with the mobile number and target context, calls any of the seven setters, and the base
 * ApiWriteRequest then obtains the body from getServiceData, which packs the current flag values
 * into a MasterContactDisagreeUpdateRequestServiceData.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.MasterContactDisagreeUpdateRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiWriteRequest;

public class MasterContactDisagreeUpdateRequest extends ApiWriteRequest<MasterContactDisagreeUpdateResponseData> {

    /**
     * All flags are Boolean wrappers, so a flag whose setter was never called stays null and is
     * passed on as null rather than false.
     */
    private Boolean sms;
    private Boolean email;
    private Boolean tel;
    private Boolean csf;
    private Boolean agreeWithDirectMkt;
    private Boolean agreeMarketingLocalization;
    private Boolean agreeWithDirectMktOtherLocate;

    public MasterContactDisagreeUpdateRequest(String mobileNumber, TargetContext targetContext) {
        super(mobileNumber, Api.METHOD_MASTER_CONTACT_DISAGREE_UPDATE.getServiceUrl(), MasterContactDisagreeUpdateResponseData.class, targetContext);
    }

    /**
     * The flags are read when this method runs, so setters called after it have no effect on the
     * returned body.
     */
    @Override
    public Object getServiceData() {
        // Arguments are positional and all Boolean, so a swapped order would still compile; it
        // must match the constructor order of MasterContactDisagreeUpdateRequestServiceData.
        return new MasterContactDisagreeUpdateRequestServiceData(sms, email, tel, csf, agreeWithDirectMkt, agreeMarketingLocalization,
         agreeWithDirectMktOtherLocate);
    }

    public void setAgreeMarketingLocalization(Boolean agreeMarketingLocalization) {
        this.agreeMarketingLocalization = agreeMarketingLocalization;
    }

    public void setAgreeWithDirectMkt(Boolean agreeWithDirectMkt) {
        this.agreeWithDirectMkt = agreeWithDirectMkt;
    }

    public void setAgreeWithDirectMktOtherLocate(Boolean agreeWithDirectMktOtherLocate) {
        this.agreeWithDirectMktOtherLocate = agreeWithDirectMktOtherLocate;
    }

    public void setCsf(Boolean csf) {
        this.csf = csf;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }

    public void setSms(Boolean sms) {
        this.sms = sms;
    }

    public void setTel(Boolean tel) {
        this.tel = tel;
    }
}
