/*
 * Manages one user's selfcare session. It owns a per-user http manager, a contact cache holding
 * the subscriber list, an error keeper keyed either by a user key or by an msisdn, and a map of
 * per-session subscriber handlers that the subclass creates on demand. Subscriber handlers send
 * requests through postRequest into the http manager, which calls back here on relogin, outage and
 * token events; these update the session state and are broadcast on a private event bus.
 * subscriberListActual refreshes a stale subscriber list and reconciles the handler map with it.
 * shutDown must be the last call, because it nulls the session manager, error keeper, http manager
 * and context.
 */
package cz.valsaro.core.core;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.common.collect.Sets;

import cz.valsaro.core.api.gang.request.LoginRequest;
import cz.valsaro.core.api.selfcare.OutageError;
import cz.valsaro.core.api.selfcare.SelfcareHttpManager;
import cz.valsaro.core.api.selfcare.data.Subscriber;
import cz.valsaro.core.api.selfcare.data.SubscriberList;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.data.TargetType;
import cz.valsaro.core.api.selfcare.request.ApiRequest;
import cz.valsaro.core.api.selfcare.request.SubscriptionProfileListRequest;
import cz.valsaro.core.api.selfcare.request.SubscriptionProfileListResponseData;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.RequestCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cache.Cache;
import cache.SubscriberListCacheEntry;

import java.time.ZonedDateTime;

import com.google.common.base.MoreObjects;

import util.DateFormatting;
import util.Logger;
import util.OutageInterval;

