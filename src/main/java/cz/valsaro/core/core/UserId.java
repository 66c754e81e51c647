/*
 * Wraps a user identity that holds exactly one of contactId or msisdn when built by the factories,
 * which reject a null argument. toString appends a one-letter suffix saying which field is set,
 * and fromUserIdString reverses it. Example: fromNG("123") prints as "123n", and
 * fromUserIdString("123n") gives back an equal id. The Parcelable form writes both fields in a
 * fixed order and reads them back the same way.
 */
package cz.valsaro.core.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Unified user IDs for NG api and legacy api.
 * - msisdn for legacy
 * - contactId for NG
 */
public class UserId implements Parcelable {

    /**
     * These single characters form the last character of the string form; parsing depends on them
     * being exactly one character long.
     */
    private static final String SUFFIX_LEGACY = "l";
    private static final String SUFFIX_NG = "n";

    private String contactId;
    private String msisdn;

    /**
     * The read order must match writeToParcel: contactId first, then msisdn.
     */
    protected UserId(Parcel in) {
        contactId = in.readString();
        msisdn = in.readString();
    }

    private UserId(String contactId, String msisdn) {
        this.contactId = contactId;
        this.msisdn = msisdn;
    }

    public static UserId fromLegacy(String msisdn) {
        if (msisdn == null) {
            throw new IllegalArgumentException("msisdn cannot be null");
        }
        return new UserId(null, msisdn);
    }

    public static UserId fromNG(String contactId) {
        if (contactId == null) {
            throw new IllegalArgumentException("contactId cannot be null");
        }
        return new UserId(contactId, null);
    }

    /**
     * The last character selects the factory and the rest is the id. Example: "420777l" gives
     * fromLegacy("420777"). A string of just "n" gives an NG id with an empty contactId, and any
     * other final character throws IllegalStateException.
     */
    public static UserId fromUserIdString(String userIdString) {
        if (TextUtils.isEmpty(userIdString)) {
            throw new IllegalArgumentException("null or empty userIdString");
        }

        String suffix = userIdString.substring(userIdString.length() - 1, userIdString.length());
        String userId = userIdString.substring(0, userIdString.length() - 1);

        switch (suffix) {
            case SUFFIX_LEGACY:
                return UserId.fromLegacy(userId);

            case SUFFIX_NG:
                return UserId.fromNG(userId);

            default:
                throw new IllegalStateException("unknown suffix: " + suffix);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A legacy id and an NG id with the same text are unequal, because each has the other field
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserId userId = (UserId) o;

        return Objects.equals(this.contactId, userId.contactId)
                && Objects.equals(this.msisdn, userId.msisdn);
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * Built from the same two fields as equals, so equal ids hash alike.
     */
    @Override
    public int hashCode() {
        int result = contactId != null ? contactId.hashCode() : 0;
        result = 31 * result + (msisdn != null ? msisdn.hashCode() : 0);
        return result;
    }

    /**
     * contactId takes precedence; the result is the exact input format of fromUserIdString.
     */
    @Override
    public String toString() {
        return contactId != null
                ? contactId + SUFFIX_NG
                : msisdn + SUFFIX_LEGACY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(msisdn);
    }

    public static final Creator<UserId> CREATOR = new Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel in) {
            return new UserId(in);
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
}
