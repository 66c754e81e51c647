/*
 * Event objects posted by the app: request outcomes, account and update notices, network state,
 * API outages and relogin progress. It also provides a helper that routes a request event to a
 * typed callback. A RequestEvent stores its request, and the constructor used sets its type:
 * success with a response, error with an exception, or canceled with neither. responseCallback
 * reads the callback's first implemented interface to find its request class. It then calls
 * onSuccess, onError or onCanceled only when the event's request has exactly that class.
 */
package cz.valsaro.core.core;

import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpResponse;

import java.lang.reflect.ParameterizedType;

import util.OutageInterval;

/**
 * Custom events.
 */
public class Events {
    /**
     * Passes the event to the callback when the event's request class matches the callback's request type argument.
     *
     * @return true if the event was handled.
     */
    public static <Request extends HttpRequest<ResponseData>, ResponseData> boolean responseCallback(RequestEvent event,
            OnResponse<Request, ResponseData> response) {
        // Only the first generic interface of the callback's concrete class is read. The casts on
        // the next line work only when that interface is OnResponse, parameterized with a concrete
        // request class. A callback that implements another interface first, or that reaches
        // OnResponse only through a superclass, does not meet this.
        java.lang.reflect.Type[] genericInterfaces = response.getClass().getGenericInterfaces();
        boolean handled = false;
        Class requestClass = (Class) ((ParameterizedType) genericInterfaces[0]).getActualTypeArguments()[0];
        // Classes must be equal, so an event whose request is a subclass of the callback's request
        // type is not handled, and false is returned.
        if (event.getRequest().getClass().equals(requestClass)) {
            handled = true;
            // Raw casts drop the generics so that the stored request and response can be passed
            // on. The unchecked response cast relies on the request class having matched just
            // above.
            switch (event.getType()) {
                case SUCCESS:
                    ((OnResponse) response).onSuccess(event.getRequest(), (HttpResponse<ResponseData>) event.getResponse());
                    break;
                case ERROR:
                    ((OnResponse) response).onError(event.getRequest(), event.getError());
                    break;
                case CANCELED:
                    ((OnResponse) response).onCanceled(event.getRequest());
                    break;
                default:
                    throw new IllegalArgumentException("unknown event type: " + event.getType());
            }
        }
        return handled;
    }

    /**
     * Posted when the account list has been updated.
     */
    public static class AccountListUpdated {}

    /**
     * Posted when the app needs to be updated.
     */
    public static class AppUpdateNeeded {}

    /**
     * Posted when Request returns with state info.
     */
    public static class RequestEvent {
        public enum Type {
            SUCCESS,
            ERROR,
            CANCELED;
        }

        /**
         * The constructor decides which of error and response is set; the other stays null. The
         * type tells callers which getter holds data.
         */
        private HttpException error;
        private HttpRequest request;
        private HttpResponse<?> response;
        private Type type;

        public RequestEvent(HttpRequest request) {
            this.request = request;
            this.type = Type.CANCELED;
        }

        public RequestEvent(HttpRequest request, HttpException error) {
            this.request = request;
            this.error = error;
            this.type = Type.ERROR;
        }

        public RequestEvent(HttpRequest<?> request, HttpResponse<?> response) {
            this.request = request;
            this.response = response;
            this.type = Type.SUCCESS;
        }

        public HttpException getError() {
            return error;
        }

        public HttpRequest getRequest() {
            return request;
        }

        public HttpResponse<?> getResponse() {
            return response;
        }

        public Type getType() {
            return type;
        }
    }

    /**
     * Callback for request results.
     */
    public static interface OnResponse<Request extends HttpRequest<ResponseData>, ResponseData> {
        void onCanceled(Request request);
        void onError(Request request, HttpException error);
        void onSuccess(Request request, HttpResponse<ResponseData> response);
    }

    /**
     * Network status has been changed.
     */
    public static class NetworkStateChanged {
        private NetworkStatus networkStatus;

        public NetworkStateChanged(NetworkStatus networkStatus) {
            this.networkStatus = networkStatus;
        }

        /**
         * Any status other than ONLINE counts as offline, including a null status.
         */
        public boolean isOnline() {
            return networkStatus == NetworkStatus.ONLINE;
        }
    }

    public static class ApiOutage {
        private OutageInterval outageInterval;

        public ApiOutage(OutageInterval outageInterval) {
            this.outageInterval = outageInterval;
        }

        public OutageInterval getOutageInterval() {
            return outageInterval;
        }
    }

    /**
     * Event is sent when status of relogin changes.
     */
    public static class ReloginState {
        public static enum State {
            STARTED,
            NEEDED,
            SUCCESS,
            FAILED
        }

        private HttpException gangError;
        private State state;
        public ReloginState(State state) {
            this.state = state;
        }

        /**
         * A relogin state that carries an error is always NEEDED. The other constructor leaves the
         * error null.
         */
        public ReloginState(HttpException gangError) {
            this(State.NEEDED);
            this.gangError = gangError;
        }

        public HttpException getHttpError() {
            return gangError;
        }

        public State getState() {
            return state;
        }
    }
}
