/*
 * Holds two nullable roaming-bundle flags, readable only through getters. A missing value stays
 * null, which is distinct from false.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class GarreLiaResponseServiceData {

    private Boolean activeOrPlannedRoamingBundle;
    private Boolean activeOrPlannedRoamingDataBundle;

    public Boolean getActiveOrPlannedRoamingBundle() {
        return activeOrPlannedRoamingBundle;
    }

    public Boolean getActiveOrPlannedRoamingDataBundle() {
        return activeOrPlannedRoamingDataBundle;
    }

}
