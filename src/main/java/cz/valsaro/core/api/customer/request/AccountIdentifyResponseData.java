/*
 * Result of AccountIdentifyRequest: an msisdn, a question code, a recovery lock flag and three
 * Boolean set or answered flags, on top of the shared status fields. Every Boolean may be null,
 * and unboxing one in a condition then throws.
 */
package cz.valsaro.core.api.customer.request;

public class AccountIdentifyResponseData extends CustomerApiResponseData {
    private String msisdn;

    private String questionCode;

    private Boolean recoveryLocked;

    private Boolean isCommPasswordSet;

    private Boolean isPuk2Set;

    private Boolean isQuestionAnswered;

    public String getMsisdn() {
        return msisdn;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public Boolean getRecoveryLocked() {
        return recoveryLocked;
    }

    public Boolean isCommPasswordSet() {
        return isCommPasswordSet;
    }

    public Boolean isPuk2Set() {
        return isPuk2Set;
    }

    public Boolean isQuestionAnswered() {
        return isQuestionAnswered;
    }
}
