package cz.valsaro.core.api.gang.request;

import android.net.Uri;

import cz.valsaro.core.api.gang.GangError;
import cz.valsaro.core.api.selfcare.data.GangErrorData;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.ResponseParseException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonHelper;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Parent request for Gang API. It parses the JSON response automatically into the declared
 * response data class and checks the "errors" field; unhandled errors are thrown as GangError.
 */
public abstract class GangRequest<T extends GangResponseData> extends HttpRequest<T> {

    private Class<T> responseDataClazz;

    /**
     * Constructor, that combines baseUrl and serviceUrl into the request url
     */
    public GangRequest(HttpRequest.HttpMethod method, String baseUrl, String serviceUrl, Class<T> clazz) {
        // The base URL and service URL are joined by plain concatenation, so any slash between
        // them must already be in one of the two.
        super(method, baseUrl + serviceUrl);
        this.responseDataClazz = clazz;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on every call, so a subclass can add entries or replace it without
        // affecting other requests.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        return headers;
    }

    /**
     * Checks if error is known and if should be treated as known,
     * based on returned boolean is request finished as error or success
     *
     * @param errors list of errors in returned json
     * @param result result response object which should be parsed
     * @return if error is known
     */
    public boolean handleError(List<GangErrorData> errors, T result) {
        // By default no error is treated as known, so any non-empty "errors" list ends the request
        // with GangError.
        return false;
    }

    @Override
    public void modifyCookies(CookieStore store) {
        // The cookie is scoped to the host of this request's URL, so it follows whichever base URL
        // was passed in.
        BasicClientCookie c = new BasicClientCookie("gPcookie", "1");
        c.setDomain(Uri.parse(getUrl()).getHost());

        store.addCookie(c);
    }

    @Override
    protected T parseNetworkResponse(HttpResponse response) throws ResponseParseException {
        T result;

        try {

            String json = new String(response.data, HttpRequest.parseCharset(response.headers));

            // getErrors never returns null, so the null check below is only a guard.
            result = JsonHelper.instance.fromJson(json, responseDataClazz);

            List<GangErrorData> errors = result.getErrors();

            // handleError runs only when errors exist; returning true lets the parsed result
            // through as a success.
            if (errors != null && !errors.isEmpty() && !handleError(errors, result)) {
                throw new GangError(errors);
            }
        } catch (UnsupportedEncodingException e) {
            // Thrown when the charset named in the response headers is not supported.
            throw new ResponseParseException(response);
        }

        return result;
    }
}
