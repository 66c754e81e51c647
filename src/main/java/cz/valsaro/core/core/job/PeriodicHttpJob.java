/*
 * Base for jobs that run one HTTP request each time and turn the outcome into the delay before
 * their next run. A subclass supplies the request, judges the parsed response and gives three
 * delays. PeriodicUpdater adds the value that update returns to the current time in milliseconds,
 * so the delays are milliseconds.
 */
package cz.valsaro.core.core.job;

import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.RequestExecutor;

import util.Logger;

public abstract class PeriodicHttpJob<T> implements Job {

    private boolean canceled;
    private RequestExecutor requestExecutor;

    public PeriodicHttpJob(RequestExecutor requestExecutor) {
        this.requestExecutor = requestExecutor;
    }

    @Override
    public void cancel() {
        // Cancelling only sets the flag; update never reads it, and PeriodicUpdater is what checks
        // isCanceled.
        if (!canceled)
            canceled = true;
    }

    public abstract boolean checkResponse(HttpResponse<T> response);

    /**
     * @return new short update time if update has failed
     */
    public abstract long getHttpErrorRetry();

    public abstract HttpRequest<T> getRequest();

    /**
     * @return new short update time if update has failed
     */
    public abstract long getResponseErrorRetry();

    public abstract long getUpdateValidity();

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * An HttpException gives the HTTP retry delay, a response that checkResponse rejects gives the
     * response retry delay, and success gives the validity. Any other exception reaches the
     * caller. The method is final, so every subclass keeps this mapping.
     */
    @Override
    public final long update() {
        HttpRequest<T> request = getRequest();
        try {
            HttpResponse<String> httpResponse = requestExecutor.execute(request);
            HttpResponse<T> response = request.getResponse(httpResponse);
            if (checkResponse(response)) {
                return getUpdateValidity();
            } else {
                return getResponseErrorRetry();
            }
        } catch (HttpException e) {
            Logger.instance.log("Job class:%s in failed with httError", getClass().getSimpleName(), e.getClass().getSimpleName());
            return getHttpErrorRetry();
        }
    }
}
