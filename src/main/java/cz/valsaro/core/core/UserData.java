/*
 * Holds one logged-in user's account: a UserId, the gang msisdn and token, optional profile fields
 * and a subscriber list. The constructor picks the id type: a contactId makes an NG id, otherwise
 * the msisdn makes a legacy id. setGangMsisdnMsisdnToken replaces the credentials and stamps
 * lastLogin with the current date.
 */
package cz.valsaro.core.core;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserData {

    private UserId userId;
    private String gangMsisdn;
    private String gangToken;
    private String firstName;
    private String lastName;
    private String profileIcon;
    private String email;
    private String lastLogin;
    private List<UserDataSubscriber> subscribers;

    /**
     * If contactId is null the msisdn must not be, or UserId.fromLegacy throws
     * IllegalArgumentException.
     */
    public UserData(String contactId, String msisdnMsisdn, String gangToken) {
        this.gangMsisdn = msisdnMsisdn;
        this.gangToken = gangToken;
        this.userId = contactId != null
                ? UserId.fromNG(contactId)
                : UserId.fromLegacy(msisdnMsisdn);
    }

    /**
     * Only the token is dropped; the msisdn and userId stay as they were.
     */
    public void clearToken() {
        this.gangToken = null;
    }

    public String getContactId() {
        return userId.getContactId();
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGangMsisdn() {
        return gangMsisdn;
    }

    public String getGangToken() {
        return gangToken;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    /**
     * Never returns null. The same list instance is returned each time, so callers add and remove
     * subscribers through it directly.
     */
    public List<UserDataSubscriber> getSubscribers() {
        if (subscribers == null) {
            subscribers = new ArrayList<>();
        }
        return subscribers;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * lastLogin is set only here, so it stays null until the first call. The format gives
     * two-digit day and month and a four-digit year, in the default time zone.
     */
    public void setGangMsisdnMsisdnToken(String gangMsisdnMsisdn, String gangToken) {
        this.gangMsisdn = gangMsisdnMsisdn;
        this.gangToken = gangToken;

        Date d = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        lastLogin = dateFormat.format(d);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    /**
     * Email, profile icon and last login are left out of this text.
     */
    @Override
    public String toString() {
        return "UserData{" +
                "userId=" + userId +
                ", gangMsisdn='" + gangMsisdn + '\'' +
                ", gangToken='" + gangToken + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", subscribers=" + subscribers +
                '}';
    }
}
