package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.AggregateServiceResponseServiceData;

/**
 * Response to {@link AggregateServiceRequest}
 */

public class AggregateServiceResponseData extends ApiWriteResponseData<AggregateServiceResponseServiceData> {

}
