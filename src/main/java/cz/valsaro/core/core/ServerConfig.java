/*
 * Holds configuration values: widget validity periods, an app version, banner identifiers and
 * texts, an OCP flag, a configuration-file validity and lists of files, messages, outage messages
 * and per-package additional info. The constructor fills only the two widget validities and the
 * app version; every other value arrives through setters, with strings and lists left null until
 * set. The file, message and outage getters sort the stored list in place on each call and return
 * that same list, so callers share one sorted instance. isAllowedAndroidPaymentVersion compares a
 * running app version against the stored payment version number by number.
 */
package cz.valsaro.core.core;

import cz.valsaro.core.api.common.data.ActualFile;
import cz.valsaro.core.api.common.data.ActualMessage;
import cz.valsaro.core.api.common.data.AdditionalInfo;
import cz.valsaro.core.api.common.data.OutageMessage;

import java.util.Collections;
import java.util.List;

import com.google.common.collect.ComparisonChain;

public class ServerConfig {

    /**
     * Null until set; getActualFiles, getActualMessages and getOutageMessages return null in that
     * case, while getAdditionalInfo needs additionalInfos to have been set.
     */
    private List<ActualFile> actualFiles;
    private List<ActualMessage> actualMessages;
    private List<OutageMessage> outageMessages;
    private List<AdditionalInfo> additionalInfos;
    private long appWidgetManualValidity;
    private long appWidgetAutoValidity;
    private int appVersion;
    private String allowAndroidPayment;
    private boolean allowOCP;
    /**
     * Kept as a primitive int although its accessors use Integer, so it reads 0 until a value is
     * set.
     */
    private int configurationFileValidity;

    private String androidBannerDashboard;
    private String androidBannerDetail;
    private String androidBannerConfigurable;
    private String androidBannerDetailConfigurable;

    private String bannerDetailConfigurablePackageID;
    private String bannerDetailConfigurableType;
    private String bannerDetailConfigurableConfirmationTextEng;
    private String bannerDetailConfigurableConfirmationTextCz;

    private String bannerConfigurablePackageID;
    private String bannerConfigurableType;
    private String bannerConfirmationTextCz;
    private String bannerConfirmationTextEng;

    private String androidBannerNerestoDashboard;

    /**
     * Only these three primitives are set here, so none can be null; every other field keeps the
     * Java default (null, false or 0) until its setter is called.
     */
    public ServerConfig(long appWidgetManualValidity, long appWidgetAutoValidity, int appVersion) {
        this.appWidgetManualValidity = appWidgetManualValidity;
        this.appWidgetAutoValidity = appWidgetAutoValidity;
        this.appVersion = appVersion;
    }

    /**
     * Sorts the stored list itself by file name on every call and returns that same list rather
     * than a copy; Collections.sort is stable, so entries with equal names keep their relative
     * order, and an unmodifiable list makes the sort throw UnsupportedOperationException.
     */
    public List<ActualFile> getActualFiles() {
        if (actualFiles == null) return null;
        Collections.sort(actualFiles, (o1, o2) -> ComparisonChain.start()
                .compare(o1.getFileName(), o2.getFileName())
                .result());
        return actualFiles;
    }

    /**
     * Same in-place, stable sort as getActualFiles, keyed on message id instead of file name.
     */
    public List<ActualMessage> getActualMessages() {
        if (actualMessages == null) return null;
        Collections.sort(actualMessages, (actualMessage, t1) -> ComparisonChain.start()
                .compare(actualMessage.getMessageId(), t1.getMessageId())
                .result()
        );
        return actualMessages;
    }

    /**
     * Linear scan that returns the first entry whose package ID equals packageId, so with
     * duplicate IDs later entries are never reached. When nothing matches, a new empty
     * AdditionalInfo is returned instead of null; it is not added to the list, so each miss yields
     * a fresh object. additionalInfos must be set first because the loop dereferences it.
     */
    public AdditionalInfo getAdditionalInfo(String packageId) {
        for (AdditionalInfo additionalInfo : additionalInfos) {
            if (additionalInfo.getPackageID().equals(packageId)) {
                return additionalInfo;
            }
        }

        return new AdditionalInfo();
    }

