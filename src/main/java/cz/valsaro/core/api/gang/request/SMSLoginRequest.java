/*
 * Sends a one-time password to the SMS login service. Like LoginRequest, it takes the msisdn,
 * token and contact id from the response headers after the shared parse and error check.
 */
package cz.valsaro.core.api.gang.request;

import cz.valsaro.core.api.gang.Gang;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.ResponseParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * API method for SMS login request
 */
public class SMSLoginRequest extends GangRequest<SMSLoginResponseData> {

    private String otp;

    public SMSLoginRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, Gang.METHOD_SMS_LOGIN.getServiceUrl(), SMSLoginResponseData.class);
    }

    @Override
    protected Map<String, String> getParams() {
        // The otp must be set before the request builds its params; otherwise an
        // IllegalArgumentException is thrown and no form is built.
        if (otp == null) {
            throw new IllegalArgumentException("otp cannot be null");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("otp", otp);
        return params;
    }

    @Override
    protected SMSLoginResponseData parseNetworkResponse(HttpResponse response) throws ResponseParseException {
        SMSLoginResponseData result = super.parseNetworkResponse(response);

        String msisdn = response.headers.get("X-IN-GANG-MSISDN");
        String token = response.headers.get("X-IN-GANG-TOKEN");
        String contact = response.headers.get("X-IN-GANG-CONTACT");

        // A missing msisdn or token header fails the parse; a missing contact header leaves
        // contactId null.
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

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
