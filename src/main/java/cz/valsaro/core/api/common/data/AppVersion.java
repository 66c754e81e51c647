/*
 * Holds an Android version number as a nullable Integer; unboxing a null result to int throws
 * NullPointerException.
 */
package cz.valsaro.core.api.common.data;

public class AppVersion {
    private Integer android;

    public Integer getAndroid() {
        return android;
    }
}
