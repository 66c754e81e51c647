/*
 * POST with action=unlock on /account-recovery that carries newPassword and, when set, an otp.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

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
        // otp is left out when null, so an unlock request can be built without one.
        if (otp != null) {
            urlBuilder.addParam("otp", otp);
        }
        // No null check here, so newPassword is always passed to addParam, even when unset.
        urlBuilder.addParam("newPassword", newPassword);
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
