/*
 * Keeps the app's users, each with its own list of subscribers, in memory and mirrors the whole
 * list as JSON in shared preferences under one key. The list is read once in the constructor. Each
 * mutating method changes the in-memory objects and then calls save, which writes only while the
 * app reports a permanent login; otherwise changes last only for this process. Users are found by
 * user id, contact id or gang msisdn, and subscribers inside a user by msisdn or session id. Of
 * the methods, only clearToken, deleteAllUsers and updateToken are synchronized.
 */
package cz.valsaro.core.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import cz.valsaro.core.api.selfcare.data.Subscriber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import json.JsonHelper;

import com.google.common.collect.ComparisonChain;

import app.AppContext;

public class UserManager {

    /**
     * Preference key holding the serialized user list; load, save and deleteAllUsers all read or
     * write it.
     */
    private static final String PREFS_USER_LIST = "user_list_new";

    /**
     * Captures the full generic type so the JSON helper can rebuild an ArrayList of UserData
     * despite type erasure.
     */
    private static final Type TYPE_USER_LIST = new TypeToken<ArrayList<UserData>>() {
    }.getType();
    private Context context;
    /**
     * Never null after construction, because load substitutes an empty list; getUserList hands out
     * this same instance.
     */
    private List<UserData> userList;
    private SharedPreferences prefs;

    public UserManager(Context context, SharedPreferences prefs) {
        this.prefs = prefs;
        this.context = context;
        // Loading happens eagerly, so the preferences object must be usable when the manager is
        // built.
        load();
    }

    /**
     * Merges incoming subscribers into the user's list by msisdn. An unknown msisdn gets a new
     * entry bound to userId; a known one only has its subscriber id and service type refreshed, so
     * other fields on that entry stay. Each incoming subscriber scans the whole list.
     */
    private void addSubscribers(UserId userId, List<UserDataSubscriber> userSubscribers, Set<Subscriber> subscribers) {
        for (Subscriber subscriber : subscribers) {
            UserDataSubscriber subscriberData = null;
            for (UserDataSubscriber userDataSubscriber : userSubscribers) {
                if (userDataSubscriber.getMsisdn().equals(subscriber.getMsisdn())) {
                    subscriberData = userDataSubscriber;
                    break;
                }
            }

            if (subscriberData == null) {
                userSubscribers.add(new UserDataSubscriber(userId, subscriber));
            } else {
                subscriberData.setSubscriberId(subscriber.getSubscriberId());
                subscriberData.setTypeOfService(subscriber.getTypeOfService());
            }
        }
    }

    private boolean hasSubscriber(UserData userData, String subscriberLogin) {
        return findSubscriberData(userData, subscriberLogin) == null ? false : true;
    }

    /**
     * If the helper returns null, for example when nothing is stored yet, the manager starts with
     * an empty list.
     */
    private void load() {
        userList = JsonHelper.instance.fromJson(prefs.getString(PREFS_USER_LIST, null), TYPE_USER_LIST);
        if (userList == null) {
            userList = new ArrayList<>();
        }
    }

    /**
     * Drops every entry whose msisdn matches any removed subscriber; removing through the iterator
     * avoids a ConcurrentModificationException on the list being walked.
     */
    private void removeSubscribers(List<UserDataSubscriber> userSubscribers, Set<Subscriber> removedSubscribers) {
        for (Subscriber removedSubscriber : removedSubscribers) {
            for (Iterator<UserDataSubscriber> i = userSubscribers.iterator(); i.hasNext(); ) {
                UserDataSubscriber userSubscriber = i.next();
                if (userSubscriber.getMsisdn().equals(removedSubscriber.getMsisdn())) {
                    i.remove();
                }
            }
        }
    }

    /**
     * Persists only for permanent logins; otherwise the stored copy stays as it was last written.
     */
    private void save() {
        if (AppContext.getInstance().isPermanentLogin()) {
            prefs.edit().putString(PREFS_USER_LIST, JsonHelper.instance.toJson(userList)).apply();
        }
    }

