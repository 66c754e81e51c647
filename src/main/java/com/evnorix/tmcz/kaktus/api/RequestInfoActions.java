/*
 * Defines one ActionRequestInfo descriptor per self-care action as a public static final constant.
 * Each descriptor pairs a method constant from the kaktus Api class with the matching request
 * class. The response data type is given only as a generic argument. Each instance is an anonymous
 * subclass, so both type arguments stay readable at runtime through its generic superclass. The
 * class has no methods and no state beyond these constants.
 */
package com.evnorix.tmcz.kaktus.api;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.request.BundleActivateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.BundleActivateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.BundleDeactivateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.BundleDeactivateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CreditTransferRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CreditTransferResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.MasterContactDisagreeUpdateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.MasterContactDisagreeUpdateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.OcpDeactivateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.OcpDeactivateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataBundleActivateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataBundleActivateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitActivateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitActivateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitDeactivateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitDeactivateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitResetRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitResetResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.SubscriptionUpdateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.SubscriptionUpdateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.TransactionCreateRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.TransactionCreateResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.TransactionStatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.TransactionStatusResponseData;

import cz.valsaro.core.http.ActionRequestInfo;

/**
 * The constants are created once, when the class is first loaded. None refers to another; each
 * uses only an Api constant and a class literal, so their declaration order carries no dependency.
 */
public class RequestInfoActions {

	/**
	 * The trailing {} makes an anonymous subclass of ActionRequestInfo. This keeps
	 * CreditTransferResponseData, which no constructor argument carries, readable by reflection on
	 * the subclass's generic superclass. Dropping the braces would leave both type arguments
	 * erased at runtime.
	 */
	public static final ActionRequestInfo<CreditTransferRequest, CreditTransferResponseData> CREDIT_TRANSFER =
		new ActionRequestInfo<CreditTransferRequest, CreditTransferResponseData>(Api.METHOD_CREDIT_TRANSFER, CreditTransferRequest.class) {};

	/**
	 * BUNDLE_ACTIVATE and BUNDLE_DEACTIVATE below use separate method constants and separate
	 * request and response types, so editing one leaves the other unchanged.
	 */
	public static final ActionRequestInfo<BundleActivateRequest, BundleActivateResponseData> BUNDLE_ACTIVATE =
		new ActionRequestInfo<BundleActivateRequest, BundleActivateResponseData>(Api.METHOD_BUNDLE_ACTIVATE, BundleActivateRequest.class) {};

	/**
	 * The class literal names the same type as the first type argument and is the only runtime
	 * value of the request type given to the constructor, so keep the two in step when editing.
	 */
	public static final ActionRequestInfo<BundleDeactivateRequest, BundleDeactivateResponseData> BUNDLE_DEACTIVATE =
		new ActionRequestInfo<BundleDeactivateRequest, BundleDeactivateResponseData>(Api.METHOD_BUNDLE_DEACTIVATE, BundleDeactivateRequest.class) {};

	/**
	 * Only activation exists for roaming data bundles among these constants, whereas the roaming
	 * data limit below has activate, deactivate and reset descriptors.
	 */
	public static final ActionRequestInfo<RoamingDataBundleActivateRequest, RoamingDataBundleActivateResponseData> ROAMING_DATA_BUNDLE_ACTIVATE =
		new ActionRequestInfo<RoamingDataBundleActivateRequest, RoamingDataBundleActivateResponseData>(Api.METHOD_ROAMING_DATA_BUNDLE_ACTIVATE, RoamingDataBundleActivateRequest.class) {};

	/**
	 * The three roaming data limit descriptors each use their own Api method constant and their
	 * own request and response types.
	 */
	public static final ActionRequestInfo<RoamingDataLimitDeactivateRequest, RoamingDataLimitDeactivateResponseData> ROAMING_DATA_LIMIT_DEACTIVATE =
		new ActionRequestInfo<RoamingDataLimitDeactivateRequest, RoamingDataLimitDeactivateResponseData>(Api.METHOD_ROAMING_DATA_LIMIT_DEACTIVATE, RoamingDataLimitDeactivateRequest.class) {};

