/*
 * Builds a POST to the account-recovery endpoint with action=unlock. The one-time code goes into
 * the URL query and the new password goes into the body. Each value is left out only when it is
 * null.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class AccountUnlockRequest extends CustomerApiRequest<AccountUnlockResponseData> {
    private String newPassword;
    private String otp;

    public AccountUnlockRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, "/account-recovery", AccountUnlockResponseData.class);
    }

    @Override
    public void appendUrlParams(UrlBuilder urlBuilder) {
        super.appendUrlParams(urlBuilder);

        urlBuilder.addParam("action", "unlock");
        // With no otp set, the URL carries only the parent's parameters and action=unlock.
        if (otp != null) {
            urlBuilder.addParam("otp", otp);
        }
    }

    /**
     * The new password travels in the form body, not in the URL.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // An empty password is still put in the body, because only null is filtered.
        if (newPassword != null) {
            params.put("newPassword", newPassword);
        }
        return params;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
