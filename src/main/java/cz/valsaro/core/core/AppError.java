/*
 * Application error built on HttpException, so it goes through the same handlers as HTTP failures.
 */
package cz.valsaro.core.core;

import cz.valsaro.core.http.HttpException;

/**
 * Application logic exception.
 */
public class AppError extends HttpException {

    public AppError(String errorMessage) {
        super(errorMessage);
    }

    public AppError(String errorMessage, Throwable error) {
        super(errorMessage, error);
    }
}
