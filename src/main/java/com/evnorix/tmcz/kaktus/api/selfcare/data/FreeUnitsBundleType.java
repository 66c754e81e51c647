/*
 * Lists bundle categories, each with a text id equal to its constant name, and maps a text back to
 * its constant.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import json.JsonHelper;

/**
 * Type of {@link FreeUnitsBundle}
 */
public enum FreeUnitsBundleType {

    SMS("SMS"),
    MINUTES("MINUTES"),
    DATA("DATA"),
    @JsonHelper.DefaultValue
    UNKNOWN("UNKNOWN");

    private String id;

    FreeUnitsBundleType(String id) {
        this.id = id;
    }

    /**
     * Matches the id exactly and with case; null or any unknown text gives UNKNOWN instead of an
     * exception.
     */
    public static FreeUnitsBundleType fromString(String str) {
        if (str != null) {
            for (FreeUnitsBundleType b : FreeUnitsBundleType.values()) {
                if (b.toString().equals(str)) {
                    return b;
                }
            }
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        return id;
    }

}
