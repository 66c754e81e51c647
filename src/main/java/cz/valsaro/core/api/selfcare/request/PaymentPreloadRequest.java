/*
 * Sends a POST to the payment's csUrl with the redirect form as URL-encoded parameters and an
 * optional Referer header. It returns the response body decoded as text. It overrides getParams
 * rather than getBody, so HttpRequest's form encoding produces the body.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.PaymentData;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.ResponseParseException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Posts the redirect form of a created payment to the payment page and returns that page, so it
 * can be shown without a second load.
 */
public class PaymentPreloadRequest extends HttpRequest<String> {
    private final PaymentData paymentData;

    public PaymentPreloadRequest(PaymentData paymentData) {
        super(HttpMethod.POST, paymentData.getCsUrl());
        this.paymentData = paymentData;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The base returns a fresh HashMap on each call, so putting into it touches no shared map.
        Map<String, String> headers = super.getHeaders();
        // Without a referer URL, no Referer header is sent at all.
        if (paymentData.getRefererUrl() != null) {
            headers.put("Referer", paymentData.getRefererUrl());
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // HttpRequest.getBody URL-encodes this map, and a null or empty form sends no body.
        return paymentData.getRedirectedForm();
    }

    @Override
    protected String parseNetworkResponse(HttpResponse response) throws ResponseParseException {
        try {
            // The charset comes from the Content-Type header and is UTF-8 when none is named; for
            // example, charset=ISO-8859-2 decodes the page with that charset.
            return new String(response.data, HttpRequest.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes a ResponseParseException carrying the raw response.
            throw new ResponseParseException(response);
        }
    }
}
