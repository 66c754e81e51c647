package cz.valsaro.core.core;

import cz.valsaro.core.http.HttpCanceledException;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import util.Logger;

/**
 * Keep last error time and provide information if app should retry last service call.
 */
public class ErrorKeeper {
    /**
     * Back-off windows in ms, indexed by retry count: 1, 5, 10, 15, 30, 45, then 60 minutes for
     * every later error.
     */
    public static final long[] RETRY_TIMES = {
            1 * 60 * 1000,
            5 * 60 * 1000,
            10 * 60 * 1000,
            15 * 60 * 1000,
            30 * 60 * 1000,
            45 * 60 * 1000,
            60 * 60 * 1000
    };

    private Map<String, ErrorInfo> errors = new HashMap<String, ErrorInfo>();

    private ErrorInfo getErrorInfo (String requestKey) {
        return errors.get(requestKey);
    }

    private String getErrorInfoKey (String msisdn, Class<? extends HttpRequest> api) {
        // Key is the msisdn joined with the class's toString, so each number and request class
        // keeps its own error state.
        return msisdn + api;
    }

    public static long getErrorWindowTime(ErrorInfo errorInfo) {
        // retryCount is 0 after the first error, so the first window is 1 minute. Counts past 6
        // stay at 60 minutes.
        return RETRY_TIMES[Math.min(errorInfo.retryCount, RETRY_TIMES.length - 1)];
    }

    public static boolean isError(ErrorInfo info) {
        if (info != null) {
            Logger.instance.log("\tretry lastError:%d, retryCount:%d", info.lastError, info.retryCount);
            // The request is blocked while less time than the current window has passed since the
            // last error.
            if (System.currentTimeMillis() - info.lastError < getErrorWindowTime(info)) {
                Logger.instance.log("\trequest is inside error window");
                return true;
            } else {
                Logger.instance.log("\trequest is outside error window");
            }
        } else {
            Logger.instance.log("\tno previous error");
        }
        return false;
    }

    private boolean isError(String requestKey) {
        return isError(getErrorInfo(requestKey));
    }

    /**
     * Clears all state.
     */
    public void clear () {
        errors.clear();
    }

    /**
     * @param msisdn of the request.
     * @param api used to request data.
     * @return error info for request, or null.
     */
    public ErrorInfo getErrorInfo(String msisdn, Class<? extends HttpRequest> api) {
        return getErrorInfo(getErrorInfoKey(msisdn, api));
    }

    /**
     * Returns state of retry for given msisdn request.
     *
     * @param msisdn of the request.
     * @param api used to get data.
     * @return true if the request is still inside its error window.
     */
    public boolean isError(String msisdn, Class<? extends HttpRequest> api) {
        return isError(getErrorInfoKey(msisdn, api));
    }

    /**
     * Call this when new error occurs. Currently only time is kept and retry.
     */
    public void touchError(String requestKey) {
        Logger.instance.log("touchError, key:%s", requestKey);
        ErrorInfo info = errors.get(requestKey);
        if (info == null) {
            Logger.instance.log("\tfirst error occurrence");
            errors.put(requestKey, info = new ErrorInfo());
        }
        info.touch();
        Logger.instance.log("\tlastError:%d, retryCount:%d", info.lastError, info.retryCount);
    }

    /**
     * Call this when new error occurs. Currently only time is kept and retry.
     *
     * @param msisdn of the request.
     * @param api that returned the error.
     */
    public void touchError(String msisdn, Class<? extends HttpRequest> api, HttpException error) {
        // A cancelled request is not counted as an error and does not grow the back-off.
        if (error instanceof HttpCanceledException) return;
        touchError(getErrorInfoKey(msisdn, api));
    }

    public void touchSuccess(String requestKey) {
        Logger.instance.log("touchSuccess, key:%s", requestKey);
        // Any success drops the whole record, so the next error starts again from the 1-minute
        // window.
        errors.remove(requestKey);
    }

    /**
     * Call this on successful operation. Currently this clears error state.
     * @param msisdn of the request.
     * @param api used to get data.
     */
    public void touchSuccess(String msisdn, Class<? extends HttpRequest> api) {
        if (api == null) {
            throw new IllegalArgumentException("request class cannot be null");
        }
        if (msisdn == null) {
            throw new IllegalArgumentException("msisdn cannot be null");
        }
        touchSuccess(getErrorInfoKey(msisdn, api));
    }

    public static class ErrorInfo {
        private int retryCount;
        private long lastError;

        public ErrorInfo() {
            // Both start at -1 so that the first touch sets retryCount to 0.
            retryCount = -1;
            lastError = -1;
        }

        private void touch() {
            lastError = System.currentTimeMillis();
            retryCount += 1;
        }

        public long getLastError() {
            return lastError;
        }

        public int getRetryCount() {
            return retryCount;
        }
    }
}
