/*
 * Account values read from /account: email, question code and answer, user name, contact phone,
 * and three Boolean flags for an empty password and for first login. Each may be null.
 */
package cz.valsaro.core.api.customer.request;

public class GetAccountValuesResponseData extends CustomerApiResponseData {
    private String email;

    private String questionCode;

    private String questionanswer;

    private String userName;

    private Boolean emptyPassword;

    private Boolean passedFirstLogin;

    private Boolean disabledFirstLogin;

    private String contactPhone;

    public String getContactPhone() {
        return contactPhone;
    }

    public Boolean getDisabledFirstLogin() {
        return disabledFirstLogin;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmptyPassword() {
        return emptyPassword;
    }

    public Boolean getPassedFirstLogin() {
        return passedFirstLogin;
    }

    public String getQuestionanswer() {
        return questionanswer;
    }

    /**
     * The getter's casing differs from the field questionCode, so callers must use
     * getQuestioncode.
     */
    public String getQuestioncode() {
        return questionCode;
    }

    public String getUserName() {
        return userName;
    }
}
