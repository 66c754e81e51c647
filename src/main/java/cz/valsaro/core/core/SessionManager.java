/*
 * Coordinates multi-user sessions. It derives a key from the device id, wraps the private
 * preferences with it, and builds the login, pin and user managers, a shared request executor and
 * the periodic selfcare updater. User records live in UserManager, and one SessionHandler per
 * UserId is created lazily and cached in a map guarded by its own lock. PinManager records which
 * user and session is currently logged. Network and roaming state are cached in fields and
 * refreshed by a registered connectivity receiver, and changes go out through hook methods and
 * this instance's EventBus. Server configuration is read from global preferences at construction,
 * merged from server responses and written back as JSON; subclasses supply the request executor,
 * session handlers, default config and per-id logout.
 */
package cz.valsaro.core.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cz.valsaro.core.api.common.data.AppVersion;
import cz.valsaro.core.api.common.data.AppWidget;
import cz.valsaro.core.api.common.request.ServerConfigResponseData;
import cz.valsaro.core.api.gang.request.LoginRequest;
import cz.valsaro.core.api.selfcare.data.Subscriber;
import cz.valsaro.core.core.job.SelfcareUpdater;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.RequestExecutor;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ActivityInfo;
import app.AppContext;
import app.AppLanguage;

import cache.Cache;

import storage.CacheUtils;
import storage.CryptedPreferences;
import storage.StorageUtils;

import util.DeviceIdGenerator;
import json.JsonHelper;
import util.Logger;

import org.greenrobot.eventbus.EventBus;

public abstract class SessionManager {

	/**
	 * Every read and write of this HashMap happens inside synchronized (sessionHandlers), because
	 * HashMap is not thread-safe on its own.
	 */
	private final Map<UserId, SessionHandler> sessionHandlers = new HashMap<>();
	private Context context;

	private LoginManager loginManager;
	private PinManager pinManager;
	private UserManager userManager;
	private ServerConfig serverConfig;
	private CryptedPreferences prefsCrypted;
	private SharedPreferences prefsGlobal;

	private EventBus eventBus;
	private SelfcareUpdater periodicUpdater;
	private NetworkStatus networkStatus;
	/**
	 * A Boolean rather than a boolean, so that null can mean the roaming state has not been read
	 * yet; updateRoamingStatus treats null as a change.
	 */
	private Boolean isRoaming;
	/**
	 * -1 means no active network; isOnWifi compares this field with ConnectivityManager.TYPE_WIFI.
	 */
	private int networkType = -1;

	private AppLanguage appLang;
	private RequestExecutor globalRequestExecutor;

	/**
	 * Derived once from the device id and passed both to CryptedPreferences and to every Cache
	 * opened by createSubscriberCache and createUserCache.
	 */
	private byte[] key;


	/**
	 * Order matters: the key must exist before prefsCrypted is built, and UserManager and
	 * PinManager both receive prefsCrypted. The abstract and overridable calls made here
	 * (createRequestExecutor, getServerConfigClass, createDefaultServerConfig,
	 * createSessionHandler via nothing yet, setup) run before the subclass's own field
	 * initializers and constructor body, so overrides must not rely on subclass fields.
	 */
	public SessionManager(Context context, SharedPreferences prefsPrivate, SharedPreferences prefsGlobal) {
		if (context == null) {
			throw new IllegalArgumentException("context cannot be null");
		}
		if (prefsPrivate == null) {
			throw new IllegalArgumentException("preferences cannot be null");
		}

		key = StorageUtils.deriveKey(getDeviceIdBytes(context));

		this.context = context;
		this.prefsCrypted = new CryptedPreferences(prefsPrivate, key);
		this.prefsGlobal = prefsGlobal;

		loginManager = new LoginManager(createRequestExecutor(context));

		userManager = new UserManager(context, prefsCrypted);
		pinManager = new PinManager(context, prefsCrypted);
		appLang = new AppLanguage(context);
		// Falls back to createDefaultServerConfig when nothing is stored or the stored JSON cannot
		// be parsed.
		serverConfig = loadServerConfig(this.prefsGlobal);
		globalRequestExecutor = new RequestExecutor(context);
		periodicUpdater = new SelfcareUpdater(prefsGlobal, this, globalRequestExecutor);

		eventBus = new EventBus();

		// Called after every manager field is assigned, so a subclass override can use the getters
		// here.
		setup(context, prefsPrivate, prefsGlobal);
		// The change flags returned by the two update calls are ignored here, so no change hooks
		// or events fire for the initial state; they only fill the cached fields.
		registerNetworkReceiver();
		updateNetworkStatus();
		updateRoamingStatus();
	}


