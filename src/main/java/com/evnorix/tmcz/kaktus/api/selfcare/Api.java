/*
 * Each constant wraps one endpoint path in a ServiceUrl, built once when the class loads and
 * shared by all callers. The paths start with a slash and carry no host. They name a resource
 * first and its action last.
 */
package com.evnorix.tmcz.kaktus.api.selfcare;

import cz.valsaro.core.core.ServiceUrl;

/**
 * The selfcare methods this app calls on top of those of the core {@link cz.valsaro.core.api.selfcare.Api}
 * (whose constants, e.g. METHOD_TRANSACTION_STATUS and METHOD_USAGE_2, are reached through this class).
 */
public class Api extends cz.valsaro.core.api.selfcare.Api {

    /**
     * A bundle's activation and deactivation each have their own path.
     */
    public static final ServiceUrl METHOD_BUNDLE_ACTIVATE = new ServiceUrl("/bundle/activate");
    public static final ServiceUrl METHOD_BUNDLE_DEACTIVATE = new ServiceUrl("/bundle/deactivate");
    public static final ServiceUrl METHOD_CALL_VIEWER_LIST = new ServiceUrl("/callviewer/list");
    /**
     * Two kinds of transaction are created here, credit and free units, beside /transaction/create
     * at the end.
     */
    public static final ServiceUrl METHOD_CREATE_CREDIT_TRANSACTION = new ServiceUrl("/transaction/createcredit");
    public static final ServiceUrl METHOD_CREATE_FREE_UNITS_TRANSACTION = new ServiceUrl("/transaction/createfreeunits");
    public static final ServiceUrl METHOD_CREDIT_STATUS = new ServiceUrl("/credit/status");
    public static final ServiceUrl METHOD_CREDIT_TRANSFER = new ServiceUrl("/credit/transfer");
    /**
     * Status reads share the pattern resource/status, as in /credit/status and /ocp/status.
     */
    public static final ServiceUrl METHOD_CUSTOMER_PROFILE_STATUS = new ServiceUrl("/customerprofile/status");
    /**
     * The one path three segments deep: the disagree update of the master contact.
     */
    public static final ServiceUrl METHOD_MASTER_CONTACT_DISAGREE_UPDATE = new ServiceUrl("/mastercontact/disagree/update");
    /**
     * OCP has only deactivate and status here.
     */
    public static final ServiceUrl METHOD_OCP_DEACTIVATE = new ServiceUrl("/ocp/deactivate");
    public static final ServiceUrl METHOD_OCP_STATUS = new ServiceUrl("/ocp/status");
    /**
     * The roaming data bundle and the roaming data limit are separate resources; the bundle has
     * only activate and status.
     */
    public static final ServiceUrl METHOD_ROAMING_DATA_BUNDLE_ACTIVATE = new ServiceUrl("/roamingdatabundle/activate");
    public static final ServiceUrl METHOD_ROAMING_DATA_BUNDLE_STATUS = new ServiceUrl("/roamingdatabundle/status");
    /**
     * The limit alone has all four actions: activate, deactivate, reset and status.
     */
    public static final ServiceUrl METHOD_ROAMING_DATA_LIMIT_ACTIVATE = new ServiceUrl("/roamingdatalimit/activate");
    public static final ServiceUrl METHOD_ROAMING_DATA_LIMIT_DEACTIVATE = new ServiceUrl("/roamingdatalimit/deactivate");
    public static final ServiceUrl METHOD_ROAMING_DATA_LIMIT_RESET = new ServiceUrl("/roamingdatalimit/reset");
    public static final ServiceUrl METHOD_ROAMING_DATA_LIMIT_STATUS = new ServiceUrl("/roamingdatalimit/status");
    /**
     * The bare /status path has no resource segment, unlike every other status path here.
     */
    public static final ServiceUrl METHOD_STATUS = new ServiceUrl("/status");
    /**
     * The subscription has a status read and an update write.
     */
    public static final ServiceUrl METHOD_SUBSCRIPTION_STATUS = new ServiceUrl("/subscription/status");
    public static final ServiceUrl METHOD_SUBSCRIPTION_UPDATE = new ServiceUrl("/subscription/update");
    public static final ServiceUrl METHOD_TRANSACTION_CREATE = new ServiceUrl("/transaction/create");
}
