package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.MasterContactDisagreeUpdateResponseServiceData;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

/**
 * Data holder for response of API method {@link Api#METHOD_MASTER_CONTACT_DISAGREE_UPDATE}.
 */

public class MasterContactDisagreeUpdateResponseData extends ApiWriteResponseData<MasterContactDisagreeUpdateResponseServiceData> {

}