    /**
     * Finds or creates the user for a login. With a contact id it matches by contact id; without
     * one it matches by gang msisdn, but only among users that have no contact id. An existing
     * user gets the new msisdn and token. In both cases a subscriber entry for the gang msisdn is
     * added if missing, which is the entry findMainSessionId later looks for.
     */
    UserData addNewUser(String contactId, String gangMsisdn, String gangToken) {
        if (gangMsisdn == null) {
            throw new IllegalArgumentException("xInGangMsisdn cannot be null");
        }
        if (gangToken == null) {
            throw new IllegalArgumentException("xInGangToken cannot be null");
        }

        UserData userData = null;
        if (contactId != null) {
            userData = getUserByContactId(contactId);
        } else {
            userData = getUserByMsisdn(gangMsisdn);
        }

        if (userData == null) {
            userData = new UserData(contactId, gangMsisdn, gangToken);
            userList.add(userData);
        } else {
            userData.setGangMsisdnMsisdnToken(gangMsisdn, gangToken);
        }

        // For example, a returning user who logs in with a new msisdn keeps the old subscribers
        // and gains one for the new msisdn.
        if (!hasSubscriber(userData, gangMsisdn)) {
            SessionId sessionId = SessionId.fromUser(userData.getUserId(), gangMsisdn);
            userData.getSubscribers().add(new UserDataSubscriber(sessionId));
        }

        save();
        return userData;
    }

    boolean clearNickname(SessionId sessionId) {
        return setNickname(sessionId, null);
    }

    public synchronized void clearToken(UserId userId) {
        UserData data = getUserData(userId);
        if (data != null) {
            data.clearToken();
            save();
        }
    }

    /**
     * Writes the now empty list directly instead of going through save, so the stored list is
     * cleared even without a permanent login.
     */
    public synchronized void deleteAllUsers() {
        userList.clear();
        prefs.edit().putString(PREFS_USER_LIST, JsonHelper.instance.toJson(userList)).apply();
    }

    /**
     * Saves and returns true only when the email really changes; Objects.equals makes a switch to
     * or from null count as a change.
     */
    boolean fillUserEmail(UserId userId, String email) {
        if (userId == null) {
            throw new IllegalArgumentException("userId cannot be null");
        }

        UserData userData = getUserData(userId);
        if (userData != null && !Objects.equals(userData.getEmail(), email)) {
            userData.setEmail(email);
            save();
            return true;
        }
        return false;
    }

    /**
     * Finds the user through the session's user id and sets the names on the subscriber whose
     * msisdn matches the session. The names are set only when they differ from the user-level
     * names. Saves whenever the user exists, even if no subscriber was touched.
     */
    void fillUserInfo(SessionId sessionId, String firstName, String lastName) {
        if (sessionId == null) {
            throw new IllegalArgumentException("sessionId cannot be null");
        }

        UserData userData = getUserBySessionId(sessionId);
        if (userData != null) {
            for (UserDataSubscriber dataSubscriber : userData.getSubscribers()) {
                if (sessionId.getMsisdn().equals(dataSubscriber.getMsisdn())
                        && (!Objects.equals(userData.getFirstName(), firstName)
                        || !Objects.equals(userData.getLastName(), lastName))) {
                    dataSubscriber.setFirstName(firstName);
                    dataSubscriber.setLastName(lastName);
                }
            }

            save();
        }
    }

    /**
     * Sets both user-level names only if either one differs, and returns whether anything changed
     * and was saved.
     */
    boolean fillUserInfo(UserId userId, String firstName, String lastName) {
        if (userId == null) {
            throw new IllegalArgumentException("userId cannot be null");
        }

        UserData userData = getUserData(userId);
        if (userData != null
                && (!Objects.equals(userData.getFirstName(), firstName)
                || !Objects.equals(userData.getLastName(), lastName))) {
            userData.setFirstName(firstName);
            userData.setLastName(lastName);
            save();
            return true;
        }

        return false;
    }

    /**
     * Returns the session of the subscriber whose msisdn equals the user's gang msisdn, or null if
     * there is none. The user must exist, because its gang msisdn is read without a check.
     */
    public SessionId findMainSessionId(UserId userId) {
        if (userId == null) {
            throw new IllegalArgumentException("userId cannot be null");
        }

        UserData userData = getUserData(userId);
        String gangMsisdn = userData.getGangMsisdn();
        for (UserDataSubscriber subscriber : userData.getSubscribers()) {
            if (gangMsisdn.equals(subscriber.getMsisdn())) {
                return subscriber.getSessionId();
            }
        }

        return null;
    }

    public UserDataSubscriber findSubscriberData(UserData userData, String subscriberLogin) {
        if (userData == null) {
            throw new IllegalArgumentException("userData cannot be null");
        }
        if (subscriberLogin == null) {
            throw new IllegalArgumentException("msisdn cannot be null");
        }

        for (UserDataSubscriber subscriber : userData.getSubscribers()) {
            if (subscriberLogin.equals(subscriber.getMsisdn())) {
                return subscriber;
            }
        }

        return null;
    }