	/**
	 * ngId may be null and then selects the legacy form; msisdn and token are required. After
	 * storing the user, reLogin runs on the cached handler, which is created first if none exists.
	 */
	private UserData addUserInternal(String ngId, String gangMsisdn, String gangToken) {
		if (gangMsisdn == null) {
			throw new IllegalArgumentException("gangMsisdn cannot be null");
		}
		if (gangToken == null) {
			throw new IllegalArgumentException("gangToken cannot be null");
		}
		UserData newUser = userManager.addNewUser(ngId, gangMsisdn, gangToken);
		getSessionHandlerInternal(newUser.getUserId()).reLogin();
		return newUser;
	}

	public void changePin(String pinValue) {
		pinManager.setPassword(pinValue);
	}

	/**
	 * The file name is built from sessionId.toString(); clearUserCache below does the same with a
	 * UserId string.
	 */
	public void clearSubscriberCache(SessionId sessionId) {
		CacheUtils.delete(StorageUtils.getStorageDir(context), Cache.fileName(sessionId.toString()));
	}

	public void clearToken(UserId userId) {
		userManager.clearToken(userId);
	}

	public void clearUserCache(UserId userId) {
		CacheUtils.delete(StorageUtils.getStorageDir(context), Cache.fileName(userId.toString()));
	}

	/**
	 * Returns null when PinManager has no last logged user; otherwise it returns the cached
	 * handler or creates one.
	 */
	public SessionHandler getLoggedAccount() {
		UserId userId = pinManager.getLastLoggedUserId();
		if (userId != null) {
			return getSessionHandlerInternal(userId);
		}
		return null;
	}

	public UserId getLoggedUserId() {
		return pinManager.getLastLoggedUserId();
	}

	public boolean clearNickname(SessionId sessionId) {
		return userManager.clearNickname(sessionId);
	}

	/**
	 * For the logged user the full logoutApp(title, message) runs first, which deletes all stored
	 * users, and removeUser runs after it. The return value says whether that logout happened.
	 */
	public boolean deleteUserAndLogoutIfCurrent(UserId userId, CharSequence errorTitle, CharSequence errorMessage) {
		UserId loggedUserId = getLoggedUserId();
		boolean isCurrentUser = loggedUserId != null && loggedUserId.equals(userId);

		if (isCurrentUser) {
			logoutApp(errorTitle, errorMessage);
		}
		removeUser(userId);
		return isCurrentUser;
	}

	/**
	 * Same steps as logoutApp(CharSequence, CharSequence), except that the onLoggedOut callback is
	 * not invoked.
	 */
	public final void deleteUsersDataAfterFirstRun() {
		userManager.deleteAllUsers();
		logoutAppUserInternal();

		pinManager.clearPassword();
	}

	public EventBus eventBus() {
		return eventBus;
	}

	public SessionId findMainSessionId(UserId userId) {
		return userManager.findMainSessionId(userId);
	}

	public UserDataSubscriber findSubscriberByMsisdn(String msisdn) {
		return userManager.findSubscriberData(msisdn);
	}

	public UserDataSubscriber findSubscriberData(SessionId subId) {
		return userManager.getSubscriberData(subId);
	}

	public UserDataSubscriber findSubscriberData(UserData userData, String msisdn) {
		return userManager.findSubscriberData(userData, msisdn);
	}

	public Context getContext() {
		return context;
	}

	public RequestExecutor getGlobalRequestExecutor() {
		return globalRequestExecutor;
	}

	public AppLanguage.Language getLang() {
		return appLang.get();
	}

	public SessionId getLoggedSessionId() {
		return pinManager.getLastLoggedSessionId();
	}

	public SessionSubscriberHandler getLoggedUser() {
		SessionId loggedSubId = pinManager.getLastLoggedSessionId();
		if (loggedSubId != null) {
			return getSubscriberHandlerInternal(loggedSubId);
		}
		return null;
	}

