/*
 * Read-only holder for the server configuration: file, message, info and outage lists, plus single
 * objects for app version, widget, banner, validity, mood media settings, ocp and payments. There
 * are no setters or constructor, so every field stays null unless code outside this class fills
 * it. The four list getters never return null, while the other getters may.
 */
package cz.valsaro.core.api.common.request;

import cz.valsaro.core.api.common.data.ActualFile;
import cz.valsaro.core.api.common.data.ActualMessage;
import cz.valsaro.core.api.common.data.AdditionalInfo;
import cz.valsaro.core.api.common.data.AppVersion;
import cz.valsaro.core.api.common.data.AppWidget;
import cz.valsaro.core.api.common.data.BannerLite;
import cz.valsaro.core.api.common.data.MoodMediaSettings;
import cz.valsaro.core.api.common.data.Ocp;
import cz.valsaro.core.api.common.data.OutageMessage;
import cz.valsaro.core.api.common.data.Payments;

import java.util.Collections;
import java.util.List;

public class ServerConfigResponseData {
    private List<ActualFile> actualFiles;

    private List<ActualMessage> actualMessages;

    private List<AdditionalInfo> additionalInfos;

    private AppVersion appVersion;

    private AppWidget appWidget;

    private BannerLite bannerLite;

    /**
     * Boxed Integer, so it is null when absent, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer configurationFileValidity;

    /**
     * Read through getMoodmediaSettings, not a getter named after the field.
     */
    private MoodMediaSettings moodmedia;

    private Ocp ocp;

    private List<OutageMessage> outageMessages;

    private Payments payments;

    /**
     * On the first call a null list is replaced by Collections.emptyList() and stored. Later calls
     * return that same immutable list, so callers can loop without a null check but cannot add to
     * the result.
     */
    public List<ActualFile> getActualFiles() {
        if (actualFiles == null) {
            actualFiles = Collections.emptyList();
        }
        return actualFiles;
    }

    public List<ActualMessage> getActualMessages() {
        if (actualMessages == null) {
            actualMessages = Collections.emptyList();
        }
        return actualMessages;
    }

    public List<AdditionalInfo> getAdditionalInfos() {
        if (additionalInfos == null) {
            additionalInfos = Collections.emptyList();
        }
        return additionalInfos;
    }

    /**
     * Unlike the list getters, this and the other object getters return null as stored.
     */
    public AppVersion getAppVersion() {
        return appVersion;
    }

    public AppWidget getAppWidget() {
        return appWidget;
    }

    public BannerLite getBannerLite() {
        return bannerLite;
    }

    public Integer getConfigurationFileValidity() {
        return configurationFileValidity;
    }

    public MoodMediaSettings getMoodmediaSettings() {
        return moodmedia;
    }

    public Ocp getOcp() {
        return ocp;
    }

    public List<OutageMessage> getOutageMessages() {
        if (outageMessages == null) {
            outageMessages = Collections.emptyList();
        }
        return outageMessages;
    }

    public Payments getPayments() {
        return payments;
    }
}