    public List<AdditionalInfo> getAdditionalInfos() {
        return additionalInfos;
    }

    public String getAllowAndroidPayment() {
        return allowAndroidPayment;
    }

    public boolean getAllowOCP()
    {
        return allowOCP;
    }

    public String getAndroidBannerConfigurable() {
        return androidBannerConfigurable;
    }

    public String getAndroidBannerDashboard() {
        return androidBannerDashboard;
    }

    public String getAndroidBannerDetail() {
        return androidBannerDetail;
    }

    public String getAndroidBannerDetailConfigurable() {
        return androidBannerDetailConfigurable;
    }

    public String getAndroidBannerNerestoDashboard() {
        return androidBannerNerestoDashboard;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public long getAppWidgetAutoValidity() {
        return appWidgetAutoValidity;
    }

    public long getAppWidgetManualValidity() {
        return appWidgetManualValidity;
    }

    public String getBannerConfigurablePackageID() {
        return bannerConfigurablePackageID;
    }

    public String getBannerConfigurableType() {
        return bannerConfigurableType;
    }

    public String getBannerConfirmationTextCz() {
        return bannerConfirmationTextCz;
    }

    public String getBannerConfirmationTextEng() {
        return bannerConfirmationTextEng;
    }

    public String getBannerDetailConfigurableConfirmationTextCz() {
        return bannerDetailConfigurableConfirmationTextCz;
    }

    public String getBannerDetailConfigurableConfirmationTextEng() {
        return bannerDetailConfigurableConfirmationTextEng;
    }

    public String getBannerDetailConfigurablePackageID() {
        return bannerDetailConfigurablePackageID;
    }

    public String getBannerDetailConfigurableType() {
        return bannerDetailConfigurableType;
    }

    /**
     * Returns the int field boxed, so the result is never null and is 0 if nothing was set.
     */
    public Integer getConfigurationFileValidity()
    {
        return configurationFileValidity;
    }

    /**
     * Same in-place sort as getActualMessages, applied to the outage list.
     */
    public List<OutageMessage> getOutageMessages() {
        if (outageMessages == null) return null;
        Collections.sort(outageMessages, (o1, o2) -> ComparisonChain.start()
                .compare(o1.getMessageId(), o2.getMessageId())
                .result());
        return outageMessages;
    }

    /**
     * Returns true when currApp is at least the version in allowAndroidPayment, comparing
     * dot-separated parts as integers, so 10 ranks above 9; a null on either side also yields
     * true. Example: "2.10" against "2.9" has equal first parts, then 10 > 9, giving true, whereas
     * "2.9" against "2.9.1" pads the missing third part with 0 and 0 < 1 gives false. A part that
     * is not a plain integer makes Integer.parseInt throw NumberFormatException.
     */
    public boolean isAllowedAndroidPaymentVersion(String currApp) {
        if (currApp == null || allowAndroidPayment == null) {
            return true;
        }

        String[] splitCurrApp = currApp.split("\\.");
        String[] splitConfigApp = allowAndroidPayment.split("\\.");

        // iterate parts of version name
        for (int i = 0, len = Math.max(splitCurrApp.length, splitConfigApp.length); i < len; i++) {

            // parse version parts to integer numbers
            int intCurrApp = splitCurrApp.length - 1 < i ? 0 : Integer.parseInt(splitCurrApp[i]);
            // Padding the shorter version with zeros makes "2.9" and "2.9.0" compare equal, which
            // falls through to the final true.
            int intConfigApp = splitConfigApp.length - 1 < i ? 0 : Integer.parseInt(splitConfigApp[i]);

            // when versions are different
            if (intConfigApp != intCurrApp) {

                // return true if the current app is newer
                // (config number is lower)
                return intConfigApp < intCurrApp;
            }
        }

        // when versions are the same
        // true will be returned
        return true;
    }

    /**
     * Stored by reference, so the in-place sort in getActualFiles also reorders the caller's list.
     */
    public void setActualFiles(List<ActualFile> actualFiles) {
        this.actualFiles = actualFiles;
    }

    public void setActualMessages(List<ActualMessage> actualMessages) {
        this.actualMessages = actualMessages;
    }

    /**
     * The list getAdditionalInfo searches; it must be non-null before that method is called.
     */
    public void setAdditionalInfos(List<AdditionalInfo> additionalInfos) {
        this.additionalInfos = additionalInfos;
    }

    /**
     * A dot-separated numeric version such as "2.9", parsed by isAllowedAndroidPaymentVersion;
     * null there makes that check return true for any app version.
     */
    public void setAllowAndroidPayment(String allowAndroidPayment) {
        this.allowAndroidPayment = allowAndroidPayment;
    }

    public void setAllowOCP(boolean allowOCP) {
        this.allowOCP = allowOCP;
    }

    public void setAndroidBannerConfigurable(String androidBannerConfigurable) {
        this.androidBannerConfigurable = androidBannerConfigurable;
    }

    public void setAndroidBannerDashboard(String androidBannerDashboard) {
        this.androidBannerDashboard = androidBannerDashboard;
    }

    public void setAndroidBannerDetail(String androidBannerDetail) {
        this.androidBannerDetail = androidBannerDetail;
    }

    public void setAndroidBannerDetailConfigurable(String androidBannerDetailConfigurable) {
        this.androidBannerDetailConfigurable = androidBannerDetailConfigurable;
    }

    public void setAndroidBannerNerestoDashboard(String androidBannerNerestoDashboard) {
        this.androidBannerNerestoDashboard = androidBannerNerestoDashboard;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppWidgetAutoValidity(long appWidgetAutoValidity) {
        this.appWidgetAutoValidity = appWidgetAutoValidity;
    }

    public void setAppWidgetManualValidity(long appWidgetManualValidity) {
        this.appWidgetManualValidity = appWidgetManualValidity;
    }

    public void setBannerConfigurablePackageID(String bannerConfigurablePackageID) {
        this.bannerConfigurablePackageID = bannerConfigurablePackageID;
    }

    public void setBannerConfigurableType(String bannerConfigurableType) {
        this.bannerConfigurableType = bannerConfigurableType;
    }

    public void setBannerConfirmationTextCz(String bannerConfirmationTextCz) {
        this.bannerConfirmationTextCz = bannerConfirmationTextCz;
    }

    public void setBannerConfirmationTextEng(String bannerConfirmationTextEng) {
        this.bannerConfirmationTextEng = bannerConfirmationTextEng;
    }

    public void setBannerDetailConfigurableConfirmationTextCz(String bannerDetailConfigurableConfirmationTextCz) {
        this.bannerDetailConfigurableConfirmationTextCz = bannerDetailConfigurableConfirmationTextCz;
    }

    public void setBannerDetailConfigurableConfirmationTextEng(String bannerDetailConfigurableConfirmationTextEng) {
        this.bannerDetailConfigurableConfirmationTextEng = bannerDetailConfigurableConfirmationTextEng;
    }

    public void setBannerDetailConfigurablePackageID(String bannerDetailConfigurablePackageID) {
        this.bannerDetailConfigurablePackageID = bannerDetailConfigurablePackageID;
    }

    public void setBannerDetailConfigurableType(String bannerDetailConfigurableType) {
        this.bannerDetailConfigurableType = bannerDetailConfigurableType;
    }

    /**
     * Takes an Integer but assigns it to an int field, so passing null throws NullPointerException
     * on unboxing.
     */
    public void setConfigurationFileValidity(Integer configurationFileValidity){
        this.configurationFileValidity = configurationFileValidity;
    }

    /**
     * Stored by reference; getOutageMessages later sorts this same object, so the caller's list is
     * reordered too.
     */
    public void setOutageMessages(List<OutageMessage> outageMessages) {
        this.outageMessages = outageMessages;
    }
}
