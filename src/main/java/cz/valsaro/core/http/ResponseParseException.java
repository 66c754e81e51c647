package cz.valsaro.core.http;

/**
 * The response could not be turned into the request's result.
 */
public class ResponseParseException extends HttpException {
    private NetworkResponse response;

    public ResponseParseException(NetworkResponse response) {
        super("cannot parse response, status " + response.statusCode);
        this.response = response;
    }

    public ResponseParseException(String message) {
        super(message);
    }

    public NetworkResponse getResponse() {
        return response;
    }
}
