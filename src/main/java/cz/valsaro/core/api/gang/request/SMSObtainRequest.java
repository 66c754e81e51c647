/*
 * Asks the server to start an OTP login for an msisdn, and the server answers with an error list.
 * handleError turns a known ASK_OTP techname into the result's otpTechname so the request counts
 * as success. parseNetworkResponse then adds the optional OTP msisdn header and requires that a
 * techname was set.
 */
package cz.valsaro.core.api.gang.request;

import cz.valsaro.core.api.gang.Gang;
import cz.valsaro.core.api.selfcare.data.GangErrorData;
import cz.valsaro.core.core.OcpNullTechnameError;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.ResponseParseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;

/**
 * API method for SMS obtain request
 */
public class SMSObtainRequest extends GangRequest<SMSObtainResponseData> {

    private String msisdn;

    public SMSObtainRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, Gang.METHOD_SMS_OBTAIN.getServiceUrl(), SMSObtainResponseData.class);
    }

    @Override
    protected Map<String, String> getParams() {
        if (msisdn == null) {
            throw new IllegalArgumentException("msisdn cannot be null");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("msisdn", msisdn);
        return params;
    }

    /**
     * Checks run in this order and the first hit wins, so ASK_OTP is used only when none of the
     * three specific names is found; with no match the parent returns false and GangRequest throws
     * GangError.
     */
    @Override
    public boolean handleError(List<GangErrorData> errors, SMSObtainResponseData result) {
        if (Gang.containsGangTechName(errors, "ASK_OTP_EMAIL")) {
            result.setOtpTechname("ASK_OTP_EMAIL");
            return true;
        } else if (Gang.containsGangTechName(errors, "ASK_OTP_MSISDN")) {
            result.setOtpTechname("ASK_OTP_MSISDN");
            return true;
        } else if (Gang.containsGangTechName(errors, "ASK_OTP_PUK2")) {
            result.setOtpTechname("ASK_OTP_PUK2");
            return true;
        } else if (Gang.containsGangTechName(errors, "ASK_OTP")) {
            result.setOtpTechname("ASK_OTP");
            return true;
        }
        return super.handleError(errors, result);
    }

    @Override
    public void modifyCookies(CookieStore store) {
        // Clears stored cookies before adding the marker cookie, as LoginRequest does, so the new
        // login flow starts without old session cookies.
        store.clear();
        super.modifyCookies(store);
    }

    @Override
    protected SMSObtainResponseData parseNetworkResponse(HttpResponse response) throws ResponseParseException {
        SMSObtainResponseData result = super.parseNetworkResponse(response);

        String otpMsisdn = response.headers.get("X-IN-GANG-OTP-MSISDN");
        if (otpMsisdn != null) {
            result.setOtpMsisdn(otpMsisdn);
        }

        // Also reached when the body has no errors at all, since handleError is then never called;
        // such a response is rejected because no OTP kind is known.
        if (result.getOtpTechname() == null) {
            throw new OcpNullTechnameError();
        }

        return result;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
