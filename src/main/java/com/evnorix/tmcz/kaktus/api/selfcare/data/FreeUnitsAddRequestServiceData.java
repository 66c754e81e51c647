/*
 * Request body that holds a list of bundle codes under the field name bundleCode; it keeps the
 * list it is given rather than a copy.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import java.util.List;

public class FreeUnitsAddRequestServiceData {
    private List<String> bundleCode;

    public FreeUnitsAddRequestServiceData(List<String> bundleCodes) {
        this.bundleCode = bundleCodes;
    }
}
