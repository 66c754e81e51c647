/*
 * Carries a URL, a referer URL and a map of redirect form fields, and implements Parcelable so the
 * data can pass between Android components. writeToParcel and the Parcel constructor must keep the
 * same field order: csUrl, then refererUrl, then the map. If either side changes, the fields are
 * read back shifted.
 */
package cz.valsaro.core.api.selfcare.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class PaymentData implements Parcelable {
    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        public PaymentData createFromParcel(Parcel source) {
            return new PaymentData(source);
        }

        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
    private String csUrl;
    private String refererUrl;
    private Map<String, String> redirectForm;

    protected PaymentData(Parcel in) {
        this.csUrl = in.readString();
        this.refererUrl = in.readString();
        // The map returns as the HashMap that was written and is cast unchecked to Map.
        this.redirectForm = (Map) in.readSerializable();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.csUrl);
        dest.writeString(this.refererUrl);
        // Copies into a HashMap so that writeSerializable receives a Serializable object whatever
        // Map type the field holds.
        dest.writeSerializable(new HashMap<>(this.redirectForm));
    }

    public String getCsUrl() {
        return this.csUrl;
    }

    public Map<String, String> getRedirectedForm() {
        return this.redirectForm;
    }

    public String getRefererUrl() {
        return this.refererUrl;
    }
}
