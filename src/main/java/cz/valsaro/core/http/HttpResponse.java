package cz.valsaro.core.http;

import java.util.Map;

/**
 * A server answer together with the result the request parsed from it.
 */
public class HttpResponse<T> extends NetworkResponse {
    private final T body;

    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this(statusCode, data, headers, null);
    }

    HttpResponse(int statusCode, byte[] data, Map<String, String> headers, T body) {
        super(statusCode, data, headers);
        this.body = body;
    }

    /**
     * The parsed result; for the raw response of {@link RequestExecutor#execute} the body as text.
     */
    public T body() {
        return body;
    }
}
