/*
 * Wraps a list of the nested FreeUnitsBundle, which is a different class from the top-level
 * FreeUnitsBundle in this package. It keeps type and renewal as raw strings and the unit count as
 * a long.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Inside this class the name FreeUnitsBundle refers to the nested class, not the top-level one.
 */
public class FreeUnitsPrice {

    /**
     * Service data of {@link FreeUnitsPrice}.
     */
    public List<FreeUnitsBundle> freeUnitsBundle;

    public static class FreeUnitsBundle implements Parcelable {

        public static final Creator<FreeUnitsBundle> CREATOR = new Creator<FreeUnitsBundle>() {
            @Override
            public FreeUnitsBundle createFromParcel(Parcel in) {
                return new FreeUnitsBundle(in);
            }

            @Override
            public FreeUnitsBundle[] newArray(int size) {
                return new FreeUnitsBundle[size];
            }
        };
        public String bundleCode;
        public String bundleType;
        public BigDecimal price;
        public long numberOfUnits;
        public String renewType;

        public FreeUnitsBundle() {
        }

        /**
         * Reads in the same order writeToParcel writes: code, type, price, unit count as a long,
         * renewal text.
         */
        protected FreeUnitsBundle(Parcel in) {
            bundleCode = in.readString();
            bundleType = in.readString();
            price = (BigDecimal) in.readSerializable();
            numberOfUnits = in.readLong();
            renewType = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bundleCode);
            dest.writeString(bundleType);
            dest.writeSerializable(price);
            dest.writeLong(numberOfUnits);
            dest.writeString(renewType);
        }

    }

    /**
     * These texts match the names of three FreeUnitsRenewType constants, so they can be compared
     * with renewType strings.
     */
    public static final String RENEW_TYPE_REPEATING = "REPEATING";
    public static final String RENEW_TYPE_TOPUP = "TOPUP";
    public static final String RENEW_TYPE_ONETIME = "ONETIME";

}