	/**
	 * Returns the logged UserId as a string, or null when no user is logged.
	 */
	public String getLoggetUserSessionIdString() {
		return (getLoggedUserId() != null) ? getLoggedUserId().toString() : null;
	}

	public LoginManager getLoginManager() {
		return loginManager;
	}

	public SelfcareUpdater getPeriodicUpdater() {
		return periodicUpdater;
	}

	public PinManager getPinManager() {
		return pinManager;
	}

	public CryptedPreferences getPrefsCrypted() {
		return prefsCrypted;
	}

	public SharedPreferences getPrefsGlobal() {
		return prefsGlobal;
	}

	public ServerConfig getServerConfig() {
		return serverConfig;
	}

	/**
	 * The class used to deserialize the stored {@link ServerConfig}.
	 */
	protected Class<? extends ServerConfig> getServerConfigClass() {
		return ServerConfig.class;
	}

	/**
	 * Finds the user by the user part of sessionId, then scans its subscribers for an equal
	 * MSISDN. It throws when the user is unknown, and returns null when the user exists but has no
	 * such subscriber.
	 */
	public UserDataSubscriber getSessionUserData(SessionId sessionId) {

		UserData userData = userManager.getUserData(sessionId.getUserId());
		if (userData == null) {
			throw new IllegalArgumentException("Trying to obtain session handler for non existing subscriber: "
					+ sessionId.toString());
		}
		for (UserDataSubscriber data : userData.getSubscribers()) {
			if (data.getMsisdn().equals(sessionId.getMsisdn())) {
				return data;
			}
		}

		return null;
	}

	/**
	 * Unlike getSessionHandlerInternal, this refuses to create a handler for a user that
	 * UserManager does not know.
	 */
	private SessionHandler getSessionHandler(UserId userId) {
		if (userManager.getUserData(userId) == null) {
			throw new IllegalArgumentException("Trying to obtain session handler for non existing userId: " + userId);
		}
		return getSessionHandlerInternal(userId);
	}

	/**
	 * Returns null instead of throwing when the subscriber is not stored, and only then creates a
	 * handler.
	 */
	public SessionSubscriberHandler getSubscriberHandler(SessionId sessionId) {
		if (!hasSubscriberAdded(sessionId)) {
			return null;
		}
		return getSubscriberHandlerInternal(sessionId);
	}

	public UserData getUserData(UserId userId) {
		return userManager.getUserData(userId);
	}

	public List<UserData> getUserList() {
		return userManager.getUserList();
	}

	public boolean hasSubscriberAdded(SessionId sessionId) {
		return userManager.getSubscriberData(sessionId) != null;
	}

	public boolean hasUserAdded(UserId userId) {
		return userManager.getUserData(userId) != null;
	}

	public boolean hasValidToken(UserId userId) {
		return userManager.hasValidToken(userId);
	}

	public boolean isAppInTheForeground() {
		return pinManager.isAppForeground();
	}

	public boolean isEnterLocked() {
		return pinManager.isEnterLocked();
	}

	public boolean isLoggedIn() {
		return pinManager.getLastLoggedSessionId() != null;
	}

	public boolean isOnWifi() {
		return isOnWifi(false);
	}

	/**
	 * A null networkStatus means the status was never read, so it forces a query; update=true
	 * forces one too. The result depends only on networkType. For example, with no active network
	 * the type is -1 and the result is false.
	 */
	public boolean isOnWifi(boolean update) {
		if (networkStatus == null || update) {
			updateNetworkStatus();
		}
		return networkType == ConnectivityManager.TYPE_WIFI;
	}

	public boolean isOnline() {
		return isOnline(false);
	}

	/**
	 * A cached OFFLINE is always queried again before answering, so a network that came back is
	 * seen without waiting for a broadcast; a cached ONLINE is returned as it is unless update is
	 * true.
	 */
	public boolean isOnline(boolean update) {
		if (networkStatus == null || update) {
			updateNetworkStatus();
		}

		if (networkStatus == NetworkStatus.OFFLINE) {
			updateNetworkStatus();
		}

		return networkStatus == NetworkStatus.ONLINE;
	}

	public boolean isPermanentLogin() {
		return pinManager.isPermanentLogin();
	}

