/*
 * Schedule of a recurring recharge: a RechargingPeriod plus an occurrence number, implemented as a
 * Parcelable so it can travel inside RechargingOrder. RechargingOrder.Builder fills occurence with
 * the day of the week or the day of the month passed to setWeekly or setMonthly.
 */
package cz.valsaro.core.api.selfcare.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargingTiming implements Parcelable {
    public static final Creator<RechargingTiming> CREATOR = new Creator<RechargingTiming>() {
        public RechargingTiming createFromParcel(Parcel in) {
            return new RechargingTiming(in);
        }

        public RechargingTiming[] newArray(int size) {
            return new RechargingTiming[size];
        }
    };
    private Integer occurence;
    private RechargingPeriod period;

    protected RechargingTiming(Parcel in) {
        // The period is stored by ordinal with -1 for null; with the current constant order,
        // MONTHLY is 0, WEEKLY is 1 and UNKNOWN is 2, so reordering the enum changes decoding.
        int tmpPeriod = in.readInt();
        this.period = tmpPeriod == -1 ? null : RechargingPeriod.values()[tmpPeriod];
        // Read second because writeToParcel writes it after the period; readValue returns null
        // when a null was written.
        this.occurence = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public RechargingTiming(RechargingPeriod period, Integer occurence) {
        this.period = period;
        this.occurence = occurence;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.period == null ? -1 : this.period.ordinal());
        dest.writeValue(this.occurence);
    }

    public RechargingPeriod getPeriod() {
        return this.period;
    }

    public Integer getOccurence() {
        return this.occurence;
    }
}
