/*
 * Builds the Gang login POST in one of two modes. After the shared JSON parse and error check, it
 * copies the session values from the response headers into LoginResponseData. Setting authToken
 * and msisdn switches to token headers, while setting username and password sends form params;
 * each mode is checked on its own, so both can be active at once.
 */
package cz.valsaro.core.api.gang.request;

import cz.valsaro.core.api.gang.Gang;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.ResponseParseException;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;

/**
 * API class for Login method operation
 */
public class LoginRequest extends GangRequest<LoginResponseData> {

    private String username;
    private String password;

    private String authToken;
    private String msisdn;

    public LoginRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, Gang.METHOD_LOGIN.getServiceUrl(), LoginResponseData.class);
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Token mode applies only when both authToken and msisdn are set; the returned map replaces
     * the parent's, so the Accept header is not sent then.
     */
    @Override
    public Map<String, String> getHeaders() {
        if (authToken != null && msisdn != null) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("X-GANG-LOGIN-METHOD", "TOKEN");
            headers.put("X-IN-GANG-TOKEN", authToken);
            headers.put("X-IN-GANG-MSISDN", msisdn);
            return headers;
        }
        return super.getHeaders();
    }

    public String getMsisdn() {
        return msisdn;
    }

    @Override
    protected Map<String, String> getParams() {

        // Both credentials are required; if either is missing the parent's params are used, so a
        // token-only login posts no username or password.
        if (username != null && password != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", username);
            params.put("password", password);
            return params;
        }

        return super.getParams();
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Clears every stored cookie before adding the marker cookie, so the login does not carry an
     * earlier session's cookies.
     */
    @Override
    public void modifyCookies(CookieStore store) {
        store.clear();
        super.modifyCookies(store);
    }

    @Override
    protected LoginResponseData parseNetworkResponse(HttpResponse response) throws ResponseParseException {
        // Parent parsing runs first, so a GangError from the body is thrown before any header is
        // read.
        LoginResponseData result = super.parseNetworkResponse(response);

        String msisdn = response.headers.get("X-IN-GANG-MSISDN");
        String token = response.headers.get("X-IN-GANG-TOKEN");
        String contact = response.headers.get("X-IN-GANG-CONTACT");

        // The msisdn and token headers are mandatory; the contact header is optional and may be
        // stored as null.
        if (msisdn == null) {
            throw new ResponseParseException("xInGangMsisdn cannot be null");
        }

        if (token == null) {
            throw new ResponseParseException("xInGangToken cannot be null");
        }

        result.setxInGangMsisdn(msisdn);
        result.setxInGangToken(token);
        result.setContactId(contact);

        return result;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
