/*
 * Request queue that holds back request processing while the reLoginNeeded flag is set, until a
 * re-login has run. takeRequest takes the next request and then calls waitRelogin, which, under
 * one lock, runs the login request on a separate thread and waits for it. The flag starts true, so
 * the first request taken triggers a login. Results reach the app through ApiCallbacks. Failed
 * re-logins, required user re-logins and outages cancel all queued requests. Request tags are the
 * request class name followed by the caller's tag.
 */
package cz.valsaro.core.api.selfcare;

import cz.valsaro.core.api.gang.Gang;
import cz.valsaro.core.api.gang.request.LoginRequest;
import cz.valsaro.core.api.gang.request.LoginResponseData;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.NetworkThread;
import cz.valsaro.core.http.QueuedRequest;
import cz.valsaro.core.http.RequestCallback;
import cz.valsaro.core.http.RequestExecutor;
import cz.valsaro.core.http.RequestQueue;

import util.Logger;

public class SelfcareHttpManager extends RequestQueue {
    private final Object lock = new Object();
    private Thread reLoginThread;
    /**
     * Success clears reLoginNeeded and reports the token's ids. An OutageError leaves the flag
     * set, so the next waitRelogin tries again. Other errors clear it and report a user re-login
     * (errors Gang counts as fatal) or a plain failure.
     */
    private final Runnable reLoginRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                LoginRequest request = createLoginRequest();
                LoginResponseData token = (LoginResponseData) request.getResponse(getRequestExecutor().execute(request)).body();

                reLoginNeeded = false;
                onReloginSuccess(token.getContactId(), token.getxInGangMsisdn(), token.getxInGangToken());
            } catch (HttpException e) {
                if (e instanceof OutageError) {
                    onOutage((OutageError) e);
                } else {
                    reLoginNeeded = false;
                    if (Gang.isFatalReloginError(e)) {
                        onUserReloginNeeded(e);
                    } else {
                        onReloginFailed();
                    }
                }
            } catch (Throwable e) {
                reLoginNeeded = false;
                onReloginFailed();
            }
        }
    };
    
    private ApiCallbacks callbacks;
    private InputMethods methods;
    private Boolean reLoginNeeded;

    public SelfcareHttpManager(RequestExecutor requestExecutor, ApiCallbacks callbacks, InputMethods methods) {
        super(requestExecutor);
        
        this.callbacks = callbacks;
        this.methods = methods;

        reLoginNeeded = true;
        prepareThread();
    }

    public interface ApiCallbacks {
        void onReloginFailed();
        void onReloginSuccess(String contactId, String msisdn, String token);
        void onUserReloginNeeded(HttpException e);
        void onApiOutage(OutageError e);
    }

    public interface InputMethods {
        LoginRequest createLoginRequest();
    }

    private LoginRequest createLoginRequest() {
        return methods.createLoginRequest();
    }

    /**
     * Plain concatenation with no separator: class a.B with tag "1" gives "a.B1".
     */
    private String getRequestTag(Class<? extends HttpRequest> requestClass, String tag) {
        return requestClass.getName() + tag;
    }

    private void onReloginFailed() {
        Logger.instance.debug("onReloginFailed");
        cancelAll();

        callbacks.onReloginFailed();
    }

    private void onReloginSuccess(String contactId, String msisdn, String xInGangToken) {
        Logger.instance.debug("onReloginSuccess");
        callbacks.onReloginSuccess(contactId, msisdn, xInGangToken);
    }

    private void onUserReloginNeeded(HttpException e) {
        Logger.instance.debug("onUserReloginNeeded");
        cancelAll();

        callbacks.onUserReloginNeeded(e);
    }

    /**
     * A Thread can be started only once, so each re-login needs a fresh, unstarted one.
     */
    private void prepareThread() {
        reLoginThread = new Thread(reLoginRunnable);
    }

    private void waitRelogin() {
        // Only one caller runs the re-login at a time; the others block here until it has finished.
        synchronized (lock) {
            try {
                // Makes this caller wait for a re-login already in progress before it reads the
                // flag; join returns at once on a thread that was never started.
                reLoginThread.join();
                if (reLoginNeeded) {
                    if (reLoginThread.getState() != Thread.State.NEW) {
                        prepareThread();
                    }
                    reLoginThread.start();
                    reLoginThread.join();
                    prepareThread();
                }
            } catch (InterruptedException e) {
                // interrupted while waiting for the re-login
            }
        }
    }

    public void addRequest(HttpRequest request, String tag, RequestCallback callback) {
        add(request, getRequestTag(request.getClass(), tag), callback);
    }

    public <Data> void addRequestGeneric(HttpRequest<Data> request, String tag, RequestCallback<Data> callback) {
        add(request, getRequestTag(request.getClass(), tag), callback);
    }

    @Override
    protected NetworkThread createThread() {
        return new SelfcareNetworkThread(this);
    }

    /**
     * Reports the flag, not the thread state, so it is also true before the first login and after
     * an outage.
     */
    public boolean isReloginRunning() {
        return reLoginNeeded;
    }

    public boolean isRequestRunning(Class<? extends HttpRequest> requestClass, String tag) {
        return isRunning(getRequestTag(requestClass, tag));
    }

    public void onOutage(OutageError e) {
        Logger.instance.debug("outageError");
        cancelAll();
        callbacks.onApiOutage(e);
    }

    /**
     * Unlike touchReloginNeeded, which only sets the flag for the next takeRequest, this blocks
     * the caller until the re-login has run.
     */
    public void onReloginNeeded() {
        reLoginNeeded = true;
        waitRelogin();
    }

    @Override
    public QueuedRequest takeRequest() throws InterruptedException {
        // Waiting after the take means a re-login starts only once a request is actually about to
        // run.
        QueuedRequest queuedRequest = super.takeRequest();
        waitRelogin();
        return queuedRequest;
    }

    public void touchReloginNeeded(){
        reLoginNeeded = true;
    }
}
