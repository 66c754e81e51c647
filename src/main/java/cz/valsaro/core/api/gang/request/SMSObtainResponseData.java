/*
 * SMSObtain result: otpTechname names the ASK_OTP variant the server asked for, and otpMsisdn
 * holds the X-IN-GANG-OTP-MSISDN header when present, otherwise null.
 */
package cz.valsaro.core.api.gang.request;

/**
 * API class for SMSObtain response data
 */
public class SMSObtainResponseData extends GangResponseData {

    private String otpMsisdn;
    private String otpTechname;

    public String getOtpMsisdn() {
        return otpMsisdn;
    }

    public String getOtpTechname() {
        return otpTechname;
    }

    public void setOtpMsisdn(String otpMsisdn) {
        this.otpMsisdn = otpMsisdn;
    }

    public void setOtpTechname(String otpTechname) {
        this.otpTechname = otpTechname;
    }
}
