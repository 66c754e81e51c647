package cz.valsaro.core.http;

/**
 * The server answered with an error status; the raw response is kept for subclasses that read its
 * body.
 */
public class ServerResponseException extends HttpException {
    private NetworkResponse response;

    public ServerResponseException() {
    }

    public ServerResponseException(NetworkResponse response) {
        super(response == null ? null : "server error, status " + response.statusCode);
        this.response = response;
    }

    public NetworkResponse getResponse() {
        return response;
    }
}
