/*
 * Response carrying a three-state Status as a public field.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

public class OcpResponseServiceData {

    public enum Status {
        ACTIVE,
        NOT_ACTIVE,
        UNAVAILABLE
    }

    public Status status;
}
