/*
 * Builds a POST to the account-recovery endpoint that asks the server to check recovery
 * credentials. appendUrlParams adds action=check after the parent's URL parameters, and getParams
 * builds the body from whichever of the three values were set. getParams reads the fields when it
 * is called, so the setters must run before that.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class AccountSecurityAnswerRequest extends CustomerApiRequest<AccountSecurityAnswerResponseData> {
    private String puk2;
    private String commPassword;
    private String securityAnswer;

    public AccountSecurityAnswerRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, "/account-recovery", AccountSecurityAnswerResponseData.class);
    }

    @Override
    public void appendUrlParams(UrlBuilder urlBuilder) {
        // The parent's parameters come first. Dropping this call would lose whatever the base
        // request adds to the URL.
        super.appendUrlParams(urlBuilder);

        urlBuilder.addParam("action", "check");
    }

    /**
     * The recovery data travels in the form body, not in the URL.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Only null values are skipped here, so an empty string is still sent as an empty field.
        if (puk2 != null) {
            params.put("puk2", puk2);
        }
        if (commPassword != null) {
            params.put("commPassword", commPassword);
        }
        if (securityAnswer != null) {
            params.put("securityAnswer", securityAnswer);
        }
        return params;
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
