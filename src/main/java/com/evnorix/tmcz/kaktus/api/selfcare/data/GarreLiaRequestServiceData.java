/*
 * Request body that adds no fields or methods to ApiRequestData.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.data;

import cz.valsaro.core.api.selfcare.data.ApiRequestData;

public class GarreLiaRequestServiceData extends ApiRequestData {
}
