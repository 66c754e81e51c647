package cz.valsaro.core.http;

/**
 * A request waiting in, or taken from, a {@link RequestQueue}, with the tag it was added under and
 * the callback that gets its outcome.
 */
public class QueuedRequest {
    final HttpRequest request;
    final Object tag;
    final RequestCallback callback;
    private volatile boolean canceled;

    QueuedRequest(HttpRequest request, Object tag, RequestCallback callback) {
        this.request = request;
        this.tag = tag;
        this.callback = callback;
    }

    void cancel() {
        canceled = true;
    }

    boolean isCanceled() {
        return canceled;
    }
}
