/*
 * Day and month as boxed integers, with no year; either may be null.
 */
package cz.valsaro.core.api.selfcare.data;

public class BillingDate {
    private Integer day;
    private Integer month;

    public Integer getDay() {
        return day;
    }

    public Integer getMonth() {
        return month;
    }
}
