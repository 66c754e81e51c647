package cz.valsaro.core.http;

/**
 * An error the server reported inside an otherwise readable response.
 */
public class HttpError extends HttpException {
}
