/*
 * Holds the method and URL and supplies defaults for the body, content type, headers and cookies.
 * Subclasses override getParams, getHeaders or getBody as needed and must implement
 * parseNetworkResponse. getResponse runs that parse and wraps the result together with the raw
 * status, data and headers.
 */
package cz.valsaro.core.http;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;

/**
 * One call to a server. Subclasses give the headers, form parameters and cookies to send and turn
 * the raw response into the result {@code T}.
 */
public abstract class HttpRequest<T> {

    public enum HttpMethod {
        GET,
        POST
    }

    private final HttpMethod method;
    private final String url;

    public HttpRequest(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * The charset named in the Content-Type header; UTF-8 when none is named.
     */
    public static String parseCharset(Map<String, String> headers) {
        // The header is looked up under the exact key Content-Type, and a null map counts as
        // having no header.
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // Example: "text/html; charset=ISO-8859-2" splits into "text/html" and
                // "charset=ISO-8859-2", and the second part yields ISO-8859-2. The limit of 2
                // keeps any further = inside the value.
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        // Also reached when the header exists but names no charset.
        return StandardCharsets.UTF_8.name();
    }

    /**
     * The body to send; by default the form parameters, URL-encoded.
     */
    public byte[] getBody() {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            // No parameters means no body at all, rather than an empty one.
            return null;
        }
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Uri.Builder percent-encodes keys and values. Pairs follow the map's iteration order,
            // so for example a=1 and b="x y" give a=1&b=x%20y.
            form.appendQueryParameter(param.getKey(), param.getValue());
        }
        return form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8);
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public Map<String, String> getHeaders() {
        // Returns a new map on each call, so subclasses may add headers to it.
        return new HashMap<String, String>();
    }

    public HttpMethod getMethod() {
        return method;
    }

    protected Map<String, String> getParams() {
        return null;
    }

    /**
     * Parses the raw response into a response carrying this request's result.
     */
    public HttpResponse<T> getResponse(HttpResponse<?> response) throws HttpException {
        // Any exception from parseNetworkResponse propagates; otherwise the status, data and
        // headers are carried over unchanged.
        return new HttpResponse<T>(response.statusCode, response.data, response.headers, parseNetworkResponse(response));
    }

    public String getUrl() {
        return url;
    }

    /**
     * Called before the request is sent, so it can add or drop cookies of the shared store.
     */
    public void modifyCookies(CookieStore store) {
    }

    /**
     * Turns the raw response into the result T, or throws ResponseParseException when the data
     * cannot be read.
     */
    protected abstract T parseNetworkResponse(HttpResponse response) throws ResponseParseException;
}
