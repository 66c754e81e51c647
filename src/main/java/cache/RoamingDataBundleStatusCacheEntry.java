/*
 * Stores the roaming data bundle status from this app's selfcare data package as one Cache entry,
 * restored on open by Class.forName of this class's full name.
 */
package cache;

import com.evnorix.tmcz.kaktus.api.selfcare.data.RoamingDataBundleStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached roaming data bundle status.
 */
public class RoamingDataBundleStatusCacheEntry extends Cache.Entry<RoamingDataBundleStatusResponseServiceData> {
    public RoamingDataBundleStatusCacheEntry(Long validity, long created, RoamingDataBundleStatusResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
