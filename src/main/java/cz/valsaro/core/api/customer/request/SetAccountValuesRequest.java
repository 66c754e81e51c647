/*
 * Builds a POST to the account endpoint that updates account settings. Email, question code, user
 * name and contact phone go into the URL, and the current password, new password and answer go
 * into the body. The disableFirstLogin flag switches the whole request. When it is set, the URL
 * carries only the parent's parameters plus disable-first-login=true, the body is empty, and any
 * other values that were set are ignored. Otherwise each value is sent only if it is non-null and
 * non-empty.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class SetAccountValuesRequest extends CustomerApiRequest<SetAccountValuesResponseData> {
    private String email;
    private String passwordCurrent;
    private String passwordNew;
    private String qcode;
    private String answer;
    private String userName;
    /**
     * This is a primitive, so it defaults to false and the normal update path applies unless the
     * setter receives true.
     */
    private boolean disableFirstLogin;
    private String contactPhone;

    public SetAccountValuesRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, "/account", SetAccountValuesResponseData.class);
    }

    @Override
    public void appendUrlParams(UrlBuilder urlBuilder) {
        super.appendUrlParams(urlBuilder);

        if (disableFirstLogin) {
            urlBuilder.addParam("disable-first-login", "true");
        } else {
            // Empty strings are treated like null. For example, email "" with userName "x" yields
            // only user-name=x.
            if (email != null && !email.isEmpty()) {
                urlBuilder.addParam("email", email);
            }
            if (qcode != null && !qcode.isEmpty()) {
                urlBuilder.addParam("qcode", qcode);
            }
            if (userName != null && !userName.isEmpty()) {
                urlBuilder.addParam("user-name", userName);
            }
            if (contactPhone != null && !contactPhone.isEmpty()) {
                urlBuilder.addParam("contact-phone", contactPhone);
            }
        }
    }

    /**
     * The passwords and the answer travel in the form body, not in the URL.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (!disableFirstLogin) {
            // This mirrors the URL branch: with the flag set, the passwords and answer are dropped
            // even if they were provided.
            if (passwordCurrent != null && !passwordCurrent.isEmpty()) {
                params.put("password-cur", passwordCurrent);
            }
            if (passwordNew != null && !passwordNew.isEmpty()) {
                params.put("password-new", passwordNew);
            }
            if (answer != null && !answer.isEmpty()) {
                params.put("answer", answer);
            }
        }
        return params;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * The Boolean is auto-unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setDisableFirstLogin(Boolean disable) {
        this.disableFirstLogin = disable;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPasswordCurrent(String passwordCurrent) {
        this.passwordCurrent = passwordCurrent;
    }

    public void setPasswordNew(String passwordNew) {
        this.passwordNew = passwordNew;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public void setUserName(String username) {
        this.userName = username;
    }
}
