/*
 * Two-value enum for the online and offline network states.
 */
package cz.valsaro.core.core;

public enum NetworkStatus {
    ONLINE,
    OFFLINE;
}
