/*
 * Runs the login flows against a remote service through one request queue, tagging every request
 * with a LoginState so getLoginState can report which kind of flow is still in flight. The flows
 * are an AA status check, AA login, OTP obtain and OTP login, token login and refresh, and
 * username/password login. Each outcome goes to the single Callbacks instance set by setCallbacks,
 * and every report is skipped while that is null. AA status results are kept in one shared AAState
 * that later calls read through canUseAA, getRecognizedAANumber and shouldAACheck. clear cancels
 * queued requests and handler posts and resets that state.
 */
package cz.valsaro.core.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cz.valsaro.core.api.gang.request.LoginResponseData;
import cz.valsaro.core.api.gang.request.SMSLoginResponseData;
import cz.valsaro.core.api.gang.request.SMSObtainRequest;
import cz.valsaro.core.api.gang.request.SMSObtainResponseData;
import cz.valsaro.core.api.gangaa.data.AAStatusStatus;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.RequestCallback;
import cz.valsaro.core.http.RequestExecutor;
import cz.valsaro.core.http.RequestQueue;

public class LoginManager {

    /**
     * Tags passed with each queued request; IDLE is never used as a tag here and is only returned
     * by getLoginState when no tagged request is running.
     */
    public enum LoginState {
        AA_CHECK,
        LOGIN_AA,
        LOGIN_USERNAME,
        LOGIN_OTP,
        IDLE
    }

    /**
     * Receives the result of every flow; every flow's postCanceled reports onLoginCanceled,
     * whatever kind of request was cancelled.
     */
    public interface Callbacks {

        void onAaCheckFinished();

        void onAaNumberRecognized(String number);

        void onAaLoginFailed(HttpException exception);

        void onAaLoginSuccess(String contactId, String msisdn, String gangAuthToken);

        void onSmsLoginFailure(HttpException exception);

        void onSmsLoginSuccess(String contactId, String msisdn, String gangAuthToken);

        void onSmsObtainFailure(HttpException exception);

        void onSmsObtainSuccess(String msisdn, String techname);

        void onLoginFailure(HttpException exception, String msisdn);

        void onLoginUsernamePasswordFailure(HttpException exception);

        void onLoginUsernamePasswordSuccess(String username, String password, String contactId, String msisdn, String gangAuthToken);

        void onLoginCanceled();

    }

    /**
     * Shared by the AA check and the AA login, so a status stored by doAACheck can let doAALogin
     * finish without a new request; it persists until clear.
     */
    private final AAState aaState = new AAState();
    /**
     * Started in the constructor; every request enters it through postRequest with a LoginState
     * tag, which isRunning and cancelAll act on.
     */
    private RequestQueue httpManager;
    private Callbacks callbacks;

    /**
     * Bound to the main looper; clear removes all its callbacks and messages, and getLoginState
     * counts a pending message with what 0 as an AA login in progress.
     */
    private Handler postHandler = new Handler(Looper.getMainLooper());

    /**
     * The queue is started here, so flows may be started as soon as the object exists.
     */
    public LoginManager(RequestExecutor requestExecutor) {
        httpManager = new RequestQueue(requestExecutor);
        httpManager.start();
    }

    public boolean canUseAA() {
        return aaState.canUseAA();
    }

    /**
     * Drops pending handler posts and queued requests before resetting AA state, so no queued AA
     * response is left to write into the freshly cleared AAState.
     */
    public void clear() {
        postHandler.removeCallbacksAndMessages(null);
        httpManager.cancelAll();
        aaState.clear();
    }

