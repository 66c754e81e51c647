/*
 * Runs the data refresh for one subscriber session on top of a shared SessionHandler, which sends
 * the requests, tracks which are running or failed, and supplies this subscriber's cache.
 * invalidate() merges the subclass's base URLs with the URLs of every registered Updatable, turns
 * each URL whose cached entry is stale and not already running or failed into a request, and posts
 * it through the shared handler with this object as the callback. Responses and errors come back
 * through postResponse and postError. These record the outcome, cache any Cacheable body, call
 * invalidate again and post a RequestEvent on this handler's own EventBus. The handler starts
 * paused, so nothing is fetched until resume() is called.
 */
package cz.valsaro.core.core;

import android.content.Context;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.APIResponseData;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.api.selfcare.request.CurrentTariffRequest;
import cz.valsaro.core.api.selfcare.request.CustomerProfileRequest;
import cz.valsaro.core.api.selfcare.request.DataLimitRequest;
import cz.valsaro.core.api.selfcare.request.InvoiceHistoryRequest;
import cz.valsaro.core.api.selfcare.request.LastBillRequest;
import cz.valsaro.core.api.selfcare.request.ListOfRechargingOrdersRequest;
import cz.valsaro.core.api.selfcare.request.MasterContactDisagreeRequest;
import cz.valsaro.core.api.selfcare.request.MenuRequest;
import cz.valsaro.core.api.selfcare.request.PrepaidCreditRequest;
import cz.valsaro.core.api.selfcare.request.RechargeAndWinStatusRequest;
import cz.valsaro.core.api.selfcare.request.RechargingHistoryRequest;
import cz.valsaro.core.api.selfcare.request.RechargingInfoRequest;
import cz.valsaro.core.api.selfcare.request.SubscriptionProfileListRequest;
import cz.valsaro.core.api.selfcare.request.TopUpOfferRequest;
import cz.valsaro.core.api.selfcare.request.UsageRequest2;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.RequestCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import update.Updatable;

import cache.Cache;
import cache.CustomerProfileCacheEntry;
import cache.DataLimitCacheEntry;
import cache.InvoiceHistoryCacheEntry;
import cache.LastBillCacheEntry;
import cache.MasterContactDisagreeCacheEntry;
import cache.MenuCacheEntry;
import cache.PrepaidCreditCacheEntry;
import cache.RechargeAndWinStatusCacheEntry;
import cache.RechargingHistoryCacheEntry;
import cache.RechargingInfoCacheEntry;
import cache.RechargingOrdersCacheEntry;
import cache.TariffCacheEntry;
import cache.TopUpOfferCacheEntry;
import cache.UsageCacheEntry2;

import util.Logger;
import util.OutageInterval;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the base URL set and may override appendRequest and the response and error
 * hooks; the shared handler, not this class, owns request state and error records.
 */
public abstract class SessionSubscriberHandler implements RequestCallback {

    private SessionId sessionId; // immutable
    private String msisdn; // immutable
    private SessionHandler sharedSessionHandler; // immutable
    /**
     * Loaded lazily by getTargetContext from the shared handler; stays null until that method
     * first returns a non-null value.
     */
    private TargetContext targetContext;
    /**
     * Every invalidate pass adds the URLs of these Updatables to the request set; an Updatable
     * added twice must be removed twice.
     */
    private List<Updatable> updates;
    private Cache dataCache;
    private EventBus eventBus;
    /**
     * Starts true, so isAppActive is false and invalidate does nothing until resume() clears it.
     */
    private boolean appPaused;

    public SessionSubscriberHandler(SessionHandler sharedSessionHandler, SessionId sessionId) {
        this.sessionId = sessionId;
        msisdn = sessionId.getMsisdn();
        this.sharedSessionHandler = sharedSessionHandler;

        // cache payload for each subscriber
        dataCache = sharedSessionHandler.getSubscriberDataCache(sessionId);
        // A private bus rather than a shared one, so events from this subscriber reach only
        // objects registered through registerBus on this handler.
        eventBus = new EventBus();

        this.updates = new ArrayList<>();
        appPaused = true;
    }

