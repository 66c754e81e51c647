/*
 * Network thread for the selfcare queue that adds three behaviours to NetworkThread. An
 * OutageError is forwarded to the manager, which cancels pending requests and notifies the app. A
 * request failing with a re-login error triggers a blocking re-login and is then executed once
 * more. In debug mode each request start is recorded as a tracking event. handleRequest wraps the
 * caller's callback so that only errors are intercepted, while responses and cancellations pass
 * through unchanged.
 */
package cz.valsaro.core.api.selfcare;

import cz.valsaro.core.api.gang.Gang;
import cz.valsaro.core.api.gang.request.LoginRequest;
import cz.valsaro.core.api.gang.request.SMSLoginRequest;
import cz.valsaro.core.api.gang.request.SMSObtainRequest;
import cz.valsaro.core.api.gangaa.AADisableRequest;
import cz.valsaro.core.api.gangaa.AAEnableRequest;
import cz.valsaro.core.api.gangaa.AAStatusRequest;
import cz.valsaro.core.api.selfcare.request.CreateRechargingOrdersGroupRequest;
import cz.valsaro.core.api.selfcare.request.CreateTopUpTransactionRequest;
import cz.valsaro.core.api.selfcare.request.CreateTransactionRequest;
import cz.valsaro.core.api.selfcare.request.CurrentTariffRequest;
import cz.valsaro.core.api.selfcare.request.CustomerProfileRequest;
import cz.valsaro.core.api.selfcare.request.DataLimitRequest;
import cz.valsaro.core.api.selfcare.request.DeleteRechargingOrdersRequest;
import cz.valsaro.core.api.selfcare.request.InvoiceHistoryRequest;
import cz.valsaro.core.api.selfcare.request.LastBillRequest;
import cz.valsaro.core.api.selfcare.request.ListOfRechargingOrdersRequest;
import cz.valsaro.core.api.selfcare.request.MasterContactDisagreeRequest;
import cz.valsaro.core.api.selfcare.request.MySpendingPhoneNumberRequest;
import cz.valsaro.core.api.selfcare.request.OrderDataLimitTopUpRequest;
import cz.valsaro.core.api.selfcare.request.PrepaidCreditRequest;
import cz.valsaro.core.api.selfcare.request.RechargeAndWinActivateRequest;
import cz.valsaro.core.api.selfcare.request.RechargeAndWinStatusRequest;
import cz.valsaro.core.api.selfcare.request.RechargeAndWinUpdateRequest;
import cz.valsaro.core.api.selfcare.request.RechargingHistoryRequest;
import cz.valsaro.core.api.selfcare.request.RechargingInfoRequest;
import cz.valsaro.core.api.selfcare.request.TopUpOfferRequest;
import cz.valsaro.core.api.selfcare.request.TransactionStatusRequest;
import cz.valsaro.core.api.selfcare.request.TransferCreditRequest;
import cz.valsaro.core.api.selfcare.request.UsageRequest;
import cz.valsaro.core.api.selfcare.request.UsageRequest2;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.NetworkThread;
import cz.valsaro.core.http.RequestCallback;
import cz.valsaro.core.http.RequestExecutor;
import cz.valsaro.core.http.RequestQueue;

import app.AppConfig;
import app.Tracker;

import util.ApiTracking;

public class SelfcareNetworkThread extends NetworkThread {
    /**
     * The queue must be a SelfcareHttpManager, because getHttpManager casts to that type.
     */
    public SelfcareNetworkThread(RequestQueue httpManager) {
        super(httpManager);
    }

    @Override
    public SelfcareHttpManager getHttpManager() {
        // Throws ClassCastException if this thread was built with any other RequestQueue type.
        return (SelfcareHttpManager) super.getHttpManager();
    }

    @Override
    protected <Data> void handleError(HttpRequest<Data> request, RequestCallback<Data> delivery, HttpException e) {
        // The manager handles the outage before the error goes to the base class, so pending
        // requests are already cancelled and the app notified by then.
        if( e instanceof OutageError){
            getHttpManager().onOutage((OutageError) e);
        }
        super.handleError(request, delivery, e);
    }

    @Override
    protected <Data> void handleRequest(final HttpRequest<Data> request, final RequestCallback<Data> delivery, final RequestExecutor network) {
        // Tracked here for the first attempt and again before the retry, so a retried request
        // produces two tracking events.
        onRequestStarted(request);
        // The base class reports to the anonymous wrapper below in place of the caller's delivery.
        super.handleRequest(request, new RequestCallback<Data>() {

            @Override
            public void postError(HttpRequest<Data> r, HttpException e) {
                // The request is retried once: if the retry returns a re-login error too, that
                // error is delivered to the caller.
                if (Gang.isReloginError(e)) {
                    // Blocks this network thread until the re-login has run; the retry below
                    // happens whether the re-login succeeded or not.
                    getHttpManager().onReloginNeeded();
                    // The original callback is passed on unwrapped, so the retry does not retry
                    // again.
                    onRequestStarted(r);
                    // Calls NetworkThread's handleRequest directly, bypassing this override and
                    // its wrapper.
                    SelfcareNetworkThread.super.handleRequest(r, delivery, network);
                } else {
                    // Any error that does not call for a re-login goes straight to the caller's
                    // callback.
                    delivery.postError(r, e);
                }
            }

            @Override
            public void postResponse(HttpRequest<Data> r, HttpResponse<Data> response) {
                // Responses and cancellations are forwarded untouched.
                delivery.postResponse(r, response);
            }

            @Override
            public void postCanceled(HttpRequest<Data> request) {
                delivery.postCanceled(request);
            }
        }, network);
    };