    /**
     * Issues at most two status requests per doAALogin: with retry true a response is stored and
     * the method calls itself with retry false, which finishes from the stored state or asks once
     * more; only the retry false response can end in failure.
     */
    private void doAALoginStatus(final boolean retry) {
        if (aaState.canLoginAA()) {
            finishAALogin();
        } else {
            postRequest(LoginState.LOGIN_AA, RequestBuilder.GangAA.aaStatusRequest(), new RequestCallback<AAStatusStatus>() {
                @Override
                public void postCanceled(HttpRequest<AAStatusStatus> request) {
                    if (callbacks != null) {
                        callbacks.onLoginCanceled();
                    }
                }

                @Override
                public void postResponse(HttpRequest<AAStatusStatus> request, HttpResponse<AAStatusStatus> response) {
                    AAStatusStatus status = response.body();

                    aaState.onStatusNumberCheck(status);

                    // Re-entering with retry false rechecks canLoginAA first, so a status that
                    // already allows login finishes here without a second request.
                    if (retry) {
                        doAALoginStatus(false);
                    } else if (aaState.canLoginAA()) {
                        finishAALogin();
                    } else {
                        // AAState is marked before the callback runs, so code reacting to the
                        // failure reads the updated state.
                        aaState.markAsCantUse();
                        if (callbacks != null) {
                            callbacks.onAaLoginFailed(new AppError("Cannot login using AA"));
                        }
                    }

                }

                @Override
                public void postError(HttpRequest<AAStatusStatus> request, HttpException exception) {
                    // A transport error ends the AA login at once, even on the first attempt; no
                    // second request is made.
                    aaState.markAsCantUse();
                    if (callbacks != null) {
                        callbacks.onAaLoginFailed(exception);
                    }
                }
            });
        }
    }

    /**
     * Clears the executor's cookies so the status request carries none from an earlier session. On
     * success a recognized number is reported before onAaCheckFinished; on error AA is marked
     * unusable and onAaCheckFinished is still reported, so the caller always gets the finish
     * signal.
     */
    public void doAACheck() {
        httpManager.getRequestExecutor().getCookies().clear();

        postRequest(LoginState.AA_CHECK, RequestBuilder.GangAA.aaStatusRequest(), new RequestCallback<AAStatusStatus>() {
            @Override
            public void postCanceled(HttpRequest<AAStatusStatus> request) {
                if (callbacks != null) {
                    callbacks.onLoginCanceled();
                }
            }

            @Override
            public void postResponse(HttpRequest<AAStatusStatus> request, HttpResponse<AAStatusStatus> response) {
                AAStatusStatus status = response.body();

                aaState.onStatusNumberCheck(status);
                String number = aaState.getNumber();
                if (number != null && callbacks != null) {
                    callbacks.onAaNumberRecognized(number);
                }

                if (callbacks != null) {
                    callbacks.onAaCheckFinished();
                }
            }

            @Override
            public void postError(HttpRequest<AAStatusStatus> request, HttpException exception) {
                aaState.markAsCantUse();
                if (callbacks != null) {
                    callbacks.onAaCheckFinished();
                }
            }
        });
    }

    /**
     * Clears cookies like doAACheck, then starts the status loop with one retry allowed.
     */
    public void doAALogin() {
        httpManager.getRequestExecutor().getCookies().clear();

        doAALoginStatus(true);
    }


    /**
     * Tagged LOGIN_OTP, the same tag as doOtpObtain, so getLoginState cannot tell the two apart.
     * contactId is passed through even when null.
     */
    public void doOtpLogin(final String otp) {
        postRequest(LoginState.LOGIN_OTP, RequestBuilder.Gang.smsLoginRequest(otp), new RequestCallback<SMSLoginResponseData>() {
            @Override
            public void postCanceled(HttpRequest<SMSLoginResponseData> request) {
                if (callbacks != null) {
                    callbacks.onLoginCanceled();
                }
            }

            @Override
            public void postResponse(HttpRequest<SMSLoginResponseData> request, HttpResponse<SMSLoginResponseData> response) {
                SMSLoginResponseData loginGangData = response.body();

                String msisdn = loginGangData.getxInGangMsisdn();
                String token = loginGangData.getxInGangToken();
                String contactId = loginGangData.getContactId();

                // Only null is rejected here; empty strings pass, whereas the token and username
                // flows reject empty values through TextUtils.isEmpty.
                if (token == null || msisdn == null) {
                    if (callbacks != null) {
                        callbacks.onSmsLoginFailure(new LoginError("empty msisdn or token"));
                    }
                } else {
                    if (callbacks != null) {
                        callbacks.onSmsLoginSuccess(contactId, msisdn, token);
                    }
                }
            }

            @Override
            public void postError(HttpRequest<SMSLoginResponseData> request, HttpException exception) {
                if (callbacks != null) {
                    callbacks.onSmsLoginFailure(exception);
                }
            }
        });
    }

