/*
 * The reply side of the aggregate call: a list of InnerResponse entries, read through getServices.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class AggregateServiceResponseServiceData {
    private List<InnerResponse> services;

    public List<InnerResponse> getServices() {
        return services;
    }
}
