/*
 * Read-only holder for one asset record: its id, its price, its start and end times as
 * ZonedDateTime, and a status typed by the core package's AssetInstanceServiceStatus. There are no
 * setters or constructor, so the fields are filled from outside by reflection, for example by JSON
 * mapping.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.AssetInstanceServiceStatus;

import java.time.ZonedDateTime;

public class AssetInstance {
    private String assetId;
    private ZonedDateTime endDate;
    private Price price;
    private ZonedDateTime startDate;
    private AssetInstanceServiceStatus status;

    public String getAssetId() {
        return assetId;
    }

    public ZonedDateTime getEndDate() {
        return endDate;
    }

    public Price getPrice() {
        return price;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public AssetInstanceServiceStatus getStatus() {
        return status;
    }
}