import org.apache.http.cookie.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SessionHandler implements SelfcareHttpManager.ApiCallbacks, SelfcareHttpManager.InputMethods {

  /**
   * Handlers keyed by session id, at most one per id; getSubscriber fills missing entries lazily
   * while holding this map's lock.
   */
  private final Map<SessionId, SessionSubscriberHandler> subscribers;
  private Cache contactCache;
  private ErrorKeeper errorKeeper;
  private SelfcareHttpManager httpManager;
  private UserId userId;
  private EventBus eventBus;
  private Context context;
  /**
   * Current outage window, replaced only when onApiOutage reports different bounds; null means no
   * outage is known.
   */
  private OutageInterval outage;
  private SessionManager sessionManager;
  /**
   * Key of the form "user_" plus the user id, used for user-wide errors and running requests,
   * while per-subscriber calls key by msisdn instead.
   */
  private String userIdKey;
  /**
   * Set when no valid token exists at construction or when the server demands a user relogin;
   * cleared only by reLogin, and while it is set isActive returns false.
   */
  private boolean needReLogin;

  public SessionHandler(Context context, UserId userId, SessionManager sessionManager) {
    if (context == null) {
      throw new IllegalArgumentException("context cannot be null");
    }
    if (userId == null) {
      throw new IllegalArgumentException("userId cannot be null");
    }
    if (sessionManager == null) {
      throw new IllegalArgumentException("sessionManager cannot be null");
    }
    this.context = context;
    this.userId = userId;
    userIdKey = "user_" + userId.toString();
    httpManager = new SelfcareHttpManager(sessionManager.createRequestExecutor(context), this, this);
    contactCache = sessionManager.createUserCache(userId);
    errorKeeper = new ErrorKeeper();
    this.sessionManager = sessionManager;
    subscribers = new HashMap<>();
    eventBus = new EventBus();
    // Creates a handler for each subscriber already stored in the user data before the http
    // manager starts.
    for (UserDataSubscriber s : sessionManager.getUserData(userId).getSubscribers()) {
      getSubscriber(s.getSessionId());
    }
    needReLogin = !hasToken();
    httpManager.start();
  }

  private void clearToken() {
    sessionManager.clearToken(userId);
  }

  /**
   * Returns an empty set while no list is cached, so the first refresh in subscriberListActual
   * treats every subscriber it receives as added.
   */
  private Set<Subscriber> getCurrentSubscriberList() {
    Cache.Entry<SubscriberList> subscriberList = contactCache.get(SubscriberListCacheEntry.class);
    if (subscriberList == null) {
      return Collections.emptySet();
    }
    return subscriberList.getValue().getSubscriptionProfileList();
  }

  private void updateToken(String msisdn, String token) {
    sessionManager.updateMsisdnToken(userId, msisdn, token);
  }

  private void updateUserList(Set<Subscriber> added, Set<Subscriber> removed) {
    sessionManager.updateUserList(userId, added, removed);
  }

  public boolean clearNickname(SessionId sessionId) {
    return sessionManager.clearNickname(sessionId);
  }

  public void clearOutage() {
    outage = null;
  }

  @Override
  public LoginRequest createLoginRequest() {
    return sessionManager.createLoginRequest(userId);
  }

  protected abstract SessionSubscriberHandler createSessionSubscriberHandler(SessionId sessionId);

  public void forceRelogin() {
    httpManager.onReloginNeeded();
  }

  public Context getContext() {
    return context;
  }

  protected abstract String getCookieUrl();

  public ErrorKeeper getErrorKeeper() {
    return errorKeeper;
  }

  public SelfcareHttpManager getHttpManager() {
    return httpManager;
  }

  public OutageInterval getOutage() {
    return outage;
  }

  public SessionManager getSessionManager() {
    return sessionManager;
  }

  /**
   * Get-or-create under the map lock, so concurrent callers for the same session id receive the
   * same handler; a null id is rejected.
   */
  public SessionSubscriberHandler getSubscriber(SessionId sessionId) {
    if (sessionId == null) {
      throw new IllegalArgumentException("sessionId cannot be null");
    }
    synchronized (subscribers){
      SessionSubscriberHandler helper = subscribers.get(sessionId);
      if (helper == null) {
        helper = createSessionSubscriberHandler(sessionId);
        subscribers.put(sessionId, helper);
      }
      return helper;
    }
  }

  protected Cache getSubscriberDataCache(SessionId sessionId) {
    return sessionManager.createSubscriberCache(sessionId);
  }

  /**
   * Scans the cached list linearly and uses the first subscriber whose msisdn matches; throws
   * IllegalStateException if no list is cached and IllegalArgumentException if no subscriber
   * matches.
   */
  protected TargetContext getTargetContext(String msisdn) {

    Cache.Entry<SubscriberList> entry = contactCache.get(SubscriberListCacheEntry.class);
    if (entry == null) {
      throw new IllegalStateException("cannot check for target context if SubscriptionProfileList cache entry is null");
    }

    Iterator<Subscriber> iterator = entry.getValue().getSubscriptionProfileList().iterator();

    String subscriberId = null;
    while (iterator.hasNext()) {
      Subscriber subscriber = iterator.next();
      if (subscriber.getMsisdn().equals(msisdn)) {
        subscriberId = subscriber.getSubscriberId();
        break;
      }
    }

    if (subscriberId == null) {
      throw new IllegalArgumentException("subscriber not found for msisdn:" + msisdn);
    }

    return new TargetContext(TargetType.SUBSCRIBER, subscriberId);
  }

  public UserId getUserId() {
    return userId;
  }

  boolean hasSubscriberListOk() {
    return contactCache.get(SubscriberListCacheEntry.class) != null;
  }

  public boolean hasToken() {
    return sessionManager.hasValidToken(userId);
  }

  /**
   * All four conditions must hold: no login error recorded for the user key, the device is online,
   * no user relogin is pending, and no outage covers the current time.
   */
  public boolean isActive() {
    return !errorKeeper.isError(userIdKey, LoginRequest.class) && isOnline() && !needReLogin && !isOutage();
  }

  public boolean isEnterLocked(){
    return sessionManager.isEnterLocked();
  }

  public boolean isError(Class<? extends HttpRequest<?>> requestClass) {
    return errorKeeper.isError(userIdKey, requestClass);
  }

  public boolean isError(Class<? extends HttpRequest<?>> requestClass, SessionSubscriberHandler subscriberHandler) {
    return errorKeeper.isError(subscriberHandler.getMsisdn(), requestClass);
  }

  public boolean isOnline() {
    return sessionManager.isOnline();
  }

  public boolean isOutage() {
    // Copies the field to a local so that a concurrent clearOutage between the null check and
    // contains cannot produce a NullPointerException.
    OutageInterval outage = this.outage;
    return outage != null && outage.contains(ZonedDateTime.now());
  }

  public boolean isReloginRunning(){
    return httpManager.isReloginRunning();
  }

  public boolean isRequestRunning(Class<? extends HttpRequest> requestClass) {
    return httpManager.isRequestRunning(requestClass, userIdKey);
  }

  public boolean isRequestRunning(Class<? extends HttpRequest> requestClass, SessionSubscriberHandler subscriberHandler) {
    return httpManager.isRequestRunning(requestClass, subscriberHandler.getMsisdn());
  }

  public boolean needReLogin() {
    return needReLogin;
  }

  public void notifyAccountListUpdated(){
    eventBus.post(new Events.AccountListUpdated());
  }

  protected void notifyOutage(OutageInterval outage){
    eventBus.post(new Events.ApiOutage(outage));
  }

  protected void notifyReloginFailed() {
    eventBus.post(new Events.ReloginState(Events.ReloginState.State.FAILED));
  }

  protected void notifyReloginStarted() {
    eventBus.post(new Events.ReloginState(Events.ReloginState.State.STARTED));
  }

  protected void notifyReloginSuccess() {
    eventBus.post(new Events.ReloginState(Events.ReloginState.State.SUCCESS));
  }

  protected void notifyReloginUserNeeded(HttpException exception){
    eventBus.post(new Events.ReloginState(exception));
  }

  @Override
  public void onApiOutage(OutageError error) {
    ZonedDateTime outageFrom = error.outageResponse.getDateFrom();
    ZonedDateTime outageTo = error.outageResponse.getDateTo();
    // Only a changed interval is stored and logged, and it is announced only if it covers the
    // current time; a repeated report of the same window posts nothing.
    if (!DateFormatting.isSameOutage(outage, outageFrom, outageTo)) {
      outage = OutageInterval.create(outageFrom, outageTo);
      Logger.info.log("\toutage changed %s - %s", outageFrom == null ? null : outageFrom.toString(), outageTo != null ? outageTo.toString() : null);
      if (isOutage()) {
        notifyOutage(outage);
      }
    }
  }

  public void onEmptySuList(){

  }

  /**
   * Forwards a network change, delivered to this object as a bus subscriber, onto the private bus
   * so listeners registered here receive it too.
   */
  @Subscribe
  public void onNetworkStateChanged(Events.NetworkStateChanged networkStateChanged) {
    eventBus.post(networkStateChanged);
  }

  @Override
  public void onReloginFailed() {
    // Passing a null exception still records a login failure, which makes isActive false and makes
    // postRequest fail every ApiRequest until reLogin clears the keeper.
    errorKeeper.touchError(userIdKey, LoginRequest.class, null);
    notifyReloginFailed();
  }

  @Override
  public void onReloginSuccess(String loggedContactId, String loggedIdentifier, String token) {
    // The logged account is identified by its contact id when present, otherwise by the legacy
    // identifier. On a mismatch the pending requests are cancelled and the session manager
    // migrates the user, so the token is not stored here and no success event is posted.
    if (!getUserId().equals(loggedContactId != null ? UserId.fromNG(loggedContactId) : UserId.fromLegacy(loggedIdentifier))) {
      getHttpManager().cancelAll();
      getSessionManager().migrateUser(getUserId(), loggedContactId, loggedIdentifier, token);
    } else {
      updateToken(loggedIdentifier, token);
      errorKeeper.touchSuccess(userIdKey, LoginRequest.class);
      notifyReloginSuccess();
    }
  }

  public void onTooManySus(){

  }

  @Override
  public void onUserReloginNeeded(HttpException exception) {
    // The flag is set before the event is posted, so listeners that query needReLogin already see
    // true; the stored token is cleared afterwards.
    needReLogin = true;
    notifyReloginUserNeeded(exception);
    clearToken();
  }

  public void postRequest(HttpRequest<?> request, SessionSubscriberHandler subscriberHandler) {

    // ApiRequest instances fail at once with ReloginError while a login error is recorded; other
    // requests, such as the login itself, still reach the http manager, keyed by the subscriber's
    // msisdn.
    if (request instanceof ApiRequest && errorKeeper.isError(userIdKey, LoginRequest.class)) {
      // there is relogin error, so all api requests fails immediately
      subscriberHandler.postError(request, new ReloginError());
    } else {
      // write request into http manager
      httpManager.addRequest(request, subscriberHandler.getMsisdn(), subscriberHandler);
    }

  }

  public void reLogin(){
    // clear cached errors
    errorKeeper.clear();
    needReLogin = false;
    httpManager.touchReloginNeeded();
    notifyReloginStarted();
  }

  public void registerBus(Object subscriber) {
    eventBus.register(subscriber);
  }

  protected void removeSubscriberHandler(SessionId sessionId) {
    // Also clears that session's subscriber cache, so a handler that is created later for the same
    // id starts without the old data.
    subscribers.remove(sessionId);
    sessionManager.clearSubscriberCache(sessionId);
  }

  public boolean setNickname(SessionId sessionId, String nickname) {
    return sessionManager.setNickname(sessionId, nickname);
  }

  public void shutDown() {
    Logger.info.log("stopping dashboard helper with userId " + userId);
    sessionManager.clearUserCache(userId);
    // Iterates over a copy because removeSubscriberHandler removes entries from the map, and doing
    // that during iteration of the live key set would throw ConcurrentModificationException.
    for (SessionId sessionId : new HashSet<>(subscribers.keySet())) { // collection in for with remove
      removeSubscriberHandler(sessionId);
    }
    httpManager.getRequestExecutor().getCookies().clear();
    httpManager.cancelAll();
    httpManager.stop();

    // After these assignments any method that uses these fields throws NullPointerException, so
    // shutDown has to be the final call on this instance.
    sessionManager = null;
    errorKeeper = null;
    httpManager = null;
    context = null;
  }

  /**
   * Returns true only when a list is cached and no refresh is running. For example, a stale entry
   * with no running request and no recorded error queues a refresh and returns false, and so does
   * a fresh entry while a refresh runs. A fresh entry with nothing running returns true, and a
   * stale entry with a recorded error also returns true, because no refresh is queued.
   */
  boolean subscriberListActual() {
    SubscriberListCacheEntry entry = contactCache.get(SubscriberListCacheEntry.class);
    boolean requestRunning = httpManager.isRequestRunning(SubscriptionProfileListRequest.class, userIdKey);
    boolean error = errorKeeper.isError(userIdKey, SubscriptionProfileListRequest.class);

    if (Cache.isStale(entry) && !requestRunning && !error) {
      // renew subscriber list
      httpManager.addRequest(RequestBuilder.Selfcare.subscriptionProfileListRequest(), userIdKey, new RequestCallback<SubscriptionProfileListResponseData>() {
        @Override
        public void postCanceled(HttpRequest<SubscriptionProfileListResponseData> request) {
        }

        @Override
        public void postError(HttpRequest<SubscriptionProfileListResponseData> request, HttpException exception) {
          Logger.error.log("postError" + request.getClass().getSimpleName());
          errorKeeper.touchError(userIdKey, request.getClass(), exception);
        }

        @Override
        public void postResponse(HttpRequest<SubscriptionProfileListResponseData> request, HttpResponse<SubscriptionProfileListResponseData> response) {
          // firstNonNull treats a missing flag as false; either flag returns before success is
          // recorded, leaving the cache and the handlers unchanged.
          if (MoreObjects.firstNonNull(response.body().getServiceData().getTooManySUs(), Boolean.FALSE)){
            onTooManySus();
            return;
          }
          if (MoreObjects.firstNonNull(response.body().getServiceData().getEmptySUList(), Boolean.FALSE)){
            onEmptySuList();
            return;
          }
          // mark success
          errorKeeper.touchSuccess(userIdKey, request.getClass());

          // load current list
          Set<Subscriber> oldSubscribers = getCurrentSubscriberList();

          // update contact cache
          contactCache.put(response.body().createCacheEntry());

          // check for changes
          Set<Subscriber> updated = getCurrentSubscriberList();
          // For example, old {A, B} and new {B, C} give removed {A} and added {C}, so listChanged
          // is true; identical lists give two empty views and false.
          Sets.SetView<Subscriber> removed = Sets.difference(oldSubscribers, updated);
          Sets.SetView<Subscriber> added = Sets.difference(updated, oldSubscribers);
          final boolean listChanged = !(removed.isEmpty() && added.isEmpty());

          SessionId logged = null;

          // drop the handlers of this set and note whether the logged session is among them
          Iterator<Subscriber> removedIterator = removed.iterator();
          while (removedIterator.hasNext()) {
            Subscriber subscriber = removedIterator.next();
            SessionId sessionId = SessionId.fromUser(userId, subscriber.getMsisdn());
            removeSubscriberHandler(sessionId);
            // If the logged session's subscriber disappeared, the app is logged out of that
            // session and no list update events are posted.
            if (sessionId.equals(sessionManager.getLoggedSessionId())) {
              logged = sessionId;
            }
          }

          // create handlers for this set
          Iterator<Subscriber> addedIterator = added.iterator();
          while (addedIterator.hasNext()) {
            Subscriber subscriber = addedIterator.next();
            getSubscriber(SessionId.fromUser(userId, subscriber.getMsisdn()));
          }

          // update session manager
          updateUserList(added, removed);

          if (logged != null) {
            sessionManager.logoutApp(logged);
          } else {
            // Every remaining handler learns whether the list changed, but the account list event
            // is posted only for a real change.
            for (Map.Entry<SessionId, SessionSubscriberHandler> entry : subscribers.entrySet()) {
              entry.getValue().notifySubscriberListUpdated(listChanged);
            }
            if (listChanged){
              notifyAccountListUpdated();
            }
          }
        }
      });
      return false;
    }
    return entry != null && !requestRunning;
  }

  /**
   * Replaces every WebView cookie with the executor's cookies, each set as name=value under
   * getCookieUrl; other cookie attributes are not copied. The final sync flushes the changes.
   */
  public void syncCookieStore() {
    List<Cookie> cookies = httpManager.getRequestExecutor()
        .getCookies().getCookies();
    CookieManager cookieManager = CookieManager.getInstance();

    cookieManager.removeAllCookie();
    cookieManager.setAcceptCookie(true);

    String cookieUrl = getCookieUrl();
    for (Cookie cookie : cookies) {
      cookieManager.setCookie(cookieUrl, cookie.getName() + '=' + cookie.getValue());
    }

    CookieSyncManager.getInstance().sync();
  }

  /**
   * Per-subscriber errors are keyed by msisdn, matching the keys read by isError(requestClass,
   * subscriberHandler).
   */
  public void touchRequestError(Class<? extends HttpRequest> requestClass, HttpException exception, SessionSubscriberHandler subscriberHandler) {
    errorKeeper.touchError(subscriberHandler.getMsisdn(), requestClass, exception);
  }

  public void touchRequestSuccess(Class<? extends HttpRequest> requestClass, SessionSubscriberHandler subscriberHandler) {
    errorKeeper.touchSuccess(subscriberHandler.getMsisdn(), requestClass);
  }

  public void unregisterBus(Object instance) {
    eventBus.unregister(instance);
  }

  public boolean updateUserInfo(SessionSubscriberHandler subscriberHandler, String nickname, String image) {
    return sessionManager.updateUserInfo(userId, nickname, image);
  }
}