    /**
     * True only when the session is active, no request of this class is running for this
     * subscriber, and no error is recorded for it.
     */
    public boolean canRequestStart(Class<? extends HttpRequest<?>> struct) {
        return isActive() && !isRequestRunning(struct) && !isError(struct);
    }

    /**
     * Passing true makes staleness irrelevant, so the answer depends only on whether the request
     * is running or has failed.
     */
    private <ServiceData, Entry extends Cache.Entry<ServiceData>, ResponseData extends APIResponseData<ServiceData>> boolean canUpdate(Class<Entry> entryClass, Class<? extends ApiRequest<ResponseData>> requestClass) {
        return checkUpdate(entryClass, requestClass, true);
    }

    private <ServiceData, Entry extends Cache.Entry<ServiceData>, ResponseData extends APIResponseData<ServiceData>> boolean checkUpdate(Class<Entry> entryClass, Class<? extends ApiRequest<ResponseData>> requestClass, boolean canNotLoadedDataForce) {

        Cache.Entry<ServiceData> entry = dataCache.get(entryClass);

        boolean isRequestRunning = sharedSessionHandler.isRequestRunning(requestClass, this);

        boolean isError = sharedSessionHandler.isError(requestClass, this);

        // With the force flag false, the decision falls to Cache.isStale on the stored entry,
        // which may be whatever dataCache.get returns when nothing was cached yet.
        boolean canNotLoadedData = canNotLoadedDataForce ? true : Cache.isStale(entry);

        // A running or failed request class is never requested again here. This is what stops the
        // response-driven invalidate loop from resending the same call.
        return !isRequestRunning && !isError && canNotLoadedData;
    }

    /**
     * The URLs come as a Set, so each API method is asked for at most once per pass.
     */
    private void fillApiRequests(Set<ServiceUrl> urls, List<HttpRequest> requests, TargetContext targetContext) {
        for (ServiceUrl url : urls) {
            appendRequest(url, requests, targetContext);
        }
    }

    /**
     * Each URL is matched against the known API methods. A match adds one request only if
     * shouldUpdate reports the cached entry stale and the request idle and error-free. A URL
     * matching none of them adds nothing, which leaves room for subclasses to handle further
     * methods.
     */
    protected void appendRequest(ServiceUrl url, List<HttpRequest> requests, TargetContext targetContext) {
        if (url.equals(Api.METHOD_MENU) && shouldUpdate(MenuCacheEntry.class, MenuRequest.class)) {
            requests.add(RequestBuilder.Selfcare.menuRequest(targetContext));
        }

        if (url.equals(Api.METHOD_CUSTOMER_PROFILE) && shouldUpdate(CustomerProfileCacheEntry.class, CustomerProfileRequest.class)) {
            requests.add(RequestBuilder.Selfcare.customerProfileRequest(targetContext));
        }

        if (url.equals(Api.METHOD_CURRENT_TARIFF) && shouldUpdate(TariffCacheEntry.class, CurrentTariffRequest.class)) {
            requests.add(RequestBuilder.Selfcare.currentTariffRequest(targetContext));
        }

        if (url.equals(Api.METHOD_USAGE_2) && shouldUpdate(UsageCacheEntry2.class, UsageRequest2.class)) {
            requests.add(RequestBuilder.Selfcare.usageRequest2(targetContext));
        }

        if (url.equals(Api.METHOD_LAST_BILL) && shouldUpdate(LastBillCacheEntry.class, LastBillRequest.class)) {
            requests.add(RequestBuilder.Selfcare.lastBillRequest(targetContext));
        }

        if (url.equals(Api.METHOD_DATA_LIMIT) && shouldUpdate(DataLimitCacheEntry.class, DataLimitRequest.class)) {
            requests.add(RequestBuilder.Selfcare.dataLimitRequest(targetContext));
        }

        if (url.equals(Api.METHOD_PREPAID_CREDIT) && shouldUpdate(PrepaidCreditCacheEntry.class, PrepaidCreditRequest.class)) {
            requests.add(RequestBuilder.Selfcare.prepaidCreditRequest(targetContext));
        }

        if (url.equals(Api.METHOD_RECHARGE_AND_WIN_STATUS) && shouldUpdate(RechargeAndWinStatusCacheEntry.class, RechargeAndWinStatusRequest.class)) {
            requests.add(RequestBuilder.Selfcare.rechargeAndWinStatusRequest(targetContext));
        }


        if (url.equals(Api.METHOD_LIST_OF_RECHARGING_ORDERS) && shouldUpdate(RechargingOrdersCacheEntry.class, ListOfRechargingOrdersRequest.class)) {
            requests.add(RequestBuilder.Selfcare.listOfRechargingOrdersrRequest(targetContext));
        }

        if (url.equals(Api.METHOD_RECHARGING_INFO) && shouldUpdate(RechargingInfoCacheEntry.class, RechargingInfoRequest.class)) {
            requests.add(RequestBuilder.Selfcare.rechargingInfoRequest(targetContext));
        }

        if (url.equals(Api.METHOD_RECHARGING_HISTORY) && shouldUpdate(RechargingHistoryCacheEntry.class, RechargingHistoryRequest.class)) {
            requests.add(RequestBuilder.Selfcare.rechargingHistoryRequest(targetContext));
        }

        if (url.equals(Api.METHOD_TOP_UP_OFFER) && shouldUpdate(TopUpOfferCacheEntry.class, TopUpOfferRequest.class)) {
            requests.add(RequestBuilder.Selfcare.topUpOfferRequest(targetContext));
        }

        if (url.equals(Api.METHOD_INVOICES_HISTORY) && shouldUpdate(InvoiceHistoryCacheEntry.class, InvoiceHistoryRequest.class)) {
            requests.add(RequestBuilder.Selfcare.invoiceHistoryRequest(targetContext, 1, 18));
        }

        if (url.equals(Api.METHOD_MASTER_CONTACT_DISAGREE) && shouldUpdate(MasterContactDisagreeCacheEntry.class, MasterContactDisagreeRequest.class)) {
            requests.add(RequestBuilder.Selfcare.masterContactDisagreeRequest(targetContext));
        }
    }