    /**
     * The debug setting is read again at each request start rather than once for the thread.
     */
    protected void onRequestStarted(HttpRequest request) {
        if(AppConfig.getInstance().isDebugMode()) {
            logRequest(request);
        }
    }

    /**
     * Maps the request to a single tracking action through a chain of instanceof checks. The first
     * match wins, so a subclass of a type tested earlier gets that earlier action; for example, a
     * subclass of LoginRequest would be tracked as API_LOGIN. Requests of any type not listed send
     * no event.
     */
    private static void logRequest(HttpRequest<?> request) {
        if(request == null) {
            // A null request fails here with IllegalArgumentException on the network thread, since
            // onRequestStarted passes requests through unchecked.
            throw new IllegalArgumentException("request cannot be null");
        }

        ApiTracking.Action gaAction = null;
        if(request instanceof LoginRequest) {
            gaAction = ApiTracking.Action.API_LOGIN;
        }
        else if(request instanceof CustomerProfileRequest) {
            gaAction = ApiTracking.Action.API_CUSTOMER_PROFILE;
        }
        else if(request instanceof CurrentTariffRequest) {
            gaAction = ApiTracking.Action.API_CURRENT_TARIFF;
        }
        else if(request instanceof MySpendingPhoneNumberRequest) {
            gaAction = ApiTracking.Action.API_MY_SPENDING_PHONE_NUMBER;
        }
        else if(request instanceof PrepaidCreditRequest) {
            gaAction = ApiTracking.Action.API_PREPAID_CREDIT;
        }
        else if(request instanceof UsageRequest) {
            gaAction = ApiTracking.Action.API_USAGE;
        }
        else if(request instanceof UsageRequest2) {
            gaAction = ApiTracking.Action.API_USAGE_2;
        }
        else if(request instanceof DataLimitRequest) {
            gaAction = ApiTracking.Action.API_DATA_LIMIT;
        }
        else if(request instanceof LastBillRequest) {
            gaAction = ApiTracking.Action.API_LAST_BILL;
        }
        else if(request instanceof TransferCreditRequest) {
            gaAction = ApiTracking.Action.API_TRANSFER_CREDIT;
        }
        else if(request instanceof OrderDataLimitTopUpRequest) {
            gaAction = ApiTracking.Action.API_ORDER_DATA_LIMIT_TOP_UP;
        }
        else if(request instanceof CreateTransactionRequest) {
            gaAction = ApiTracking.Action.API_EXPRESS_PAYMENT_CREATE_TRANSACTON;
        }
        else if(request instanceof TransactionStatusRequest) {
            gaAction = ApiTracking.Action.API_EXPRESS_PAYMENT_GET_TRANSACTION_STATUS;
        }
        else if(request instanceof CreateTopUpTransactionRequest) {
            gaAction = ApiTracking.Action.API_EXPRESS_PAYMENT_CREATE_TOP_UP_TRANSACTION;
        }
        else if(request instanceof AAStatusRequest) {
            gaAction = ApiTracking.Action.API_GET_AUTOMATIC_AUTHENTICATION_STATUS;
        }
        else if(request instanceof AAEnableRequest || request instanceof AADisableRequest) {
            gaAction = ApiTracking.Action.API_SET_AUTOMATIC_AUTHENTICATION_STATUS;
        }
        else if(request instanceof SMSObtainRequest) {
            gaAction = ApiTracking.Action.API_OTP_GET_SMS;
        }
        else if(request instanceof SMSLoginRequest) {
            gaAction = ApiTracking.Action.API_OTP_LOGIN;
        }
        else if(request instanceof RechargeAndWinStatusRequest) {
            gaAction = ApiTracking.Action.API_RECHARGE_AND_WIN_STATUS;
        }
        else if(request instanceof RechargeAndWinActivateRequest) {
            gaAction = ApiTracking.Action.API_RECHARGE_AND_WIN_ACTIVATE;
        }
        else if(request instanceof RechargeAndWinUpdateRequest) {
            gaAction = ApiTracking.Action.API_RECHARGE_AND_WIN_UPDATE;
        }
        else if(request instanceof CreateRechargingOrdersGroupRequest) {
            gaAction = ApiTracking.Action.API_CREATE_RECHARGING_ORDERS_GROUP;
        }
        else if(request instanceof DeleteRechargingOrdersRequest) {
            gaAction = ApiTracking.Action.API_DELETE_RECHARGING_ORDERS;
        }
        else if(request instanceof ListOfRechargingOrdersRequest) {
            gaAction = ApiTracking.Action.API_LIST_OF_RECHARGING_ORDERS;
        }
        else if(request instanceof RechargingHistoryRequest) {
            gaAction = ApiTracking.Action.API_RECHARGING_HISTORY;
        }
        else if(request instanceof RechargingInfoRequest) {
            gaAction = ApiTracking.Action.API_RECHARGING_INFO;
        }
        else if(request instanceof TopUpOfferRequest) {
            gaAction = ApiTracking.Action.API_TOP_UP_OFFER;
        }
        else if(request instanceof InvoiceHistoryRequest) {
            gaAction = ApiTracking.Action.API_INVOICE_HISTORY;
        }
        else if(request instanceof MasterContactDisagreeRequest) {
            gaAction = ApiTracking.Action.API_MASTER_CONTACT_DISAGREE;
        }

        // A matched request sends its action under the API category; an unmatched one leaves
        // gaAction null and sends nothing.
        if(gaAction != null) {
            Tracker.getInstance().trackEvent(ApiTracking.Category.API, gaAction);
        }
    }
}
