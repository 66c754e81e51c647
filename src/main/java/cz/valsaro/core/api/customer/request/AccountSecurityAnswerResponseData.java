/*
 * Result of the check step: a target string and two Boolean flags, otpSent and sentBySms, each
 * possibly null.
 */
package cz.valsaro.core.api.customer.request;

public class AccountSecurityAnswerResponseData extends CustomerApiResponseData {
    private String target;

    private Boolean sentBySms;

    private Boolean otpSent;

    public String getTarget() {
        return target;
    }

    public Boolean isOtpSent() {
        return otpSent;
    }

    public Boolean isSentBySms() {
        return sentBySms;
    }
}
