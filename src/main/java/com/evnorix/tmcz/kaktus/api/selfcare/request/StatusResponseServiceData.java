/*
 * Body of the status reply: a list of service overviews, held in one field that has only a getter.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.ServiceOverview;

import java.util.List;

public class StatusResponseServiceData {

    private List<ServiceOverview> servicesOverview;

    public List<ServiceOverview> getServicesOverview() {
        return servicesOverview;
    }

}
