/*
 * Common base for monthly data, SMS and voice bundles. It holds the deactivation date, the next
 * recurrence as ZonedDateTime values, and the service status, with getters only.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.ServiceStatus;

import java.time.ZonedDateTime;

public class MonthlyBundle {

    private ZonedDateTime deactivationDate;
    private ZonedDateTime nextRecurrence;
    private ServiceStatus serviceStatus;

    public ZonedDateTime getDeactivationDate() {
        return deactivationDate;
    }

    public ZonedDateTime getNextRecurrence() {
        return nextRecurrence;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

}
