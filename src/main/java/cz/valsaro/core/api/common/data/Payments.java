/*
 * Holds the Android payment permission as a string rather than a boolean; it is returned as is and
 * may be null.
 */
package cz.valsaro.core.api.common.data;

public class Payments {
    private String allowAndroidPayment;

    public String getAllowAndroidPayment() {
        return allowAndroidPayment;
    }
}
