package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.ServiceStatus;

import dates.DateValue;

/**
 * Shared dates and status of the data, SMS and voice monthly bundles.
 */
public class MonthlyBundle {

    private DateValue deactivationDate;
    private DateValue nextRecurrence;
    private ServiceStatus serviceStatus;

    public DateValue getDeactivationDate() {
        return deactivationDate;
    }

    public DateValue getNextRecurrence() {
        return nextRecurrence;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

}
