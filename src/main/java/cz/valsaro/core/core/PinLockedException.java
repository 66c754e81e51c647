/*
 * Checked exception carrying no message or cause, created without arguments.
 */
package cz.valsaro.core.core;

public class PinLockedException extends Exception {

    public PinLockedException() {
        super();
    }
}