    /**
     * On success the msisdn from the response is preferred and the number passed in is used only
     * when that is null; for example, a null response msisdn with number "123" reports "123". The
     * techname is passed as returned.
     */
    public void doOtpObtain(final String number) {

        SMSObtainRequest smsObtainRequest = RequestBuilder.Gang.smsObtainRequest(number);
        postRequest(LoginState.LOGIN_OTP, smsObtainRequest, new RequestCallback<SMSObtainResponseData>() {
            @Override
            public void postCanceled(HttpRequest<SMSObtainResponseData> request) {
                if (callbacks != null) {
                    callbacks.onLoginCanceled();
                }
            }

            @Override
            public void postResponse(HttpRequest<SMSObtainResponseData> request, HttpResponse<SMSObtainResponseData> response) {
                // The response body is read only when a listener is set.
                if (callbacks != null) {
                    String msisdn = response.body().getOtpMsisdn();
                    if (msisdn == null) {
                        msisdn = number;
                    }
                    callbacks.onSmsObtainSuccess(msisdn, response.body().getOtpTechname());
                }
            }

            @Override
            public void postError(HttpRequest<SMSObtainResponseData> request, HttpException exception) {
                if (callbacks != null) {
                    callbacks.onSmsObtainFailure(exception);
                }
            }
        });
    }

    /**
     * Tagged LOGIN_USERNAME and reported through the username/password callbacks, passing the
     * literal "dummy" for both username and password alongside the returned ids.
     */
    public void doTokenLogin(final String msisdn, String token) {
        postRequest(LoginState.LOGIN_USERNAME, RequestBuilder.Gang.loginTokenRequest(msisdn, token), new RequestCallback<LoginResponseData>() {
            @Override
            public void postCanceled(HttpRequest<LoginResponseData> request) {
                if (callbacks != null) {
                    callbacks.onLoginCanceled();
                }
            }

            @Override
            public void postResponse(HttpRequest<LoginResponseData> request, HttpResponse<LoginResponseData> response) {
                LoginResponseData data = response.body();

                String contactId = data.getContactId();
                String xInGangMsisdn = data.getxInGangMsisdn();
                String xInGangToken = data.getxInGangToken();

                // Null and empty strings are both rejected, producing a LoginError rather than a
                // success with blank values.
                if (TextUtils.isEmpty(xInGangMsisdn) || TextUtils.isEmpty(xInGangToken)) {
                    if (callbacks != null) {
                        callbacks.onLoginUsernamePasswordFailure(new LoginError("empty msisdn or token"));
                    }
                } else {
                    if (callbacks != null) {
                        callbacks.onLoginUsernamePasswordSuccess("dummy", "dummy", contactId, xInGangMsisdn, xInGangToken);
                    }
                }
            }

            @Override
            public void postError(HttpRequest<LoginResponseData> request, HttpException exception) {
                if (callbacks != null) {
                    callbacks.onLoginUsernamePasswordFailure(exception);
                }
            }
        });
    }

    /**
     * Same request and response handling as doTokenLogin; only a transport error differs, going to
     * onLoginFailure with the msisdn passed in, while an empty msisdn or token still goes to
     * onLoginUsernamePasswordFailure.
     */
    public void doTokenRefresh(final String msisdn, String token) {
        postRequest(LoginState.LOGIN_USERNAME, RequestBuilder.Gang.loginTokenRequest(msisdn, token), new RequestCallback<LoginResponseData>() {
            @Override
            public void postCanceled(HttpRequest<LoginResponseData> request) {
                if (callbacks != null) {
                    callbacks.onLoginCanceled();
                }
            }

            @Override
            public void postResponse(HttpRequest<LoginResponseData> request, HttpResponse<LoginResponseData> response) {
                LoginResponseData data = response.body();

                String contactId = data.getContactId();
                String xInGangMsisdn = data.getxInGangMsisdn();
                String xInGangToken = data.getxInGangToken();

                if (TextUtils.isEmpty(xInGangMsisdn) || TextUtils.isEmpty(xInGangToken)) {
                    if (callbacks != null) {
                        callbacks.onLoginUsernamePasswordFailure(new LoginError("empty msisdn or token"));
                    }
                } else {
                    if (callbacks != null) {
                        callbacks.onLoginUsernamePasswordSuccess("dummy", "dummy", contactId, xInGangMsisdn, xInGangToken);
                    }
                }
            }

            @Override
            public void postError(HttpRequest<LoginResponseData> request, HttpException exception) {
                if (callbacks != null) {
                    callbacks.onLoginFailure(exception, msisdn);
                }
            }
        });
    }

