/*
 * Data-limit reply combining one DataLimitInfo with lists of RoamingDataLimitInfo and
 * TopUpAmountToOffer entries; the getters hand back the stored lists, so a caller that changes
 * them changes this object.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class DataLimitResponseServiceData {
    private DataLimitInfo dataLimitInfo;
    private List<RoamingDataLimitInfo> roamingDataLimitInfo;
    private List<TopUpAmountToOffer> topUpAmountToOffer;

    public DataLimitInfo getDataLimitInfo() {
        return dataLimitInfo;
    }

    public List<RoamingDataLimitInfo> getRoamingDataLimitInfo() {
        return roamingDataLimitInfo;
    }

    public List<TopUpAmountToOffer> getTopUpAmountToOffer() {
        return topUpAmountToOffer;
    }
}
