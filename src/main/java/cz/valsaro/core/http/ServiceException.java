package cz.valsaro.core.http;

/**
 * A service call that was answered, but whose result reports a failure.
 */
public class ServiceException extends HttpException {
}
