/*
 * Wraps a ServiceOverview and a Usage and derives the bundle type, recurrence and roaming flags
 * from them. FreeUnitsBundle uses getBundleType and the service overview to build its display
 * model.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.Usage;

import java.util.Locale;

import offers.OfferingTypes.BundleType;

public class OfferingFull {

    private ServiceOverview serviceOverview;
    private Usage usage;


    public OfferingFull(ServiceOverview serviceOverview, Usage usage) {
        this.serviceOverview = serviceOverview;
        this.usage = usage;
    }

    /**
     * The category is lowercased with Locale.ROOT and checked for substrings in the order data,
     * sms, voice, so a category containing both data and sms gives DATA. A null overview or no
     * match gives UNKNOWN.
     */
    public BundleType getBundleType() {
        if (serviceOverview == null) {
            return BundleType.UNKNOWN;
        } else if (serviceOverview.getCategory().toLowerCase(Locale.ROOT).contains("data")) {
            return BundleType.DATA;
        } else if (serviceOverview.getCategory().toLowerCase(Locale.ROOT).contains("sms")) {
            return BundleType.SMS;
        } else if (serviceOverview.getCategory().toLowerCase(Locale.ROOT).contains("voice")) {
            return BundleType.VOICE;
        } else {
            return BundleType.UNKNOWN;
        }
    }

    public ServiceOverview getServiceOverview() {
        return serviceOverview;
    }

    public Usage getUsage() {
        return usage;
    }

    /**
     * Uses the overview's flag whenever an overview exists, and falls back to usage only when the
     * overview is null. A null flag, or neither source, gives false.
     */
    public boolean isRecurrent() {
        Boolean recur;
        if (serviceOverview != null) {
            recur = serviceOverview.getRecurrent();
        } else if (usage != null) {
            recur = usage.getRecurent();
        } else {
            return false;
        }
        return Boolean.TRUE.equals(recur);
    }


    public boolean isRoaming() {
        // Delegates to the service overview without a null check.
        return serviceOverview.isRoaming();
    }

    public void setServiceOverview(ServiceOverview serviceOverview) {
        this.serviceOverview = serviceOverview;
    }

}