	public boolean isSubscriberLoggedIn() {
		return pinManager.getLastLoggedSessionId() != null;
	}

	public boolean isUserLoggedIn() {
		return pinManager.getLastLoggedUserId() != null;
	}

	public final void logoutApp() {
		logoutApp(null, null);
	}

	public abstract void logoutApp(SessionId sessionId);

	public abstract void logoutApp(UserId userId);

	public abstract void logoutApp(HttpException exception);

	/**
	 * Order: delete all stored users, lock pin and session, let the subclass react through
	 * onLoggedOut, then clear the pin password.
	 */
	public final void logoutApp(CharSequence errorTitle, CharSequence errorMessage) {
		userManager.deleteAllUsers();
		logoutAppUserInternal();

		onLoggedOut(errorTitle, errorMessage);

		pinManager.clearPassword();
	}

	protected abstract void onLoggedOut(CharSequence errorTitle, CharSequence errorMessage);

	/**
	 * Shared by logoutApp(title, message) and deleteUsersDataAfterFirstRun.
	 */
	private void logoutAppUserInternal() {
		pinManager.lockPinAndSession(true);
	}

	/**
	 * Deletes specified user and adds it again with the given data.
	 */
	public void migrateUser(UserId userId, String ngId, String gangMsisdn, String gangToken) {

		// Read before the user is removed, so the comparison below uses the logged state from
		// before the migration.
		UserId lastLoggedUserId = getPinManager().getLastLoggedUserId();

		// The NG form is used when ngId is present, otherwise the legacy form built from the
		// MSISDN alone; switchAddUser uses the same rule.
		SessionId newSessionId;
		if (ngId != null) {
			newSessionId = SessionId.fromNG(ngId, gangMsisdn);
		} else {
			newSessionId = SessionId.fromLegacy(gangMsisdn);
		}

		getUserData(userId);

		// Remove, then add: the old handler is shut down and dropped from the map, and
		// addUserInternal creates a new handler and calls reLogin on it.
		removeUserInternal(userId);
		addUserInternal(ngId, gangMsisdn, gangToken);

		// The app switches to the new session only if the migrated user was the logged one.
		if (userId.equals(lastLoggedUserId)) {
			switchAppUserSubscriberInternal(newSessionId);
		}
	}

	/**
	 * -1 in the config means no version is known. For example, a server version of 120 with 118
	 * installed gives true, and 118 against 118 gives false.
	 */
	public boolean needAppUpdate() {
		int appVersion = serverConfig.getAppVersion();
		return appVersion != -1 && appVersion > DeviceIdGenerator.getAppVersionCode(context);
	}

	/**
	 * Idle and active state are recorded for every activity, but the periodic updater is paused
	 * and resumed only for activities that use it.
	 */
	public void onActivityPause(ActivityInfo activityInfo) {
		pinManager.touchIdle(activityInfo.getActivityId());
		if (activityInfo.usesPeriodicUpdater()) {
			periodicUpdater.pause();
		}
	}

	public void onActivityResume(ActivityInfo activityInfo) {
		pinManager.touchActive(activityInfo.getActivityId());
		if (activityInfo.usesPeriodicUpdater()) {
			periodicUpdater.resume();
		}
	}

	protected void onLegacySubscriberMigratedToNg(SessionId previousWithoutLegacyMSISDN, SessionId sessionId) {
	}

	/**
	 * The network part runs only when status or type really changed, in this order: log, subclass
	 * hook, AppContext, then the EventBus event. Roaming is checked separately on every broadcast.
	 */
	public void onNetworkReceive(Context context, Intent intent) {
		if (updateNetworkStatus()) {
			Logger.instance.log("\tnetwork status changed:" + networkStatus);
			onNetworkStateChanged(networkStatus);
			AppContext.getInstance().onNetworkChanged();
			eventBus.post(new Events.NetworkStateChanged(networkStatus));
		}
		if (updateRoamingStatus()) {
			Logger.instance.log("\troaming status changed, isRoaming:%d" + isRoaming);
			onRoamingStateChanged(isRoaming);
		}
	}

	protected void onNetworkStateChanged(NetworkStatus networkStatus) {
	}

	protected void onRoamingStateChanged(boolean isRoaming) {
	}

	protected void onServerConfigChanged(ServerConfigResponseData serverConfigResponseData) {
	}

