/*
 * An AppError whose message is always the fixed text re-login failed.
 */
package cz.valsaro.core.core;

/**
 * Given to API requests refused without being sent, because the last re-login failed.
 */
public class ReloginError extends AppError {

    public ReloginError() {
        super("re-login failed");
    }
}
