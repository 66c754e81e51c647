package cz.valsaro.core.http;

import java.util.Map;

/**
 * What the server sent: status, raw body and headers (one value per name). Kept apart from the
 * generic {@link HttpResponse} so the fields keep their types where a raw HttpResponse is read.
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
