/*
 * Holds a fixed set of string constants, each made of a group prefix and an action name joined by
 * a dot, such as wholesalePrepaid.activate. The class only declares values for other code to
 * compare or send, and its private constructor means it is never instantiated.
 */
package com.evnorix.tmcz.kaktus.api.selfcare;

public class AllowedActions {
    /**
     * Code that compares these values sees the string on the right, whose prefix is dataTelmeTec;
     * the constant names carry different wording, so matching has to go by the value and not the
     * name.
     */
    public static final String DATA_ROAMING_LIMIT_ACTIVATE_DATA_ROAMING_LIMIT = "dataTelmeTec.activateDataTelmeTec";
    public static final String DATA_ROAMING_LIMIT_DEACTIVATE_DATA_ROAMING_LIMIT = "dataTelmeTec.deactivateDataTelmeTec";
    public static final String DATA_ROAMING_LIMIT_RESET_DATA_ROAMING_LIMIT = "dataTelmeTec.resetDataTelmeTec";
    public static final String DATA_ROAMING_LIMIT_SUSPEND_DATA_ROAMING_LIMIT = "dataTelmeTec.suspendDataTelmeTec";
    public static final String ROAMING_TARIFFS_PREPAID_ACTIVATE_ROAMING_TARIFFS_PREPAID = "roamingTariffsPrepaid.activateRoamingTariffsPrepaid";
    public static final String ROAMING_TARIFFS_PREPAID_DEACTIVATE_ROAMING_TARIFFS_PREPAID = "roamingTariffsPrepaid.deactivateRoamingTariffsPrepaid";
    public static final String ROAMING_TARIFFS_PREPAID_UPDATE_ROAMING_TARIFFS_PREPAID = "roamingTariffsPrepaid.updateRoamingTariffsPrepaid";
    /**
     * The two wholesalePrepaid values use a bare action after the dot, while most other values
     * repeat the group name inside the action, as in
     * roamingTariffsPrepaid.activateRoamingTariffsPrepaid.
     */
    public static final String WHOLESALE_PREPAID_ACTIVATE = "wholesalePrepaid.activate";
    public static final String WHOLESALE_PREPAID_DEACTIVATE = "wholesalePrepaid.deactivate";
    /**
     * The wholesalePrepaidFreeUnits group has three activate values, one each for data, SMS and
     * voice, and no deactivate value in this class.
     */
    public static final String WHOLESALE_PREPAID_FREE_UNITS_ACTIVATE_DATA = "wholesalePrepaidFreeUnits.activateData";
    public static final String WHOLESALE_PREPAID_FREE_UNITS_ACTIVATE_SMS = "wholesalePrepaidFreeUnits.activateSms";
    public static final String WHOLESALE_PREPAID_FREE_UNITS_ACTIVATE_VOICE = "wholesalePrepaidFreeUnits.activateVoice";
    public static final String WHOLESALE_PREPAID_MONTHLY_DATA_ACTIVATE_WHOLESALE_PREPAID_MONTHLY_DATA = "wholesalePrepaidMonthlyData.activateWholesalePrepaidMonthlyData";
    public static final String WHOLESALE_PREPAID_MONTHLY_DATA_DEACTIVATE_WHOLESALE_PREPAID_MONTHLY_DATA = "wholesalePrepaidMonthlyData.deactivateWholesalePrepaidMonthlyData";
    public static final String WHOLESALE_PREPAID_MONTHLY_SMS_ACTIVATE_WHOLESALE_PREPAID_MONTHLY_SMS = "wholesalePrepaidMonthlySms.activateWholesalePrepaidMonthlySms";
    public static final String WHOLESALE_PREPAID_MONTHLY_SMS_DEACTIVATE_WHOLESALE_PREPAID_MONTHLY_SMS = "wholesalePrepaidMonthlySms.deactivateWholesalePrepaidMonthlySms";
    public static final String WHOLESALE_PREPAID_MONTHLY_VOICE_ACTIVATE_WHOLESALE_PREPAID_MONTHLY_VOICE = "wholesalePrepaidMonthlyVoice.activateWholesalePrepaidMonthlyVoice";
    public static final String WHOLESALE_PREPAID_MONTHLY_VOICE_DEACTIVATE_WHOLESALE_PREPAID_MONTHLY_VOICE = "wholesalePrepaidMonthlyVoice.deactivateWholesalePrepaidMonthlyVoice";
    /**
     * wholesaleRoamingDataBundles has only an activate value here.
     */
    public static final String WHOLESALE_ROAMING_DATA_BUNDLES_ACTIVATE_WHOLESALE_ROAMING_DATA_BUNDLES = "wholesaleRoamingDataBundles.activateWholesaleRoamingDataBundles";

    /**
     * These are compile-time String constants, which Java inlines into the code that uses them, so
     * changing a value requires that code to be recompiled as well.
     */
    private AllowedActions() { }
}
