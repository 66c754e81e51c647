/*
 * Keeps the PIN, the permanent-login flag and the last user and session in the given preferences.
 * The lock flag, the set of shown screens and the idle start live only in memory. Screens report
 * themselves through touchActive and touchIdle. When a resume follows five or more minutes in the
 * background, doSessionExpire locks the PIN and, without permanent login, also clears the stored
 * user and session. isEnterLocked tells whether PIN entry is required, and unlockPin clears the
 * lock.
 */
package cz.valsaro.core.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

/**
 * The PIN that guards entry to the app and the logged session: which user and subscriber are
 * logged in, whether the login is permanent, and when the app has been unused long enough that the
 * PIN must be entered again.
 */
public class PinManager {
    /**
     * How long the app may stay in the background before the session expires.
     */
    private static final long LOCK_VALIDITY = 5 * 60 * 1000;

    /**
     * These keys are the stored layout; renaming one leaves earlier stored values unread.
     */
    private static final String KEY_PIN = "pin";
    private static final String KEY_PERMANENT_LOGIN = "permanent_login";
    private static final String KEY_LAST_USER = "last_user";
    private static final String KEY_LAST_SESSION = "last_session";

    private final SharedPreferences prefs;
    /**
     * Screens resumed and not yet paused.
     */
    private final Set<String> activeActivities = new HashSet<>();
    /**
     * Held in memory only, so a new process starts from the constructor's value.
     */
    private boolean pinLocked;
    /**
     * When the last screen was paused (elapsed realtime), or -1 while a screen is shown.
     */
    private long idleSince = -1;

    /**
     * @param context the app context, as the session manager passes it; the state lives in prefs
     * @param prefs   encrypted preferences of the session manager
     */
    public PinManager(Context context, SharedPreferences prefs) {
        this.prefs = prefs;
        // A started app asks for the PIN before anything is shown.
        pinLocked = isPinProtected();
    }

    public void clearPassword() {
        prefs.edit().remove(KEY_PIN).apply();
        // With no PIN stored, isEnterLocked is false anyway. Resetting the flag keeps a later
        // setPassword from starting in the locked state.
        pinLocked = false;
    }

    /**
     * The app was unused for too long: the PIN is asked again, and without permanent login the
     * session ends too.
     */
    public void doSessionExpire() {
        // With permanent login, the user and session stay stored and only the PIN is locked.
        lockPinAndSession(!isPermanentLogin());
    }

    public UserId getLastLoggedUserId() {
        String userId = prefs.getString(KEY_LAST_USER, null);
        // A missing user yields null instead of a parse attempt.
        return userId == null ? null : UserId.fromUserIdString(userId);
    }

    public SessionId getLastLoggedSessionId() {
        String sessionId = prefs.getString(KEY_LAST_SESSION, null);
        // A missing session yields null in the same way.
        return sessionId == null ? null : SessionId.fromSessionIdString(sessionId);
    }

    /**
     * Milliseconds the app may stay unused before the session expires.
     */
    public long getLockValidity() {
        return LOCK_VALIDITY;
    }

    public boolean isAppForeground() {
        // The app counts as foreground when at least one screen has been resumed and not yet
        // paused.
        return !activeActivities.isEmpty();
    }

    public boolean isEnterLocked() {
        // Both conditions must hold, so a lock set while no PIN is stored never blocks entry.
        return pinLocked && isPinProtected();
    }

    public boolean isPermanentLogin() {
        return prefs.getBoolean(KEY_PERMANENT_LOGIN, false);
    }

    public boolean isPinProtected() {
        return prefs.getString(KEY_PIN, null) != null;
    }

    /**
     * Locks the PIN; with {@code session} also ends the logged session.
     */
    public void lockPinAndSession(boolean session) {
        // The flag is set even without a PIN. It takes effect through isEnterLocked once a PIN
        // exists.
        pinLocked = true;
        if (session) {
            prefs.edit().remove(KEY_LAST_USER).remove(KEY_LAST_SESSION).apply();
        }
    }

    public void setPassword(String pin) {
        // Stores the PIN as given and leaves pinLocked unchanged, so setting a PIN does not lock
        // the app right away.
        prefs.edit().putString(KEY_PIN, pin).apply();
    }

    public void setPermanentLogin(boolean permanentLogin) {
        prefs.edit().putBoolean(KEY_PERMANENT_LOGIN, permanentLogin).apply();
    }

    /**
     * Logs the user in with none of its subscribers chosen yet.
     */
    public void switchSession(UserId userId) {
        // Removing the session ensures that a session from an earlier user is never left beside
        // the new user.
        prefs.edit().putString(KEY_LAST_USER, userId.toString()).remove(KEY_LAST_SESSION).apply();
    }

    public void switchSession(SessionId sessionId) {
        // The user id is taken from the session itself, so the stored user and session always
        // belong together.
        prefs.edit()
                .putString(KEY_LAST_USER, sessionId.getUserId().toString())
                .putString(KEY_LAST_SESSION, sessionId.toString())
                .apply();
    }

    /**
     * A screen was resumed; if the app was in the background longer than the lock validity, the
     * session expires first.
     */
    public void touchActive(String activityId) {
        // idleSince is -1 while a screen is shown, and elapsed realtime is never negative, so this
        // test tells the two states apart. Example: a pause at 1,000,000 ms and a resume at
        // 1,300,000 ms give 300,000 ms, which meets the 300,000 ms validity and expires the
        // session.
        if (idleSince >= 0 && SystemClock.elapsedRealtime() - idleSince >= LOCK_VALIDITY) {
            doSessionExpire();
        }
        // Cleared before the screen is added, so the next idle period is measured from its own
        // pause.
        idleSince = -1;
        activeActivities.add(activityId);
    }

    /**
     * A screen was paused; when it was the last one shown, the app's idle time starts.
     */
    public void touchIdle(String activityId) {
        // Removing an id that was never added does nothing. The set holds each id once, so
        // repeated resumes of one screen need just one pause.
        activeActivities.remove(activityId);
        if (activeActivities.isEmpty()) {
            // The idle clock starts only when no screen remains, and a pause while another screen
            // is still resumed leaves the app in the foreground.
            idleSince = SystemClock.elapsedRealtime();
        }
    }

    public void unlockPin() {
        pinLocked = false;
    }
}
