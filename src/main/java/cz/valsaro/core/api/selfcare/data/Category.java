/*
 * Maps free-unit category names to enum constants for JSON; under Gson a constant without
 * SerializedName is written and read by its own name, so renaming one changes its wire value.
 */
package cz.valsaro.core.api.selfcare.data;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

/**
 * Free-unit categories; the plain names are used as wire values unless a SerializedName overrides
 * them.
 */
public enum Category {
    CREDIT_ON_NET,
    CREDIT_ALL_NET,
    CREDIT_DATA,
    DATA,
    DATA_ROAM,
    DATA_ROAM_BUNDLE_1,
    DATA_ROAM_BUNDLE_2,
    DATA_ROAM_BUNDLE_3,
    DATA_ROAM_BUNDLE_4,
    DATA_ROAM_BUNDLE_5,
    DATA_ROAM_BUNDLE_6,
    DATA_ROAM_BUNDLE_7,
    DATA_ROAM_BUNDLE_8,
    DATA_ROAM_BUNDLE_9,
    DATA_ROAM_1,
    DATA_ROAM_2,
    DATA_ROAM_3,
    /**
     * DATA_ROAM_BUNDLE_1_1 onward extend the DATA_ROAM_BUNDLE series with a second index; each one
     * is a separate constant, matched only by its exact name.
     */
    DATA_ROAM_BUNDLE_1_1,
    DATA_ROAM_BUNDLE_1_2,
    DATA_ROAM_BUNDLE_1_3,
    DATA_ROAM_BUNDLE_2_1,
    DATA_ROAM_BUNDLE_2_2,
    DATA_ROAM_BUNDLE_2_3,
    DATA_ROAM_BUNDLE_3_1,
    DATA_ROAM_BUNDLE_3_2,
    DATA_ROAM_BUNDLE_3_3,
    DATA_ROAM_BUNDLE_4_1,
    DATA_ROAM_BUNDLE_4_2,
    DATA_ROAM_BUNDLE_4_3,
    DATA_ROAM_BUNDLE_5_1,
    DATA_ROAM_BUNDLE_5_2,
    DATA_ROAM_BUNDLE_5_3,
    DATA_ROAM_BUNDLE_6_1,
    DATA_ROAM_BUNDLE_6_2,
    DATA_ROAM_BUNDLE_6_3,
    DATA_ROAM_BUNDLE_7_1,
    DATA_ROAM_BUNDLE_7_2,
    DATA_ROAM_BUNDLE_7_3,
    DATA_ROAM_BUNDLE_8_1,
    DATA_ROAM_BUNDLE_8_2,
    DATA_ROAM_BUNDLE_8_3,
    DATA_ROAM_BUNDLE_9_1,
    DATA_ROAM_BUNDLE_9_2,
    DATA_ROAM_BUNDLE_9_3,
    DATA_WAP,
    DATA_PASS,
    MIN_ALL_NET,
    MIN_ALL_NET_MOBILE,
    MIN_ON_NET,
    /**
     * Wire names with an ampersand cannot be Java identifiers, so the constant spells it as N and
     * SerializedName restores it: JSON MIN_ON_NET&FIX reads as MIN_ON_NET_N_FIX and is written
     * back the same way; three more constants below follow this pattern.
     */
    @SerializedName("MIN_ON_NET&FIX") MIN_ON_NET_N_FIX,
    MIN_ON_NET_OFF_PEAK,
    MIN_FIX_OFF_PEAK,
    MIN_VPN,
    MIN_N_CALL,
    MIN_ROAM,
    MIN_ROAM_OUT_IN,
    MIN_ROAM_IN,
    MIN_INTERNATIONAL,
    MMS_ALL_NET,
    SHARED_MIN_ALL_NET,
    SHARED_MIN_ON_NET,
    @SerializedName("SHARED_MIN_ON_NET&FIX") SHARED_MIN_ON_NET_N_FIX,
    SHARED_MIN_ROAM_OUT_IN,
    SHARED_MIN_ROAM_OUT,
    SHARED_MIN_ROAM_IN,
    SHARED_MIN_N_CALL,
    SHARED_SMS_ALL_NET,
    SHARED_SMS_ON_NET,
    SHARED_SMS_INTERNATIONAL,
    @SerializedName("SHARED_SMS&MMS_ROAM") SHARED_SMS_N_MMS_ROAM,
    SHARED_MMS_ALL_NET,
    SHARED_DATA,
    SHARED_DATA_WAP,
    SHARED_DATA_ROAM,
    SHARED_CREDIT_ALL_NET,
    SMS_ALL_NET,
    SMS_ON_NET,
    SMS_INTERNATIONAL,
    @SerializedName("SMS&MMS_ROAM") SMS_N_MMS_ROAM,
    TMO_HOTSPOT,
    SMS_ROAM,
    CONTENT,
    TMO_NAVIGATOR,
    PARAMETRIC_DATA_PACKAGE,
    /**
     * UNKNOWN carries the JsonHelper.DefaultValue marker and has no override, so its own wire name
     * is UNKNOWN.
     */
    @JsonHelper.DefaultValue
    UNKNOWN
}
