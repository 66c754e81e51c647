/*
 * Request body to activate a roaming tariff. The constructor takes the tariff first and stores it
 * under the field name roamingTariffsPrepaidType, together with a flag asking to deactivate
 * bundles.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class RoamingActivateRequestServiceData {
    private boolean forceBundleDeactivation;
    private RoamingTariffType roamingTariffsPrepaidType;

    public RoamingActivateRequestServiceData(RoamingTariffType roamingTariffType, boolean forceBundleDeactivation) {
        this.roamingTariffsPrepaidType = roamingTariffType;
        this.forceBundleDeactivation = forceBundleDeactivation;

    }
}
