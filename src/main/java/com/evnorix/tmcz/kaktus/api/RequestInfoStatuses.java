/*
 * Declares one StatusRequestInfo descriptor per self-care status query. Each binds an Api method
 * constant to a cache entry class and a request class, while the service data and response data
 * types are carried only as generic arguments. As in RequestInfoActions, every instance is an
 * anonymous subclass, so all four type arguments survive erasure in its generic superclass. The
 * types come from several packages: most cache entries from cache, CustomerProfileCacheEntry from
 * cacheentry, and the usage and master contact disagree request and data types from
 * cz.valsaro.core. USAGE_2 alone takes its method constant from the cz.valsaro.core Api.
 */
package com.evnorix.tmcz.kaktus.api;

import cache.CallViewerListCacheEntry;
import cache.CreditStatusCacheEntry;
import cacheentry.CustomerProfileCacheEntry;
import cache.OcpBundleStatusCacheEntry;
import cache.OcpCreditStatusCacheEntry;
import cache.RoamingDataBundleStatusCacheEntry;
import cache.RoamingDataLimitStatusCacheEntry;
import cache.StatusCacheEntry;
import cache.SubscriptionStatusCacheEntry;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CallViewerListResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CreditStatusResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CustomerProfileResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.data.OcpResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.data.RoamingDataBundleStatusResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.data.RoamingDataLimitStatusResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.data.SubscriptionStatusResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CallViewerListRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CallViewerListResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CreditStatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CreditStatusResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CustomerProfileRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.CustomerProfileResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.OcpBundleStatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.OcpBundleStatusResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.OcpCreditStatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.OcpCreditStatusResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataBundleStatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataBundleStatusResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitStatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.RoamingDataLimitStatusResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.StatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.StatusResponseData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.StatusResponseServiceData;
import com.evnorix.tmcz.kaktus.api.selfcare.request.SubscriptionStatusRequest;
import com.evnorix.tmcz.kaktus.api.selfcare.request.SubscriptionStatusResponseData;

import cz.valsaro.core.api.selfcare.data.MasterContactDisagreeResponseServiceData;
import cz.valsaro.core.api.selfcare.data.UsageResponseServiceData2;
import cz.valsaro.core.api.selfcare.request.MasterContactDisagreeRequest;
import cz.valsaro.core.api.selfcare.request.MasterContactDisagreeResponseData;
import cz.valsaro.core.api.selfcare.request.UsageRequest2;
import cz.valsaro.core.api.selfcare.request.UsageResponseData2;
import cz.valsaro.core.http.StatusRequestInfo;

import cache.MasterContactDisagreeCacheEntry;

/**
 * Constants are built at class load and none refers to another. The second and fourth type
 * arguments, the service data and response data types, are never passed to a constructor and exist
 * only in the generic signature.
 */
public class RequestInfoStatuses {

	/**
	 * Constructor arguments come in the order method constant, cache entry class, request class.
	 * This differs from the type-argument order, where the request is first and the cache entry
	 * third, so keep the two class literals in these positions when adding a descriptor.
	 */
	public static final StatusRequestInfo<CreditStatusRequest, CreditStatusResponseServiceData, CreditStatusCacheEntry, CreditStatusResponseData> CREDIT_STATUS =
		new StatusRequestInfo<CreditStatusRequest, CreditStatusResponseServiceData, CreditStatusCacheEntry, CreditStatusResponseData>(Api.METHOD_CREDIT_STATUS, CreditStatusCacheEntry.class, CreditStatusRequest.class) {};

	/**
	 * CustomerProfileCacheEntry is the only cache entry imported from the cacheentry package, so a
	 * class of the same simple name in cache is not used here unless the import changes. The
	 * method constant is METHOD_CUSTOMER_PROFILE_STATUS even though the field is named
	 * CUSTOMER_PROFILE.
	 */
	public static final StatusRequestInfo<CustomerProfileRequest, CustomerProfileResponseServiceData, CustomerProfileCacheEntry, CustomerProfileResponseData> CUSTOMER_PROFILE =
		new StatusRequestInfo<CustomerProfileRequest, CustomerProfileResponseServiceData, CustomerProfileCacheEntry, CustomerProfileResponseData>(Api.METHOD_CUSTOMER_PROFILE_STATUS, CustomerProfileCacheEntry.class, CustomerProfileRequest.class) {};

	/**
	 * ROAMING_DATA_BUNDLE_STATUS is the status counterpart of the roaming data bundle action in
	 * RequestInfoActions. It and the limit descriptor below each name their own cache entry class.
	 */
	public static final StatusRequestInfo<RoamingDataBundleStatusRequest, RoamingDataBundleStatusResponseServiceData, RoamingDataBundleStatusCacheEntry, RoamingDataBundleStatusResponseData> ROAMING_DATA_BUNDLE_STATUS =
		new StatusRequestInfo<RoamingDataBundleStatusRequest, RoamingDataBundleStatusResponseServiceData, RoamingDataBundleStatusCacheEntry, RoamingDataBundleStatusResponseData>(Api.METHOD_ROAMING_DATA_BUNDLE_STATUS, RoamingDataBundleStatusCacheEntry.class, RoamingDataBundleStatusRequest.class) {};

