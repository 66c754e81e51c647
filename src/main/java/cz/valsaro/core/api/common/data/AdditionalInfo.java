/*
 * Holds package info texts in two languages, a package name, roaming and speed-limit amounts, and
 * a package id, all as strings. Each accessor stores an empty string in place of null on its first
 * call, so none of them returns null.
 */
package cz.valsaro.core.api.common.data;

public class AdditionalInfo
{

    private String additionalInfoCz;
    private String additionalInfoEng;
    private String additionalPackageName;
    /**
     * The amounts are kept as text, so any numeric parsing is left to callers.
     */
    private String amountRoaming;
    private String amountSpeedLimit;
    private String packageID;

    public String AdditionalInfoCz()
    {
        if (null == additionalInfoCz)
        {
            additionalInfoCz = "";
        }
        return additionalInfoCz;
    }
    public String AdditionalInfoEng()
    {
        if (null == additionalInfoEng)
        {
            additionalInfoEng = "";
        }
        return additionalInfoEng;
    }
    public String AdditionalPackageName()
    {
        if (null == additionalPackageName)
        {
            additionalPackageName = "";
        }
        return additionalPackageName;
    }
    public String AmountSpeedLimit()
    {
        if (null == amountSpeedLimit)
        {
            amountSpeedLimit = "";
        }
        return amountSpeedLimit;
    }
    public String getAmountRoaming()
    {
        if (null == amountRoaming)
        {
            amountRoaming = "";
        }
        return amountRoaming;
    }
    public String getPackageID()
    {
        if (null == packageID)
        {
            packageID = "";
        }
        return packageID;
    }
}
