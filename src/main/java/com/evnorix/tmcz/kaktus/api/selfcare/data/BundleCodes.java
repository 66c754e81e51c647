/*
 * Package-private holder of one bundle's code, unit count and type, all stored as public string
 * fields.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import e4.Bundle;

class BundleCodes {
    public String numberOfUnits;
    public String bundleCode;
    public String bundleType;

    public BundleCodes(String bundleCode, String numberOfUnits, Bundle.Type bundleType) {
        this.bundleCode = bundleCode;
        this.numberOfUnits = numberOfUnits;
        // A VOICE bundle type is stored as the string MINUTES, and any other type keeps its enum
        // constant name; a null type throws NullPointerException.
        this.bundleType = bundleType.equals(Bundle.Type.VOICE) ? "MINUTES" : bundleType.name();
    }
}
