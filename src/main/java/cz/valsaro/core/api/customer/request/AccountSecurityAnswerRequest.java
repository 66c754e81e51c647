/*
 * POST to the same /account-recovery path as AccountIdentifyRequest, told apart by action=check.
 * Each of puk2, commPassword and securityAnswer is sent only when it has been set, so one request
 * can carry any subset of them.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

public class AccountSecurityAnswerRequest extends CustomerApiRequest<AccountSecurityAnswerResponseData> {
    private String puk2;
    private String commPassword;
    private String securityAnswer;

    public AccountSecurityAnswerRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, "/account-recovery", AccountSecurityAnswerResponseData.class);
    }

    @Override
    public void appendUrlParams(UrlBuilder urlBuilder) {
        super.appendUrlParams(urlBuilder);

        // Added after any base params to select the check step; AccountUnlockRequest uses
        // action=unlock on the same path.
        urlBuilder.addParam("action", "check");
        // Only null skips a param; an empty string is still sent, unlike in
        // SetAccountValuesRequest, which also skips empty values.
        if (puk2 != null) {
            urlBuilder.addParam("puk2", puk2);
        }
        if (commPassword != null) {
            urlBuilder.addParam("commPassword", commPassword);
        }
        if (securityAnswer != null) {
            urlBuilder.addParam("securityAnswer", securityAnswer);
        }
    }

    public void setCommPassword(String commPassword) {
        this.commPassword = commPassword;
    }

    public void setPuk2(String puk2) {
        this.puk2 = puk2;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }
}
