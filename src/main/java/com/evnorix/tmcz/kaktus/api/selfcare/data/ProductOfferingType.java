/*
 * Holds the single-shot category text; FreeUnitsBundle compares it case-insensitively to choose a
 * renewal type.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class ProductOfferingType {

    /**
     * Category names kept as they stand; their case is not uniform.
     */
    public static final String CATEGORY_VOICE_N_SMS = "SOLDAVIA";
    public static final String CATEGORY_DATA = "DATA";
    public static final String CATEGORY_ROAMING = "MelbeLia";

    private String singleShotCategory;

    public String getSingleShotCategory() {
        return singleShotCategory;
    }

}
