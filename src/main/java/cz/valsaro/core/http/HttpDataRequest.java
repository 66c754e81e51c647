/*
 * Subclasses usually override only getRequestData. The body and content type follow from whether
 * it returns null. The response is decoded with the header's charset and then mapped from JSON by
 * JsonHelper.
 */
package cz.valsaro.core.http;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import json.JsonHelper;

/**
 * Request whose JSON response is read into {@code responseClass}; when {@link #getRequestData()}
 * gives an object, it is sent as the JSON body.
 */
public class HttpDataRequest<T> extends HttpRequest<T> {
    private final Class<T> responseClass;

    public HttpDataRequest(HttpMethod method, String url, Class<T> responseClass) {
        super(method, url);
        this.responseClass = responseClass;
    }

    @Override
    public byte[] getBody() {
        Object requestData = getRequestData();
        if (requestData == null) {
            // With no JSON object, the body is the URL-encoded form parameters, or null when there
            // are none.
            return super.getBody();
        }
        // Encodes as UTF-8 bytes, which matches the charset named in getBodyContentType.
        return JsonHelper.instance.toJson(requestData).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        // Uses the same null test as getBody, so getRequestData must give the same answer on both
        // calls.
        return getRequestData() == null ? super.getBodyContentType() : "application/json; charset=UTF-8";
    }

    protected Object getRequestData() {
        return null;
    }

    @Override
    protected T parseNetworkResponse(HttpResponse response) throws ResponseParseException {
        try {
            String json = new String(response.data, parseCharset(response.headers));
            // The text is decoded before JSON parsing, and an unknown charset name becomes a
            // ResponseParseException.
            return JsonHelper.instance.fromJson(json, responseClass);
        } catch (UnsupportedEncodingException e) {
            throw new ResponseParseException(response);
        }
    }
}
