/*
 * Wraps the amount condition of a recharging order and implements Parcelable;
 * RechargingOrder.Builder creates one only when a condition amount is set. The amount is a boxed
 * Double written with writeValue and read with readValue, so a null amount stays null across the
 * parcel.
 */
package cz.valsaro.core.api.selfcare.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargingCondition implements Parcelable {
    public static final Creator<RechargingCondition> CREATOR = new Creator<RechargingCondition>() {
        public RechargingCondition createFromParcel(Parcel in) {
            return new RechargingCondition(in);
        }

        public RechargingCondition[] newArray(int size) {
            return new RechargingCondition[size];
        }
    };
    private Double amount;

    protected RechargingCondition(Parcel in) {
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
    }

    public RechargingCondition(Double amount) {
        this.amount = amount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.amount);
    }

    public Double getAmount() {
        return this.amount;
    }
}
