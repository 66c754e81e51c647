package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.AssetInstanceServiceStatus;

import n5.t_2;

/**
 * Read-only holder for one asset instance. Fields are filled from outside, so any getter returns
 * null when that field was absent.
 */
public class AssetInstance {
    private String assetId;
    private t_2 endDate;
    private Price price;
    private t_2 startDate;
    private AssetInstanceServiceStatus status;

    public String getAssetId() {
        return assetId;
    }

    public t_2 getEndDate() {
        return endDate;
    }

    public Price getPrice() {
        return price;
    }

    public t_2 getStartDate() {
        return startDate;
    }

    public AssetInstanceServiceStatus getStatus() {
        return status;
    }
}
