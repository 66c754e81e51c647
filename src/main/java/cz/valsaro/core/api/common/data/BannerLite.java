/*
 * Holds Android banner settings, package ids, types and two-language confirmation texts for
 * several banner slots, all as strings. Unlike the message and info classes, its getters return
 * the fields as they are, so any of them may be null and callers must check before use.
 */
package cz.valsaro.core.api.common.data;

public class BannerLite {
    private String androidBannerConfigurable;
    private String androidBannerDashboard;
    private String androidBannerDetail;
    private String androidBannerDetailConfigurable;
    private String androidBannerNerestoDashboard;
    private String bannerConfigurablePackageID;
    private String bannerConfigurableType;

    private String bannerConfirmationTextCz;
    private String bannerConfirmationTextEng;
    private String bannerDetailConfigurableConfirmationTextCz;
    private String bannerDetailConfigurableConfirmationTextEng;
    /**
     * These detail-configurable fields mirror the configurable ones above, with their own package
     * id and type.
     */
    private String bannerDetailConfigurablePackageID;
    private String bannerDetailConfigurableType;

    /**
     * Returns null when the value was never set, since no empty-string default is applied.
     */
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
}
