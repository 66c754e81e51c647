package cz.valsaro.core.http;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the added requests one after another on its {@link NetworkThread} and delivers each outcome
 * to its callback on the main thread. Requests are grouped by a tag, so callers can ask whether
 * any request of a tag is still pending.
 */
public class RequestQueue {
    private final RequestExecutor requestExecutor;
    private final BlockingQueue<QueuedRequest> queue = new LinkedBlockingQueue<QueuedRequest>();
    /**
     * Added and not yet delivered, whether still queued or running.
     */
    private final List<QueuedRequest> pending = new ArrayList<QueuedRequest>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NetworkThread thread;

    public RequestQueue(RequestExecutor requestExecutor) {
        this.requestExecutor = requestExecutor;
    }

    public <Data> void add(HttpRequest<Data> request, Object tag, RequestCallback<Data> callback) {
        QueuedRequest queuedRequest = new QueuedRequest(request, tag, callback);
        synchronized (pending) {
            pending.add(queuedRequest);
        }
        queue.add(queuedRequest);
    }

    /**
     * Every pending request ends with postCanceled: a queued one is not sent, a running one has
     * its result dropped.
     */
    public void cancelAll() {
        synchronized (pending) {
            for (QueuedRequest queuedRequest : pending) {
                queuedRequest.cancel();
            }
        }
    }

    protected NetworkThread createThread() {
        return new NetworkThread(this);
    }

    public RequestExecutor getRequestExecutor() {
        return requestExecutor;
    }

    public boolean isRunning(Object tag) {
        synchronized (pending) {
            for (QueuedRequest queuedRequest : pending) {
                if (!queuedRequest.isCanceled() && queuedRequest.tag.equals(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void start() {
        stop();
        thread = createThread();
        thread.start();
    }

    public void stop() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }

    /**
     * Blocks the network thread until a request is added.
     */
    public QueuedRequest takeRequest() throws InterruptedException {
        return queue.take();
    }

    /**
     * The callback the network thread reports to: it hands the outcome over to the main thread,
     * where a request canceled meanwhile gets postCanceled instead.
     */
    <Data> RequestCallback<Data> delivery(final QueuedRequest queuedRequest) {
        @SuppressWarnings("unchecked")
        final RequestCallback<Data> callback = queuedRequest.callback;
        return new RequestCallback<Data>() {
            @Override
            public void postCanceled(final HttpRequest<Data> request) {
                deliver(queuedRequest, new Runnable() {
                    @Override
                    public void run() {
                        callback.postCanceled(request);
                    }
                });
            }

            @Override
            public void postError(final HttpRequest<Data> request, final HttpException exception) {
                deliver(queuedRequest, new Runnable() {
                    @Override
                    public void run() {
                        callback.postError(request, exception);
                    }
                });
            }

            @Override
            public void postResponse(final HttpRequest<Data> request, final HttpResponse<Data> response) {
                deliver(queuedRequest, new Runnable() {
                    @Override
                    public void run() {
                        callback.postResponse(request, response);
                    }
                });
            }
        };
    }

    private void deliver(final QueuedRequest queuedRequest, final Runnable outcome) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    pending.remove(queuedRequest);
                }
                if (queuedRequest.isCanceled()) {
                    queuedRequest.callback.postCanceled(queuedRequest.request);
                } else {
                    outcome.run();
                }
            }
        });
    }
}
