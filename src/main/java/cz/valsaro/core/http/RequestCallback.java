package cz.valsaro.core.http;

/**
 * Receives the outcome of a queued request, exactly one of the three calls per request.
 */
public interface RequestCallback<Data> {
    void postCanceled(HttpRequest<Data> request);

    void postError(HttpRequest<Data> request, HttpException exception);

    void postResponse(HttpRequest<Data> request, HttpResponse<Data> response);
}