	public static final ActionRequestInfo<RoamingDataLimitActivateRequest, RoamingDataLimitActivateResponseData> ROAMING_DATA_LIMIT_ACTIVATE =
		new ActionRequestInfo<RoamingDataLimitActivateRequest, RoamingDataLimitActivateResponseData>(Api.METHOD_ROAMING_DATA_LIMIT_ACTIVATE, RoamingDataLimitActivateRequest.class) {};

	/**
	 * Reset has its own request and response types rather than reusing those of activate or
	 * deactivate.
	 */
	public static final ActionRequestInfo<RoamingDataLimitResetRequest, RoamingDataLimitResetResponseData> ROAMING_DATA_LIMIT_RESET =
		new ActionRequestInfo<RoamingDataLimitResetRequest, RoamingDataLimitResetResponseData>(Api.METHOD_ROAMING_DATA_LIMIT_RESET, RoamingDataLimitResetRequest.class) {};

	/**
	 * TRANSACTION_CREATE and TRANSACTION_STATUS below form a pair, each with its own method
	 * constant.
	 */
	public static final ActionRequestInfo<TransactionCreateRequest, TransactionCreateResponseData> TRANSACTION_CREATE =
		new ActionRequestInfo<TransactionCreateRequest, TransactionCreateResponseData>(Api.METHOD_TRANSACTION_CREATE, TransactionCreateRequest.class) {};

	/**
	 * Although its name reads like a status query, this is an ActionRequestInfo and not one of the
	 * StatusRequestInfo constants, so it names no cache entry class.
	 */
	public static final ActionRequestInfo<TransactionStatusRequest, TransactionStatusResponseData> TRANSACTION_STATUS =
		new ActionRequestInfo<TransactionStatusRequest, TransactionStatusResponseData>(Api.METHOD_TRANSACTION_STATUS, TransactionStatusRequest.class) {};

	/**
	 * Deactivation has its own method constant, whereas the two OCP status descriptors in
	 * RequestInfoStatuses both use METHOD_OCP_STATUS.
	 */
	public static final ActionRequestInfo<OcpDeactivateRequest, OcpDeactivateResponseData> OCP_DEACTIVATE =
		new ActionRequestInfo<OcpDeactivateRequest, OcpDeactivateResponseData>(Api.METHOD_OCP_DEACTIVATE, OcpDeactivateRequest.class) {};

	/**
	 * SUBSCRIPTION_STATUS in RequestInfoStatuses is the read counterpart; this update descriptor
	 * uses METHOD_SUBSCRIPTION_UPDATE and carries no cache entry type.
	 */
	public static final ActionRequestInfo<SubscriptionUpdateRequest, SubscriptionUpdateResponseData> SUBSCRIPTION_UPDATE =
		new ActionRequestInfo<SubscriptionUpdateRequest, SubscriptionUpdateResponseData>(Api.METHOD_SUBSCRIPTION_UPDATE, SubscriptionUpdateRequest.class) {};

	/**
	 * The field name drops the MASTER prefix that its method constant and request and response
	 * types carry, so search for CONTACT_DISAGREE_UPDATE when tracing uses.
	 * MASTER_CONTACT_DISAGREE in RequestInfoStatuses is the matching status descriptor.
	 */
	public static final ActionRequestInfo<MasterContactDisagreeUpdateRequest, MasterContactDisagreeUpdateResponseData> CONTACT_DISAGREE_UPDATE =
		new ActionRequestInfo<MasterContactDisagreeUpdateRequest, MasterContactDisagreeUpdateResponseData>(Api.METHOD_MASTER_CONTACT_DISAGREE_UPDATE, MasterContactDisagreeUpdateRequest.class) {};

}