    /**
     * Example: when the session is active, the cache is fresh and nothing is running or failed,
     * force=true returns true and force=false returns false. If the request is running or failed,
     * both branches fail and the result is false. An inactive session always gives false.
     */
    protected <ServiceData, Entry extends Cache.Entry<ServiceData>, ResponseData extends APIResponseData<ServiceData>> boolean checkSendRequest(Class<Entry> entryClass, Class<? extends ApiRequest<ResponseData>> requestClass, boolean force) {
        if (sharedSessionHandler.isActive()) {
            if (force && canUpdate(entryClass, requestClass)) {
                return true;
            }
            if (shouldUpdate(entryClass, requestClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends both requests directly through the shared handler, skipping the cache, running and
     * error checks used by invalidate.
     */
    public void debugInvalidateLogin() {
        sharedSessionHandler.postRequest(RequestBuilder.Selfcare.serviceOverviewRequest(getTargetContext()), this);

        sharedSessionHandler.postRequest(RequestBuilder.Selfcare.currentTariffRequest(getTargetContext()), this);
    }

    public EventBus eventBus() {
        return eventBus;
    }

    public void forceRelogin() {
        sharedSessionHandler.forceRelogin();
    }

    /**
     * URLs refreshed on every invalidate pass, whatever Updatables are registered.
     */
    protected abstract Set<ServiceUrl> getBaseScreenUrls();

    public <ServiceData, Entry extends Cache.Entry<ServiceData>> Entry getCacheEntry(Class<Entry> entryClass) {
        return dataCache.get(entryClass);
    }

    protected Context getContext() {
        return sharedSessionHandler.getContext();
    }

    public Cache getDataCache() {
        return dataCache;
    }

    /**
     * Error records live in the shared ErrorKeeper, keyed by this subscriber's msisdn and the
     * request class.
     */
    public ErrorKeeper.ErrorInfo getErrorInfo(Class<? extends HttpRequest> requestClass) {
        return sharedSessionHandler.getErrorKeeper().getErrorInfo(msisdn, requestClass);
    }

    public String getMsisdn() {
        return msisdn;
    }

    /**
     * Example: base URLs {MENU, USAGE_2} plus one Updatable with {USAGE_2, LAST_BILL} give {MENU,
     * USAGE_2, LAST_BILL}. Only the stale, idle, error-free ones among these become requests.
     */
    private List<HttpRequest> getNextRequest() {
        ArrayList<HttpRequest> requests = new ArrayList<>();
        // makes sure the target context field is loaded
        getTargetContext();

        Set<ServiceUrl> requestUrls = new HashSet<>(getBaseScreenUrls());
        Set<ServiceUrl> nextApiActionUrls = new HashSet<>();

        for (Updatable updatable : updates) {
            nextApiActionUrls.addAll(updatable.getUrls());
        }

        if (!nextApiActionUrls.isEmpty()) {
            requestUrls.addAll(nextApiActionUrls);
        }

        fillApiRequests(requestUrls, requests, this.targetContext);

        Logger.instance.debug("auto update requests:" + requests.toString());
        return requests;
    }

    public OutageInterval getOutageInterval() {
        return sharedSessionHandler.getOutage();
    }

    public SessionId getSessionId() {
        return sessionId;
    }

    public SessionHandler getSharedSessionHandler() {
        return sharedSessionHandler;
    }

    /**
     * The value is cached after the first non-null result. While the shared handler returns null,
     * every call asks it again.
     */
    protected TargetContext getTargetContext() {
        if (targetContext == null) {
            targetContext = sharedSessionHandler.getTargetContext(getMsisdn());
        }
        return targetContext;
    }

    protected boolean hasSubscriberListOk() {
        return sharedSessionHandler.hasSubscriberListOk();
    }

    /**
     * Synchronized on this handler, so overlapping response and error callbacks build and post
     * their request batches one at a time. Because each response calls back into this method,
     * refreshing repeats until no URL needs a request.
     */
    public synchronized void invalidate() {
        if (!isAppActive()) {
            return;
        }

        List<HttpRequest> requests = getNextRequest();

        if (!requests.isEmpty()) {
            for (HttpRequest request : requests) {
                sharedSessionHandler.postRequest(request, this);
            }
        } else {
            scheduleNextUpdate();
        }
    }

    public boolean isActive() {
        return sharedSessionHandler.isActive();
    }

    /**
     * All four conditions are needed: resumed, session active, entry not locked, and the
     * subscriber list up to date.
     */
    public boolean isAppActive() {
        return !appPaused && sharedSessionHandler.isActive() && !sharedSessionHandler.isEnterLocked() && sharedSessionHandler.subscriberListActual();
    }

    public boolean isError(Class<? extends HttpRequest<?>> struct) {
       return sharedSessionHandler.isError(struct, this);
    }

    public boolean isOnline() {
        return sharedSessionHandler.isOnline();
    }

    public boolean isOutage() {
        return sharedSessionHandler.isOutage();
    }

    public boolean isRequestRunning(Class<? extends HttpRequest> requestClass) {
        return sharedSessionHandler.isRequestRunning(requestClass, this);
    }

    /**
     * Checked on the shared handler without passing this subscriber, unlike the per-subscriber
     * isError and isRequestRunning.
     */
    public boolean isRunningSubscriberError() {
        return sharedSessionHandler.isError(SubscriptionProfileListRequest.class);
    }

    public boolean isRunningSubscriberList() {
        return sharedSessionHandler.isRequestRunning(SubscriptionProfileListRequest.class);
    }

    public boolean needReLogin() {
        return sharedSessionHandler.needReLogin();
    }

    /**
     * Always re-runs invalidate; the flag is left for overriding subclasses.
     */
    protected void notifySubscriberListUpdated(boolean shouldInvalidateSession) {
        invalidate();
    }

    /**
     * A cancel records no success or error and triggers no refresh; listeners only get an event
     * carrying the request.
     */
    @Override
    public void postCanceled(HttpRequest request) {
        eventBus.post(new Events.RequestEvent(request));
    }

    /**
     * Hook for subclasses; runs after the error is recorded and before the follow-up invalidate.
     */
    protected void onErrorReceived(HttpRequest request, HttpException error) {}

    /**
     * Only bodies implementing Cacheable are stored; other bodies leave the cache untouched.
     * Overrides should call this to keep caching.
     */
    protected void onResponseReceived(HttpRequest request, HttpResponse response) {
        Object data = response.body();
        if (data instanceof Cacheable) {
            Cacheable cacheable = (Cacheable) data;
            saveToCache(cacheable);
        }
    }

    /**
     * The error is recorded first, so the invalidate below sees this request class as failed and
     * does not resend it. The event is posted last, after the state is updated.
     */
    @Override
    public void postError(HttpRequest request, HttpException error) {
        Logger.instance.debug("postError" + request.getClass().getSimpleName());

        Class<? extends HttpRequest> struct = request.getClass();
        touchRequestError(struct, error);
        onErrorReceived(request, error);
        invalidate();
        eventBus.post(new Events.RequestEvent(request, error));
    }

    public void postRequest(HttpRequest<?> request) {
        sharedSessionHandler.postRequest(request, this);
    }

    /**
     * Success is recorded and the body cached before invalidate, so the new entry is no longer
     * stale and is not requested again. Listeners get the event only after the cache holds the new
     * data.
     */
    @Override
    public void postResponse(HttpRequest request, HttpResponse response) {
        Logger.instance.debug("postResponse" + request.getClass().getSimpleName());

        Class<? extends HttpRequest> struct = request.getClass();
        touchRequestSuccess(struct);
        onResponseReceived(request, response);
        invalidate();
        eventBus.post(new Events.RequestEvent(request, response));
    }

    /**
     * Registers on the shared handler's bus for account-level events, as opposed to registerBus,
     * which uses this subscriber's own bus.
     */
    public void registerAccountBus(Object subscriber) {
        sharedSessionHandler.registerBus(subscriber);
    }

    public void registerBus(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void registerUpdatable(Updatable updatable) {
        updates.add(updatable);
    }

    /**
     * Resets the entry object, then removes it from the cache under its class name. The return
     * value is the cache's remove result.
     */
    public <ServiceData, Entry extends Cache.Entry<ServiceData>> boolean resetCacheEntry(Class<Entry> entryClass) {
        Entry entry = getCacheEntry(entryClass);
        entry.reset();
        return dataCache.remove(entryClass.getName());
    }

    /**
     * Only a call that ends a pause triggers invalidate; repeated resumes do nothing.
     */
    public void resume() {
        if (appPaused) {
            appPaused = false;
            invalidate();
        }
    }

    protected void saveToCache(Cacheable cacheable) {
        dataCache.put(cacheable.createCacheEntry());
    }

    private long scheduleNextUpdate() {
        return -1;
    }

    /**
     * Unlike canUpdate, this requires the cached entry to be stale as well as the request being
     * idle and error-free.
     */
    public <ServiceData, Entry extends Cache.Entry<ServiceData>, ResponseData extends APIResponseData<ServiceData>> boolean shouldUpdate(Class<Entry> entryClass, Class<? extends ApiRequest<ResponseData>> requestClass) {
        return checkUpdate(entryClass, requestClass, false);
    }

    public void syncCookieStore() {
        sharedSessionHandler.syncCookieStore();
    }

    public void touchRequestError(Class<? extends HttpRequest> requestClass, HttpException error) {
        sharedSessionHandler.touchRequestError(requestClass, error, this);
    }

    public void touchRequestSuccess(Class<? extends HttpRequest> requestClass) {
        sharedSessionHandler.touchRequestSuccess(requestClass, this);
    }

    public void unregisterAccountBus(Object subscriber) {
        sharedSessionHandler.unregisterBus(subscriber);
    }

    public void unregisterBus(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void unregisterUpdatable(Updatable updatable) {
        updates.remove(updatable);
    }

    /**
     * Only sets the flag: requests already posted still complete, and the invalidate they trigger
     * returns at once while paused.
     */
    public void pause() {
        if (!appPaused) {
            appPaused = true;
        }
    }

    /**
     * Account-list listeners are notified only when the shared handler reports that the name
     * actually changed.
     */
    protected void updateUserInfo(String firstName, String lastName) {
        boolean updated = sharedSessionHandler.updateUserInfo(this, firstName, lastName);
        if (updated) {
            sharedSessionHandler.notifyAccountListUpdated();
        }
    }
}
