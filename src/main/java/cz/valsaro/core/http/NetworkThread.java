package cz.valsaro.core.http;

/**
 * The worker of a {@link RequestQueue}: takes one request at a time, executes it and reports the
 * outcome. Subclasses may wrap {@link #handleRequest} to retry.
 */
public class NetworkThread extends Thread {
    private final RequestQueue httpManager;
    private volatile boolean quit;

    public NetworkThread(RequestQueue httpManager) {
        this.httpManager = httpManager;
    }

    public RequestQueue getHttpManager() {
        return httpManager;
    }

    protected <Data> void handleError(HttpRequest<Data> request, RequestCallback<Data> delivery, HttpException e) {
        delivery.postError(request, e);
    }

    /**
     * Executes the request on this thread and reports its parsed response or its error.
     */
    protected <Data> void handleRequest(HttpRequest<Data> request, RequestCallback<Data> delivery, RequestExecutor network) {
        HttpResponse<Data> response;
        try {
            response = request.getResponse(network.execute(request));
        } catch (HttpException e) {
            handleError(request, delivery, e);
            return;
        } catch (RuntimeException e) {
            // A body the parser could not read.
            handleError(request, delivery, new HttpException(e.getMessage(), e));
            return;
        }
        delivery.postResponse(request, response);
    }

    /**
     * Ends the thread; a request being executed still reports its outcome.
     */
    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        while (!quit) {
            QueuedRequest queuedRequest;
            try {
                queuedRequest = httpManager.takeRequest();
            } catch (InterruptedException e) {
                continue;
            }
            RequestCallback delivery = httpManager.delivery(queuedRequest);
            if (queuedRequest.isCanceled()) {
                delivery.postCanceled(queuedRequest.request);
            } else {
                handleRequest(queuedRequest.request, delivery, httpManager.getRequestExecutor());
            }
        }
    }
}
