/*
 * The unchecked root of request failures, with the usual constructors taking no arguments, a
 * message, or a message and a cause.
 */
package cz.valsaro.core.http;

/**
 * Base of every failure a request can end with: transport, server status, parsing and the API's
 * own error types. Unchecked, because parse methods declared to throw one subtype also pass on the
 * others.
 */
public class HttpException extends RuntimeException {

    /**
     * Takes no message; subclasses that declare no constructor, such as HttpError, use this one.
     */
    public HttpException() {
    }

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
