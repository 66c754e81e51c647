/*
 * Response to a contact-preference update, carrying an OmsStatus and a three-state Status enum.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.OmsStatus;

public class MasterContactDisagreeUpdateResponseServiceData {

    public enum Status {
        ACTIVE,
        NOT_ACTIVE,
        UNAVAILABLE
    }

    private OmsStatus omsStatus;
    /**
     * Public and without a getter, unlike omsStatus.
     */
    public Status status;

    public OmsStatus getOmsStatus() {
        return omsStatus;
    }
}