    /**
     * Walks users in list order and returns the first match, so when two users share a msisdn the
     * earlier user wins; getUserList's sort decides that order.
     */
    public UserDataSubscriber findSubscriberData(String subscriberLogin) {
        if (subscriberLogin == null) {
            throw new IllegalArgumentException("msisdn cannot be null");
        }

        for (UserData ud : userList) {
            for (UserDataSubscriber subscriber : ud.getSubscribers()) {
                if (subscriberLogin.equals(subscriber.getMsisdn())) {
                    return subscriber;
                }
            }
        }

        return null;
    }

    /**
     * Resolves the user from the session's user id, then matches the session's msisdn among that
     * user's subscribers.
     */
    public UserDataSubscriber getSubscriberData(SessionId sessionId) {
        if (sessionId == null) {
            throw new IllegalArgumentException("sessionId cannot be null");
        }

        UserData ud = getUserBySessionId(sessionId);
        if (ud != null) {
            for (UserDataSubscriber subscriber : ud.getSubscribers()) {
                if (sessionId.getMsisdn().equals(subscriber.getMsisdn())) {
                    return subscriber;
                }
            }
        }

        return null;
    }

    UserData getUserByContactId(String contactId) {
        if (contactId == null) {
            throw new IllegalArgumentException("contactId cannot be null");
        }

        for (UserData userData : userList) {
            if (Objects.equals(contactId, userData.getContactId())) {
                return userData;
            }
        }

        return null;
    }

    /**
     * Skips users that have a contact id, so a user created with a contact id is never found by
     * msisdn alone.
     */
    UserData getUserByMsisdn(String msisdn) {
        if (msisdn == null) {
            throw new IllegalArgumentException("gangMsisdn cannot be null");
        }

        for (UserData userData : userList) {
            if (userData.getContactId() == null && msisdn.equals(userData.getGangMsisdn())) {
                return userData;
            }
        }

        return null;
    }

    UserData getUserBySessionId(SessionId sessionId) {
        if (sessionId == null) {
            throw new IllegalArgumentException("sessionId cannot be null");
        }

        return getUserData(sessionId.getUserId());
    }

    UserData getUserData(UserId userId) {
        if (userId == null) {
            throw new IllegalArgumentException("userId cannot be null");
        }

        for (UserData ud : userList) {
            if (ud.getUserId().equals(userId)) {
                return ud;
            }
        }

        return null;
    }

    /**
     * Sorts the live list in place by gang msisdn and returns it itself, so callers see the
     * manager's own list.
     */
    List<UserData> getUserList() {
        Collections.sort(userList, (lhs, rhs) -> ComparisonChain.start()
                .compare(lhs.getGangMsisdn(), rhs.getGangMsisdn())
                .result());

        return userList;
    }

    /**
     * A user counts as having a valid token only when it exists and its gang token is non-null.
     */
    public boolean hasValidToken(UserId userId) {
        UserData data = getUserData(userId);
        return data != null && data.getGangToken() != null;
    }

    /**
     * For an unknown id the lookup yields null, removing null leaves the list unchanged, and save
     * still runs.
     */
    void removeUser(UserId userId) {
        UserData userData = getUserData(userId);
        userList.remove(userData);
        save();
    }

    /**
     * Matches the subscriber by its full session id and saves and returns true only on a real
     * change. When the first matching subscriber already has this nickname, the break ends the
     * search and the method returns false. clearNickname passes null here.
     */
    boolean setNickname(SessionId sessionId, String nickname) {
        if (sessionId == null) {
            throw new IllegalArgumentException("sessionId cannot be null");
        }

        UserData userData = getUserBySessionId(sessionId);
        if (userData != null) {
            for (UserDataSubscriber subscriber : userData.getSubscribers()) {
                if (subscriber.getSessionId().equals(sessionId)) {
                    if (!Objects.equals(subscriber.getNickname(), nickname)) {
                        subscriber.setNickname(nickname);
                        save();
                        return true;
                    } else {
                        break;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Removal runs before merging, so a msisdn present in both sets ends up as a newly constructed
     * entry rather than an updated one. Unknown user ids are ignored.
     */
    public void updateSubscribers(UserId userId, Set<Subscriber> subscribers, Set<Subscriber> removedSubscribers) {
        UserData userData = getUserData(userId);
        if (userData != null) {
            List<UserDataSubscriber> userSubscribers = userData.getSubscribers();
            removeSubscribers(userSubscribers, removedSubscribers);
            addSubscribers(userId, userSubscribers, subscribers);
            save();
        }
    }

    /**
     * Uses the same setter that addNewUser uses to replace both msisdn and token; does nothing for
     * an unknown user.
     */
    public synchronized void updateToken(UserId userId, String msisdn, String token) {
        UserData data = getUserData(userId);
        if (data != null) {
            data.setGangMsisdnMsisdnToken(msisdn, token);
            save();
        }
    }
}
