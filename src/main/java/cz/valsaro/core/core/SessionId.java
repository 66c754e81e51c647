/*
 * Identifies a session as a pair of a user id and an msisdn, built either in the legacy form (a
 * user id derived from the msisdn) or in the newer form (a user id derived from a contact id).
 * toString writes "msisdn" or "contactId_msisdn", and fromSessionIdString splits such text on the
 * underscore to rebuild the id. Both fields take part in equals and hashCode, so instances work as
 * map keys, as in SessionHandler.
 */
package cz.valsaro.core.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SessionId implements Parcelable {
  public static final Creator<SessionId> CREATOR = new Creator<SessionId>() {
    @Override
    public SessionId createFromParcel(Parcel in) {
      return new SessionId(in);
    }

    @Override
    public SessionId[] newArray(int size) {
      return new SessionId[size];
    }
  };
  private static final String SEPARATOR = "_";
  private UserId userId;
  private String msisdn;

  private SessionId(UserId userId, String msisdn) {
    this.userId = userId;
    this.msisdn = msisdn;
  }

  protected SessionId(Parcel in) {
    userId = in.readParcelable(UserId.class.getClassLoader());
    msisdn = in.readString();
  }

  public static SessionId fromLegacy(String msisdn) {
    if (msisdn == null) {
      throw new IllegalArgumentException("msisdn cannot be null");
    }
    return new SessionId(UserId.fromLegacy(msisdn), msisdn);
  }

  public static SessionId fromNG(String contactId, String msisdn) {
    if (msisdn == null) {
      throw new IllegalArgumentException("msisdn cannot be null");
    }
    if (contactId == null) {
      throw new IllegalArgumentException("contactId cannot be null");
    }
    return new SessionId(UserId.fromNG(contactId), msisdn);
  }

  public static SessionId fromSessionIdString(String sessionIdString) {
    if (TextUtils.isEmpty(sessionIdString)) {
      throw new IllegalArgumentException("null or empty sessionId");
    }
    // For example, "c1_4200" yields two tokens and goes to fromNG, "4200" yields one and goes to
    // fromLegacy, and "a_b_c" is rejected. split drops trailing empty tokens, so "c1_" is parsed
    // as the legacy msisdn "c1".
    String[] tokens = sessionIdString.split(SEPARATOR);
    if (tokens.length > 2) {
      throw new IllegalArgumentException("wrong sessionId format");
    } else if (tokens.length == 1) {
      return fromLegacy(tokens[0]);
    } else {
      return fromNG(tokens[0], tokens[1]);
    }
  }

  public static SessionId fromUser(UserId userId, String msisdn) {
    if (userId == null) {
      throw new IllegalArgumentException("userId cannot be null");
    }
    if (msisdn == null) {
      throw new IllegalArgumentException("msisdn cannot be null");
    }
    return new SessionId(userId, msisdn);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SessionId sessionId = (SessionId) o;

    return userId.equals(sessionId.userId) && msisdn.equals(sessionId.msisdn);

  }

  public String getContactId() {
    return userId.getContactId();
  }

  public String getMsisdn() {
    return msisdn;
  }

  public UserId getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    int result = userId.hashCode();
    result = 31 * result + msisdn.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // With a null contact id only the msisdn is written, and fromSessionIdString reads that single
    // token back through fromLegacy.
    if (userId.getContactId() == null) {
      return msisdn;
    } else {
      return userId.getContactId() + SEPARATOR + msisdn;
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order, user id first and then msisdn, must match the read order in the Parcel
    // constructor.
    dest.writeParcelable(userId, 0);
    dest.writeString(msisdn);
  }
}
