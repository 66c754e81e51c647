/*
 * Describes one subscriber line of a user: its SessionId plus optional name, nickname, subscriber
 * id and service type. The msisdn is not stored separately but is read from the SessionId. One
 * constructor takes just a SessionId; the other builds the SessionId with SessionId.fromUser from
 * the owner's UserId and the Subscriber's msisdn, and copies the subscriber id and service type.
 */
package cz.valsaro.core.core;

import cz.valsaro.core.api.selfcare.data.CustomerProfile;
import cz.valsaro.core.api.selfcare.data.Subscriber;

public class UserDataSubscriber {

    private SessionId sessionId;
    private String subscriberId;
    private String firstName;
    private String lastName;

    private CustomerProfile.ServiceType typeOfService;
    private String nickname;

    /**
     * Every field other than the session id stays null until its setter is called.
     */
    public UserDataSubscriber(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Names and nickname are not copied from the Subscriber and remain null here.
     */
    public UserDataSubscriber(UserId userId, Subscriber subscriber) {
        this.subscriberId = subscriber.getSubscriberId();
        this.sessionId = SessionId.fromUser(userId, subscriber.getMsisdn());
        this.typeOfService = subscriber.getTypeOfService();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Depends on sessionId being non-null, so an instance made with a null SessionId throws here.
     */
    public String getMsisdn() {
        return sessionId.getMsisdn();
    }

    public String getNickname() {
        return nickname;
    }

    public SessionId getSessionId() {
        return sessionId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public CustomerProfile.ServiceType getTypeOfService() {
        return typeOfService;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setTypeOfService(CustomerProfile.ServiceType typeOfService) {
        this.typeOfService = typeOfService;
    }

    @Override
    public String toString() {
        return "UserDataSubscriber{" +
                "sessionId=" + sessionId +
                ", subscriberId='" + subscriberId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", typeOfService=" + typeOfService +
                ", nickname=" + nickname +
                '}';
    }
}
