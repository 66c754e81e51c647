/*
 * Customer profile reply holding names, msisdn, subscriber and tariff ids, a wholesale partner,
 * and four nested enums for restrictions, roles, segment and service type. Nothing in the class
 * assigns the fields, so they stay null unless filled from outside, for example by JSON
 * deserialization; the list getters return the stored lists directly.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

public class CustomerProfile {
    private String firstname;
    private String lastname;
    private String msisdn;
    private List<Restriction> restrictions;
    private List<CustomerRole> roles;
    private Segment segment;
    private String subscriberId;
    private String tariffId;
    private String tariffName;
    private ServiceType typeOfService;
    private String wholesalePartner;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public List<Restriction> getRestrictions() {
        return restrictions;
    }

    public List<CustomerRole> getRoles() {
        return roles;
    }

    public Segment getSegment() {
        return segment;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getTariffId() {
        return tariffId;
    }

    public String getTariffName() {
        return tariffName;
    }

    public ServiceType getTypeOfService() {
        return typeOfService;
    }

    public String getWholesalePartner() {
        return wholesalePartner;
    }

    /**
     * Restriction flags; a customer can carry several, since the profile holds a list of them.
     */
    public enum Restriction {
        COMBI,
        LOST_THEFT,
        DEBTOR,
        FRAUD,
        BAN,
        OMIT,
        SUSPEND,
        LEGUAN,
        CREDIT_EXPIRATION,
        @JsonHelper.DefaultValue
        UNKNOWN
    }

    /**
     * Service types; under Gson each is read and written by its exact constant name.
     */
    public enum ServiceType {
        ICT,
        INSUR,
        IPTV,
        VPN,
        GSM_PREP,
        GSM_POST,
        DSL,
        FIXED,
        GSM,
        ISDN,
        OTH,
        SATTV,
        VOIP,
        CELL,
        @JsonHelper.DefaultValue
        UNKNOWN
    }

    /**
     * Segments are coded as numeric strings on the wire: a JSON segment of "2" reads as POSTPAID,
     * and POSTPAID is written back as "2".
     */
    public enum Segment {
        @SerializedName("1") PREPAID,
        @SerializedName("2") POSTPAID,
        @SerializedName("3") VSE,
        @SerializedName("4") SME,
        @SerializedName("5") LE,
        @SerializedName("6") EMPLOYEE,
        @SerializedName("7") TMOBILE_COMBI,
        @SerializedName("8") WHOLESALE_PREPAID,
        /**
         * UNKNOWN has no numeric code and carries the JsonHelper.DefaultValue marker.
         */
        @JsonHelper.DefaultValue
        UNKNOWN
    }

    /**
     * The UZI_ and UZIR_ constants repeat most of the base codes with a prefix; each is still a
     * separate value matched by its exact name.
     */
    public enum CustomerRole {
        ADF,
        ADS,
        ADSR,
        ADSRC,
        ADSRS,
        ADTP,
        UZI_ADF,
        UZI_ADS,
        UZI_ADSR,
        UZI_ADSRC,
        UZI_ADSRS,
        UZIR_ADF,
        UZIR_ADS,
        UZIR_ADSR,
        UZIR_ADSRC,
        UZIR_ADSRS,
        UZIR_ZO,
        UZI_ZO,
        ZO,
        @JsonHelper.DefaultValue
        UNKNOWN
    }
}