	/**
	 * Changes the current serverConfig object in place and saves it at the end. App version and
	 * widget validity are taken only when present and not -1. Configuration validity, payments and
	 * OCP keep their old values when their section is missing. Banner fields are reset to null
	 * when bannerLite is missing. Additional infos, messages and files are copied as they come,
	 * null included.
	 */
	public void onServerConfigReceived(ServerConfigResponseData serverConfigResponseData) {
		boolean versionChanged = false;

		ServerConfig config = this.serverConfig;

		Logger.instance.log("server config old:%s", config);

		AppVersion appVersion = serverConfigResponseData.getAppVersion();
		if (appVersion != null) {
			Integer newVersion = appVersion.getAndroid();
			// For example, stored 118 and received 120: the value is set and versionChanged
			// becomes true. A null or -1 from the server leaves the stored version unchanged.
			if (newVersion != null && newVersion != -1 && config.getAppVersion() != newVersion) {
				config.setAppVersion(newVersion);
				versionChanged = true;
			}
		}

		if (serverConfigResponseData.getConfigurationFileValidity() != null) {
			config.setConfigurationFileValidity(serverConfigResponseData.getConfigurationFileValidity());
		}

		if (serverConfigResponseData.getPayments() != null) {
			config.setAllowAndroidPayment(serverConfigResponseData.getPayments().getAllowAndroidPayment());
		}

		if (serverConfigResponseData.getOcp() != null) {
			config.setAllowOCP(serverConfigResponseData.getOcp().getAllowOCP());
		}

		// Each banner field below is cleared to null when the response has no bannerLite section,
		// so banners from an earlier config do not stay.
		if (serverConfigResponseData.getBannerLite() != null) {
			config.setAndroidBannerDashboard(serverConfigResponseData.getBannerLite().getAndroidBannerDashboard());
		} else {
			config.setAndroidBannerDashboard(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setAndroidBannerNerestoDashboard(serverConfigResponseData.getBannerLite().getAndroidBannerNerestoDashboard());
		} else {
			config.setAndroidBannerNerestoDashboard(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setAndroidBannerDetail(serverConfigResponseData.getBannerLite().getAndroidBannerDetail());
		} else {
			config.setAndroidBannerDetail(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setBannerConfirmationTextCz(serverConfigResponseData.getBannerLite().getBannerConfirmationTextCz());
		} else {
			config.setBannerConfirmationTextCz(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setBannerConfirmationTextEng(serverConfigResponseData.getBannerLite().getBannerConfirmationTextEng());
		} else {
			config.setBannerConfirmationTextEng(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setAndroidBannerConfigurable(serverConfigResponseData.getBannerLite().getAndroidBannerConfigurable());
		} else {
			config.setAndroidBannerConfigurable(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setBannerConfigurablePackageID(serverConfigResponseData.getBannerLite().getBannerConfigurablePackageID());
		} else {
			config.setBannerConfigurablePackageID(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setBannerConfigurableType(serverConfigResponseData.getBannerLite().getBannerConfigurableType());
		} else {
			config.setBannerConfigurableType(null);
		}

		if (serverConfigResponseData.getBannerLite() != null) {
			config.setAndroidBannerDetailConfigurable(serverConfigResponseData.getBannerLite().getAndroidBannerDetailConfigurable());
			config.setBannerDetailConfigurablePackageID(serverConfigResponseData.getBannerLite().getBannerDetailConfigurablePackageID());
			config.setBannerDetailConfigurableType(serverConfigResponseData.getBannerLite().getBannerDetailConfigurableType());
			config.setBannerDetailConfigurableConfirmationTextCz(serverConfigResponseData.getBannerLite().getBannerDetailConfigurableConfirmationTextCz());
			config.setBannerDetailConfigurableConfirmationTextEng(serverConfigResponseData.getBannerLite().getBannerDetailConfigurableConfirmationTextEng());
		} else {
			config.setAndroidBannerDetailConfigurable(null);
			config.setBannerDetailConfigurablePackageID(null);
			config.setBannerDetailConfigurableType(null);
			config.setBannerDetailConfigurableConfirmationTextCz(null);
			config.setBannerDetailConfigurableConfirmationTextEng(null);
		}

		// Copied as they come, so a response without these values clears them.
		config.setAdditionalInfos(serverConfigResponseData.getAdditionalInfos());

		config.setActualMessages(serverConfigResponseData.getActualMessages());
		config.setOutageMessages(serverConfigResponseData.getOutageMessages());
		config.setActualFiles(serverConfigResponseData.getActualFiles());

		boolean appWidgetManualValidityChanged = false;
		boolean appWidgetAutoValidityChanged = false;
		AppWidget appWidget = serverConfigResponseData.getAppWidget();
		if (appWidget != null) {
			Long autoValidity = appWidget.getAutomaticValidity();
			Long manualValidity = appWidget.getValidity();

			// The flag is set only when the stored value is larger, which means a decrease. For
			// example, 3600 stored and 1800 received gives true, while 7200 received updates the
			// value but leaves the flag false.
			if (manualValidity != null && manualValidity != -1 && config.getAppWidgetManualValidity() != manualValidity) {
				appWidgetManualValidityChanged = config.getAppWidgetManualValidity() > manualValidity;
				config.setAppWidgetManualValidity(manualValidity);
			}

			// Any different value sets the flag. For example, 600 to 900 gives true and triggers
			// the widget refresh below, while receiving 600 again stores it but leaves the flag
			// false.
			if (autoValidity != null && autoValidity != -1) {
				appWidgetAutoValidityChanged = config.getAppWidgetAutoValidity() != autoValidity;
				config.setAppWidgetAutoValidity(autoValidity);
			}
		}

		// The subclass hook sees the merged config before events are posted and before anything is
		// saved.
		onServerConfigChanged(serverConfigResponseData);

		Logger.instance.log("server config new:%s, versionChanged:%b, manualValidityDecreased:%b, automaticValidityChanged:%b",
			config, versionChanged, appWidgetManualValidityChanged, appWidgetAutoValidityChanged);

		// The update event is posted only when this response changed the version and that version
		// is newer than the installed one.
		if (versionChanged && needAppUpdate()) {
			if (needAppUpdate()) {
				eventBus.post(new Events.AppUpdateNeeded());
			}
		}

		if (appWidgetAutoValidityChanged) {
			AppContext.getInstance().refreshWidgets(false);
		}

		// Saved last, so the stored JSON holds every change made above.
		saveServerConfig(prefsGlobal, config);
	}

	/**
	 * Stores the user data only; unlike addUserInternal, it does not create a session handler or
	 * call reLogin.
	 */
	public void refreshUser(String ngId, String gangMsisdn, String gangToken) {
		refreshUserInternal(ngId, gangMsisdn, gangToken);

	}

	public void registerBus(Object eventBusSubscriber) {
		eventBus.register(eventBusSubscriber);
	}

	public void removeUser(UserId userId) {
		removeUserInternal(userId);
	}

	public void setAppLang(AppLanguage.Language lang) {
		appLang.set(lang);
	}

	public boolean setNickname(SessionId sessionId, String nickname) {
		return userManager.setNickname(sessionId, nickname);
	}

	public void setPermanentLogin(boolean isPermanentLogin) {
		pinManager.setPermanentLogin(isPermanentLogin);
	}

	/**
	 * Sets the password, unlocks the pin and makes the login permanent, in that order.
	 */
	public void setPin(String pinValue) {
		pinManager.setPassword(pinValue);
		pinManager.unlockPin();
		setPermanentLogin(true);
	}

	protected void setup(Context context, SharedPreferences prefsPrivate, SharedPreferences prefsGlobal) {
	}

	/**
	 * Adds the user, which also triggers reLogin, then switches to the session id built from the
	 * NG id or from the legacy MSISDN.
	 */
	public void switchAddUser(String ngId, String gangMsisdn, String gangToken) {
		addUserInternal(ngId, gangMsisdn, gangToken);
		SessionId sessionId;
		if (ngId != null) {
			sessionId = SessionId.fromNG(ngId, gangMsisdn);
		} else {
			sessionId = SessionId.fromLegacy(gangMsisdn);

		}
		switchAppUserSubscriberInternal(sessionId);
	}


	public void switchSubscriber(SessionId sessionId) {
		switchAppUserSubscriberInternal(sessionId);
	}

	/**
	 * Needs a logged user. An unknown userId leads to the subclass logoutApp(UserId) instead of a
	 * switch.
	 */
	public void switchUser(UserId userId) {
		if (getPinManager().getLastLoggedUserId() == null) {
			throw new IllegalStateException("cannot switch user when there is no user that is already logged");
		}
		if (!hasUserAdded(userId)) {
			logoutApp(userId);
			return;
		}
		switchAppUserInternal(userId);
	}

	public void unregisterBus(Object eventBusSubscriber) {
		eventBus.unregister(eventBusSubscriber);
	}

	public void updateMsisdnToken(UserId userId, String msisdn, String msisdnToken) {
		userManager.updateToken(userId, msisdn, msisdnToken);
	}

	public boolean updateUserEmail(UserId userId, String email) {
		return userManager.fillUserEmail(userId, email);
	}

	public boolean updateUserInfo(UserId userId, String city, String street) {
		return userManager.fillUserInfo(userId, city, street);
	}

	public void updateUserList(UserId userId,
							   Set<Subscriber> addedSubscribers,
							   Set<Subscriber> removedSubscribers) {
		userManager.updateSubscribers(userId, addedSubscribers, removedSubscribers);
	}

	protected abstract RequestExecutor createRequestExecutor(Context context);

	/**
	 * Factory method for creating the {@link SessionHandler} for specified userId.
	 */
	protected abstract SessionHandler createSessionHandler(Context context, UserId userId);

	protected abstract ServerConfig createDefaultServerConfig();

	/**
	 * Builds the login request from the stored MSISDN and token, and throws when the user is not
	 * stored.
	 */
	public LoginRequest createLoginRequest(UserId userId) {
		UserData userData = userManager.getUserData(userId);
		if (userData == null) {
			throw new IllegalArgumentException("user data cannot be null");
		}
		return RequestBuilder.Gang.loginTokenRequest(userData.getGangMsisdn(), userData.getGangToken());
	}

	/**
	 * Opened with the same device-derived key as the encrypted preferences, and named by
	 * sessionId.toString().
	 */
	public Cache createSubscriberCache(SessionId sessionId) {
		return Cache.open(context, sessionId.toString(), key);
	}

	public Cache createUserCache(UserId userId) {
		return Cache.open(context, userId.toString(), key);
	}

	/**
	 * Resolves the user through its contact id and throws when there is no match.
	 */
	private SessionHandler getContactSessionHandler(String gangId) {
		UserData userData = userManager.getUserByContactId(gangId);
		if (userData == null) {
			throw new IllegalArgumentException("Trying to obtain session handler for non existing contactId: " + gangId);
		}
		return getSessionHandlerInternal(userData.getUserId());
	}

	/**
	 * The UTF-8 bytes of the device id feed key derivation, so a different device id gives a
	 * different key. Every Java platform must support UTF-8, so the catch cannot be reached in
	 * practice.
	 */
	private byte[] getDeviceIdBytes(Context context) {
		try {
			String deviceId = Prefs.getDeviceId(context);
			return deviceId.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("should not happened", e);
		}
	}

	@Deprecated
	private SessionHandler getMsisdnSessionHandler(String gangMsisdn) {
		UserData userData = userManager.getUserByMsisdn(gangMsisdn);
		if (userData == null) {
			throw new IllegalArgumentException("Trying to obtain session handler for non existing msisdn: " + gangMsisdn);
		}
		return getSessionHandlerInternal(userData.getUserId());
	}

	/**
	 * Returns {@link SessionHandler} for specified {@link UserId}. If session handler doesn't exist it will be created on the fly.
	 */
	private SessionHandler getSessionHandlerInternal(UserId userId) {
		if (userId == null) {
			throw new IllegalArgumentException("userId cannot be null");
		}
		// Lookup and creation happen in one synchronized block, so concurrent callers for the same
		// user get the same handler; createSessionHandler runs while the lock is held.
		synchronized (sessionHandlers) {
			SessionHandler sessionHandler = sessionHandlers.get(userId);
			if (sessionHandler == null) {
				sessionHandler = createSessionHandler(context, userId);
				sessionHandlers.put(userId, sessionHandler);
			}
			return sessionHandler;
		}
	}

	private SessionSubscriberHandler getSubscriberHandlerInternal(SessionId sessionId) {
		if (sessionId == null) {
			throw new IllegalArgumentException("sessionId cannot be null");
		}
		// Creates the user's handler if needed, then asks it for the subscriber of that session.
		return getSessionHandlerInternal(sessionId.getUserId()).getSubscriber(sessionId);
	}

	/**
	 * A missing entry gives the default. Any failure while reading or parsing removes the stored
	 * entry, so the next start does not hit the same bad JSON again.
	 */
	private ServerConfig loadServerConfig(SharedPreferences prefs) {
		try {
			String json = prefs.getString("server_config", null);
			if (json != null) {
				return JsonHelper.instance.fromJson(json, getServerConfigClass());
			}
		} catch (Throwable t) {
			prefs.edit().remove("server_config").apply();
		}
		return createDefaultServerConfig();
	}

	/**
	 * Unlike addUserInternal, this does not touch session handlers.
	 */
	private UserData refreshUserInternal(String ngId, String gangMsisdn, String gangToken) {
		if (gangMsisdn == null) {
			throw new IllegalArgumentException("gangMsisdn cannot be null");
		}
		if (gangToken == null) {
			throw new IllegalArgumentException("gangToken cannot be null");
		}

		UserData data = userManager.addNewUser(ngId, gangMsisdn, gangToken);
		return data;
	}

	/**
	 * The receiver is an inner class instance and calls back into this manager on every
	 * connectivity broadcast.
	 */
	private void registerNetworkReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		NetworkReceiver receiver = new NetworkReceiver();
		context.registerReceiver(receiver, intentFilter);
	}


	/**
	 * getSessionHandlerInternal creates a handler if none is cached, so shutDown always has an
	 * object to call. Map removal, stored-user removal and shutdown all happen under the map lock.
	 */
	private void removeUserInternal(UserId userId) {
		if (userId == null) {
			throw new IllegalArgumentException("userId cannot be null");
		}
		synchronized (sessionHandlers) {
			SessionHandler sessionHandler = getSessionHandlerInternal(userId);

			sessionHandlers.remove(userId);
			userManager.removeUser(userId);

			sessionHandler.shutDown();
		}
	}

	/**
	 * Written under the same "server_config" key that loadServerConfig reads; apply() stores the
	 * change asynchronously.
	 */
	private void saveServerConfig(SharedPreferences prefs, ServerConfig config) {
		prefs.edit().putString("server_config", JsonHelper.instance.toJson(config)).apply();
	}

	private void switchAppUserInternal(UserId userId) {
		if (userId == null) {
			throw new IllegalArgumentException("userId cannot be null");
		}
		pinManager.switchSession(userId);
	}

	private void switchAppUserSubscriberInternal(SessionId sessionId) {
		if (sessionId == null) {
			throw new IllegalArgumentException("sessionId cannot be null");
		}
		pinManager.switchSession(sessionId);
	}

	/**
	 * Refreshes the cached network status and type; returns true if either of them changed.
	 */
	private boolean updateNetworkStatus() {
		// A network that is still connecting counts as ONLINE.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		NetworkStatus newNetworkStatus = networkInfo != null && networkInfo.isConnectedOrConnecting() ? NetworkStatus.ONLINE : NetworkStatus.OFFLINE;
		int networkType = networkInfo != null ? networkInfo.getType() : -1;

		// A change of type alone counts as a change. For example, moving from Wi-Fi to mobile
		// while online returns true and triggers the callbacks in onNetworkReceive.
		if (this.networkStatus == newNetworkStatus && this.networkType == networkType) {
			return false;
		}

		this.networkStatus = newNetworkStatus;
		this.networkType = networkType;
		return true;
	}

	/**
	 * Returns true on the first call, while isRoaming is still null, and afterwards only when the
	 * value flips.
	 */
	private boolean updateRoamingStatus() {
		boolean newRoamingState = DeviceIdGenerator.isRoaming(context);
		if (isRoaming == null || isRoaming != newRoamingState) {
			isRoaming = newRoamingState;
			return true;
		}
		return false;
	}

	/**
	 * An inner, non-static class, so each receiver keeps a reference to its SessionManager.
	 */
	public class NetworkReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only connectivity actions are passed on, even though the filter already limits
			// deliveries to that action.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				onNetworkReceive(context, intent);
			}
		}
	}
}
