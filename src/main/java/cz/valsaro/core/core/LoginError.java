/*
 * Login failure derived from AppError, so handlers for AppError or HttpException also catch it.
 */
package cz.valsaro.core.core;

/**
 * Login exception.
 */
public class LoginError extends AppError {
    public LoginError(String errorMessage) {
        super(errorMessage);
    }

    public LoginError(String errorMessage, Throwable error) {
        super(errorMessage, error);
    }
}
