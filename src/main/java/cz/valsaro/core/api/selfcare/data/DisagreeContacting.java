/*
 * Four boxed contact flags, stored as passed with null included.
 */
package cz.valsaro.core.api.selfcare.data;

public class DisagreeContacting {
    private Boolean sms;
    private Boolean email;
    private Boolean tel;
    private Boolean csf;

    public DisagreeContacting(Boolean sms, Boolean email, Boolean tel, Boolean csf) {
        this.sms = sms;
        this.email = email;
        this.tel = tel;
        this.csf = csf;
    }

    /**
     * Each getter turns a null flag into false, so new DisagreeContacting(true, null, false, null)
     * reports sms true and email, tel and csf false; no getter returns null.
     */
    public Boolean getCsf() {
        return csf == null ? false : csf;
    }

    public Boolean getEmail() {
        return email == null ? false : email;
    }

    public Boolean getSms() {
        return sms == null ? false : sms;
    }

    public Boolean getTel() {
        return tel == null ? false : tel;
    }
}
