package cz.valsaro.core.http;

/**
 * The request was canceled before its result was delivered.
 */
public class HttpCanceledException extends HttpException {
}
