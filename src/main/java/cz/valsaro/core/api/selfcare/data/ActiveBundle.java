/*
 * Holds the bundle part of DataLimitInfo: a bundle type from the nested enum and a name string,
 * both read through getters, with no setter or constructor to assign them.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public class ActiveBundle {

    private DataBundleType dataBundleType;
    private String getDataBundleName;

    public DataBundleType getDataBundleType() {
        return dataBundleType;
    }

    public String getGetDataBundleName() {
        return getDataBundleName;
    }

    public enum DataBundleType {
        TWIST_SURF,
        SURF,
        SURF_MAIL,
        INTERNET,
        STANDARD,
        CLASSIC,
        PREMIUM,
        DAILY_PASS,
        DAILY_ADD_ON,
        FAMILY_CLASSIC,
        FAMILY_STANDARD,
        FULL_AND_FLAT,
        WEEKEND_ALL_INCLUSIVE,
        VOICE_AND_DATA,
        RECHARGE_AND_WIN,
        TWIST_MONTHLY_ADD_ON,
        INTERNET_BUNDLE_1,
        INTERNET_BUNDLE_2,
        INTERNET_BUNDLE_3,
        INTERNET_BUNDLE_4,
        INTERNET_BUNDLE_5,
        INTERNET_BUNDLE_6,
        INTERNET_BUNDLE_7,
        /**
         * UNKNOWN carries the JsonHelper.DefaultValue marker, and it is the only constant in this
         * enum that does.
         */
        @JsonHelper.DefaultValue
        UNKNOWN
    }
}
