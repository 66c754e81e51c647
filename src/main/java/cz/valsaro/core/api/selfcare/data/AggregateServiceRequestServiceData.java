/*
 * Wraps a list of InnerRequest entries, each pairing an api name with its request data, into one
 * payload.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class AggregateServiceRequestServiceData {
    private List<InnerRequest> services;

    public AggregateServiceRequestServiceData(List<InnerRequest> services) {
        this.services = services;
    }
}
