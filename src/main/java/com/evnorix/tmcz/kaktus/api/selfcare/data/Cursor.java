/*
 * Holds one continue string read from a response, with a getter and no setter.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class Cursor {
    private String continueString;

    public String getContinueString() {
        return continueString;
    }
}
