/*
 * Builds a display-ready model of one purchasable free-units bundle from an OfferingFull, and
 * passes it between Android components as a Parcelable. The OfferingFull constructor maps the
 * bundle category and the recurrence flag to the two enums, and lets matching single-shot
 * categories override the renewal type. It also replaces a missing price with zero and a missing
 * amount with an empty string. The string methods then format the stored price and units text with
 * localized resources from a Context. Equality and hashing use only the bundle code.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnorix.tmcz.kaktus.R;

import offers.OfferingTypes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Data holder for free unit bundle.
 */

public class FreeUnitsBundle implements Parcelable {

    /**
     * Android looks up this field by name to rebuild instances through the Parcel constructor;
     * newArray only allocates the array.
     */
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
    private String bundleCode;
    private FreeUnitsBundleType bundleType;
    /**
     * Given by the caller of the OfferingFull constructor, not read from the offering.
     */
    private boolean canActivate;
    private String amount;
    private BigDecimal price;
    private String numberOfUnits;
    /**
     * Derived from the recurrence flag and then possibly replaced by a single-shot category, so it
     * can differ from what recurent alone suggests.
     */
    private FreeUnitsRenewType renewType;
    /**
     * Keeps the raw recurrence flag, with null read as false, even when renewType has been
     * overridden.
     */
    private boolean recurent;
    private boolean canPayByCard;

    /**
     * Leaves every field at its Java default: strings, price and enums null, flags false.
     */
    public FreeUnitsBundle() {

    }

    /**
     * Reads the fields in the same order writeToParcel writes them: code, type ordinal, price,
     * units text, renew ordinal, amount and the three flags. The value -1 stands for a null enum.
     * Any change on one side needs the same change on the other.
     */
    protected FreeUnitsBundle(Parcel in) {
        bundleCode = in.readString();
        int tmpBundleType = in.readInt();
        bundleType = tmpBundleType == -1 ? null : FreeUnitsBundleType.values()[tmpBundleType];
        price = (BigDecimal) in.readSerializable();
        numberOfUnits = in.readString();
        int tmpRenewType = in.readInt();
        renewType = tmpRenewType != -1 ? FreeUnitsRenewType.values()[tmpRenewType] : null;
        amount = in.readString();
        canActivate = in.readByte() != 0;
        recurent = in.readByte() != 0;
        canPayByCard = in.readByte() != 0;
    }

    public FreeUnitsBundle(OfferingFull ofrFull, boolean canActivate) {

        bundleCode = ofrFull.getServiceOverview().getOfferingCode();
        // OfferingFull.getBundleType returns only DATA, SMS, VOICE or UNKNOWN, so one branch
        // always applies; VOICE becomes MINUTES.
        if (ofrFull.getBundleType().equals(OfferingTypes.BundleType.DATA)) {
            bundleType = FreeUnitsBundleType.DATA;
        } else if (ofrFull.getBundleType().equals(OfferingTypes.BundleType.VOICE)) {
            bundleType = FreeUnitsBundleType.MINUTES;
        } else if (ofrFull.getBundleType().equals(OfferingTypes.BundleType.SMS)) {
            bundleType = FreeUnitsBundleType.SMS;
        } else if (ofrFull.getBundleType().equals(OfferingTypes.BundleType.UNKNOWN)) {
            bundleType = FreeUnitsBundleType.UNKNOWN;
        }

        // A null recurrence flag counts as false, which gives ONETIME.
        renewType = Boolean.TRUE.equals(ofrFull.getServiceOverview().getRecurrent()) ? FreeUnitsRenewType.REPEATING : FreeUnitsRenewType.ONETIME;
        recurent = Boolean.TRUE.equals(ofrFull.getServiceOverview().getRecurrent());
        canPayByCard = ofrFull.getServiceOverview().canPayByCard();
        // Every matching category overwrites renewType, so when several entries match, the last
        // one in the list wins. Lowercasing makes the match ignore case, so TurboButtons gives
        // TOPUP.
        if (ofrFull.getServiceOverview().getProductOfferingTypes() != null && !ofrFull.getServiceOverview().getProductOfferingTypes().isEmpty()) {
            for (ProductOfferingType pot : ofrFull.getServiceOverview().getProductOfferingTypes()) {
                if (pot.getSingleShotCategory().toLowerCase(Locale.ROOT).equals("turbobuttons")) {
                    renewType = FreeUnitsRenewType.TOPUP;
                }
                if (pot.getSingleShotCategory().toLowerCase(Locale.ROOT).equals("onlineproductpaymentrecurrent")) {
                    renewType = FreeUnitsRenewType.SUBSCRIPTION;
                }
                if (pot.getSingleShotCategory().toLowerCase(Locale.ROOT).equals("masterpayment")) {
                    renewType = FreeUnitsRenewType.SUBSCRIPTIONSUPPORT;
                }
                if (pot.getSingleShotCategory().toLowerCase(Locale.ROOT).equals("datapackagesparametric")) {
                    renewType = FreeUnitsRenewType.PARAMETRICPACKAGES;
                }
                if (pot.getSingleShotCategory().toLowerCase(Locale.ROOT).equals("roamingdatasvet")) {
                    renewType = FreeUnitsRenewType.ROAMINGDATAPACKAGES;
                }
            }
        }
        // A missing price becomes zero so the price-formatting methods always get a number; a
        // missing amount becomes an empty string.
        this.price = ofrFull.getServiceOverview().getPrice() != null ? ofrFull.getServiceOverview().getPrice() : new BigDecimal(0);
        this.numberOfUnits = ofrFull.getServiceOverview().getName();
        this.amount = ofrFull.getServiceOverview().getAmount() != null ? ofrFull.getServiceOverview().getAmount() : "";
        this.canActivate = canActivate;
    }