	/**
	 * Only the limit status is read here; activate, deactivate and reset for the same limit are
	 * descriptors in RequestInfoActions.
	 */
	public static final StatusRequestInfo<RoamingDataLimitStatusRequest, RoamingDataLimitStatusResponseServiceData, RoamingDataLimitStatusCacheEntry, RoamingDataLimitStatusResponseData> ROAMING_DATA_LIMIT_STATUS =
		new StatusRequestInfo<RoamingDataLimitStatusRequest, RoamingDataLimitStatusResponseServiceData, RoamingDataLimitStatusCacheEntry, RoamingDataLimitStatusResponseData>(Api.METHOD_ROAMING_DATA_LIMIT_STATUS, RoamingDataLimitStatusCacheEntry.class, RoamingDataLimitStatusRequest.class) {};

	/**
	 * OCP_CREDIT_STATUS and OCP_BUNDLE_STATUS both use METHOD_OCP_STATUS and share
	 * OcpResponseServiceData. They differ in request class, cache entry class and response data
	 * type. The cache entry and request class literals are the only constructor arguments that
	 * tell them apart at runtime.
	 */
	public static final StatusRequestInfo<OcpCreditStatusRequest, OcpResponseServiceData, OcpCreditStatusCacheEntry, OcpCreditStatusResponseData> OCP_CREDIT_STATUS =
		new StatusRequestInfo<OcpCreditStatusRequest, OcpResponseServiceData, OcpCreditStatusCacheEntry, OcpCreditStatusResponseData>(Api.METHOD_OCP_STATUS, OcpCreditStatusCacheEntry.class, OcpCreditStatusRequest.class) {};

	/**
	 * Shares its method constant and service data type with OCP_CREDIT_STATUS, so changing
	 * OcpResponseServiceData affects both descriptors.
	 */
	public static final StatusRequestInfo<OcpBundleStatusRequest, OcpResponseServiceData, OcpBundleStatusCacheEntry, OcpBundleStatusResponseData> OCP_BUNDLE_STATUS =
		new StatusRequestInfo<OcpBundleStatusRequest, OcpResponseServiceData, OcpBundleStatusCacheEntry, OcpBundleStatusResponseData>(Api.METHOD_OCP_STATUS, OcpBundleStatusCacheEntry.class, OcpBundleStatusRequest.class) {};

	/**
	 * USAGE_2 takes its method constant from cz.valsaro.core.api.selfcare.Api rather than the
	 * imported kaktus Api, and its cache entry from corecache rather than cache. Both names are
	 * fully qualified here because the simple names would resolve to other packages. Changing them
	 * to the imported forms silently changes which method and cache slot are used.
	 */
	public static final StatusRequestInfo<UsageRequest2, UsageResponseServiceData2, cache.UsageCacheEntry2, UsageResponseData2> USAGE_2 =
		new StatusRequestInfo<UsageRequest2, UsageResponseServiceData2, cache.UsageCacheEntry2, UsageResponseData2>(cz.valsaro.core.api.selfcare.Api.METHOD_USAGE_2, cache.UsageCacheEntry2.class, UsageRequest2.class) {};

	/**
	 * STATUS_GLOBAL maps to METHOD_STATUS and the plain Status types. Its
	 * StatusResponseServiceData is imported from the request package rather than the data package
	 * that holds the other service data types.
	 */
	public static final StatusRequestInfo<StatusRequest, StatusResponseServiceData, StatusCacheEntry, StatusResponseData> STATUS_GLOBAL =
		new StatusRequestInfo<StatusRequest, StatusResponseServiceData, StatusCacheEntry, StatusResponseData>(Api.METHOD_STATUS, StatusCacheEntry.class, StatusRequest.class) {};

	/**
	 * Although it returns a list rather than a single status, it uses the same four-type
	 * StatusRequestInfo shape with its own cache entry class.
	 */
	public static final StatusRequestInfo<CallViewerListRequest, CallViewerListResponseServiceData, CallViewerListCacheEntry, CallViewerListResponseData> CALL_VIEWER_LIST =
		new StatusRequestInfo<CallViewerListRequest, CallViewerListResponseServiceData, CallViewerListCacheEntry, CallViewerListResponseData>(Api.METHOD_CALL_VIEWER_LIST, CallViewerListCacheEntry.class, CallViewerListRequest.class) {};

	/**
	 * This is the read counterpart of SUBSCRIPTION_UPDATE in RequestInfoActions. The two use
	 * different method constants and share no request or response type.
	 */
	public static final StatusRequestInfo<SubscriptionStatusRequest, SubscriptionStatusResponseServiceData, SubscriptionStatusCacheEntry, SubscriptionStatusResponseData> SUBSCRIPTION_STATUS =
		new StatusRequestInfo<SubscriptionStatusRequest, SubscriptionStatusResponseServiceData, SubscriptionStatusCacheEntry, SubscriptionStatusResponseData>(Api.METHOD_SUBSCRIPTION_STATUS, SubscriptionStatusCacheEntry.class, SubscriptionStatusRequest.class) {};

	/**
	 * Mixes sources: the method constant comes from the kaktus Api and the cache entry from cache,
	 * while the request, service data and response data types are imported from cz.valsaro.core.
	 * CONTACT_DISAGREE_UPDATE in RequestInfoActions is the matching update descriptor.
	 */
	public static final StatusRequestInfo<MasterContactDisagreeRequest, MasterContactDisagreeResponseServiceData, MasterContactDisagreeCacheEntry, MasterContactDisagreeResponseData> MASTER_CONTACT_DISAGREE =
		new StatusRequestInfo<MasterContactDisagreeRequest, MasterContactDisagreeResponseServiceData, MasterContactDisagreeCacheEntry, MasterContactDisagreeResponseData>(Api.METHOD_MASTER_CONTACT_DISAGREE, MasterContactDisagreeCacheEntry.class, MasterContactDisagreeRequest.class) {};

}