    /**
     * On success the username and password given here are handed back unchanged with the returned
     * contactId, msisdn and token.
     */
    public void doUsernamePasswordLogin(final String username, final String password) {

        postRequest(LoginState.LOGIN_USERNAME, RequestBuilder.Gang.loginUsernameRequest(username, password), new RequestCallback<LoginResponseData>() {
            @Override
            public void postCanceled(HttpRequest<LoginResponseData> request) {
                if (callbacks != null) {
                    callbacks.onLoginCanceled();
                }
            }

            @Override
            public void postResponse(HttpRequest<LoginResponseData> request, HttpResponse<LoginResponseData> response) {
                LoginResponseData data = response.body();

                String contactId = data.getContactId();
                String xInGangMsisdn = data.getxInGangMsisdn();
                String xInGangToken = data.getxInGangToken();

                if (TextUtils.isEmpty(xInGangMsisdn) || TextUtils.isEmpty(xInGangToken)) {
                    if (callbacks != null) {
                        callbacks.onLoginUsernamePasswordFailure(new LoginError("empty msisdn or token"));
                    }
                } else {
                    if (callbacks != null) {
                        callbacks.onLoginUsernamePasswordSuccess(username, password, contactId, xInGangMsisdn, xInGangToken);
                    }
                }
            }

            @Override
            public void postError(HttpRequest<LoginResponseData> request, HttpException exception) {
                if (callbacks != null) {
                    callbacks.onLoginUsernamePasswordFailure(exception);
                }
            }
        });
    }

    /**
     * Reads whatever AAState holds without checking it; callers reach this only after canLoginAA
     * returned true.
     */
    private void finishAALogin() {

        String msisdn = aaState.getGangMsisdn();
        String token = aaState.getGangToken();
        String contactId = aaState.getContactId();

        if (callbacks != null) {
            callbacks.onAaLoginSuccess(contactId, msisdn, token);
        }
    }

    /**
     * Checks tags in a fixed priority, so when several are running the first match wins; for
     * example, an AA check running alongside an OTP request reports AA_CHECK.
     */
    public LoginState getLoginState() {

        //first check whether AA check is still running
        if (httpManager.isRunning(LoginState.AA_CHECK)) {
            return LoginState.AA_CHECK;
        }
        //then check whether standard login is still running
        else if (httpManager.isRunning(LoginState.LOGIN_USERNAME)) {
            return LoginState.LOGIN_USERNAME;
        }
        //then check whether OTP login is still running
        else if (httpManager.isRunning(LoginState.LOGIN_OTP)) {
            return LoginState.LOGIN_OTP;
        }
        //then check whether AA login is still running or posted to handler
        else if (httpManager.isRunning(LoginState.LOGIN_AA) || postHandler.hasMessages(0)) {
            return LoginState.LOGIN_AA;
        } else {
            return LoginState.IDLE;
        }
    }

    public String getRecognizedAANumber() {
        return aaState.getNumber();
    }

    public void markAsCantUse() {
        aaState.markAsCantUse();
    }

    /**
     * The tag given here is the key that getLoginState later passes to isRunning.
     */
    private <Data> void postRequest(LoginState type, HttpRequest<Data> request, RequestCallback<Data> callback) {
        httpManager.add(request, type, callback);
    }

    /**
     * Replacing the listener affects responses that arrive afterwards; passing null silences all
     * reports.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean shouldAACheck() {

        return aaState.shouldUpdate();
    }
}