    public boolean canPayByCard() {
        return canPayByCard;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two bundles with the same code are equal even if their price, type or flags differ; hashCode
     * follows the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FreeUnitsBundle that = (FreeUnitsBundle) o;

        return bundleCode.equals(that.bundleCode);
    }

    public String getAmount() {
        return amount;
    }


    public String getBundleCode() {
        return bundleCode;
    }

    public FreeUnitsBundleType getBundleType() {
        return bundleType;
    }

    /**
     * For English the units text says "minutes"; numberOfUnits itself keeps the server's text, so
     * each call gives the same string.
     */
    public String getDataPriceString(Context context) {
        // Joins the units text, the data label and getStringPrice with single spaces; with units 1
        // GB and price 49.90 the result ends in 49,90.
        String units = numberOfUnits;
        if (context.getString(R.string.selected_language).equals("en")) {
            units = numberOfUnits.replace("minut", "minutes");
        }
        return units + " " + context.getString(R.string.free_unit_bundle_data_string) + " " + this.getStringPrice();
    }

    public String getDataWithUnitsString() {
        return numberOfUnits;
    }

    public String getNumberOfUnits() {
        return numberOfUnits;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Unlike getStringPrice, this keeps the dot and does not round: 49.90 becomes 49.9 and 50.00
     * becomes 50, followed by a space and the currency text. toPlainString avoids exponent forms
     * such as 5E+1.
     */
    public String getPriceString(Context context) {
        return (this.price.compareTo(BigDecimal.ZERO) == 0 ? "0" : this.price.stripTrailingZeros().toPlainString()) + " " + context.getString(R.string.currency);
    }

    public boolean getRecurrent() {
        return recurent;
    }

    public FreeUnitsRenewType getRenewType() {
        return renewType;
    }

    public String getRoamingDataPriceString(Context context) {
        // Works like getDataPriceString but puts a dash and the amount text after the units.
        String units = numberOfUnits;
        if (context.getString(R.string.selected_language).equals("en")) {
            units = numberOfUnits.replace("minut", "minutes");
        }
        return units + " - " + amount + " " + context.getString(R.string.free_unit_bundle_data_string) + " " + this.getStringPrice();
    }

    public String getStringPrice() {
        // The OfferingFull constructor never leaves price null, so this branch only applies to
        // instances built otherwise.
        if (this.getPrice() == null) {
            return "";
        }
        String stringparsed;
        // A price with non-zero fractional digits is rounded half-up to two places, so 12.345
        // gives 12.35 and 49.9 gives 49.90. A fraction made only of zeros, as in 50.00, strips to
        // a scale of zero or less, and toPlainString then gives 50.
        if (this.price.scale() > 0 && this.price.stripTrailingZeros().scale() > 0)
            stringparsed = this.price.setScale(2, RoundingMode.HALF_UP).toString();
        else
            stringparsed = this.price.stripTrailingZeros().toPlainString();

        // Swaps the dot for a decimal comma, so 12.35 is shown as 12,35.
        if (stringparsed.contains("."))
            stringparsed = stringparsed.replace(".", ",");

        return stringparsed;
    }

    @Override
    public int hashCode() {
        return bundleCode.hashCode();
    }

    public boolean isCanActivate() {
        return canActivate;
    }

    @Override
    public String toString() {
        return "bundleCode:" + bundleCode + ", price=" + price + ", renewtype=" + renewType + ", amount=" + numberOfUnits;
    }

    /**
     * Enum values are written as ordinals, so reordering the constants of FreeUnitsBundleType or
     * FreeUnitsRenewType changes how stored parcels are read back. Each boolean takes one byte, 1
     * or 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bundleCode);
        dest.writeInt(bundleType == null ? -1 : bundleType.ordinal());
        dest.writeSerializable(price);
        dest.writeString(numberOfUnits);
        dest.writeInt(renewType != null ? renewType.ordinal() : -1);
        dest.writeString(amount);
        dest.writeByte((byte) (canActivate ? 1 : 0));
        dest.writeByte((byte) (recurent ? 1 : 0));
        dest.writeByte((byte) (canPayByCard ? 1 : 0));
    }

}
