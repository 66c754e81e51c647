/*
 * Holds the relative paths of the selfcare API methods as ServiceUrl constants, and builds the
 * app-version string that requests send. A request passes a constant's getServiceUrl() to its
 * superclass together with the base URL. CreateTopUpTransactionRequest does this with the top-up
 * path.
 */
package cz.valsaro.core.api.selfcare;

import android.content.Context;
import android.content.pm.PackageManager;

import cz.valsaro.core.core.ServiceUrl;

/**
 * The selfcare API: the service URL of each method, appended to the API base URL, and the app
 * version every request reports.
 */
public class Api {

    /**
     * The part of the app a request is made from; the default for every {@code ApiRequest}.
     */
    public static final String APP_PART_APP = "app";

    /**
     * Each path starts with a slash and carries no host, so it only becomes a full address once it
     * is joined to the base URL.
     */
    public static final ServiceUrl METHOD_AGGREGATE_SERVICE = new ServiceUrl("/aggregateservice");
    public static final ServiceUrl METHOD_BANNERS = new ServiceUrl("/banners");
    /**
     * The recharging-order calls share the /rechargingorders prefix: creategroup here, with delete
     * and list below.
     */
    public static final ServiceUrl METHOD_CREATE_RECHARGING_ORDERS_GROUP = new ServiceUrl("/rechargingorders/creategroup");
    /**
     * Top-up creation has its own path, separate from the generic /transaction/create. Both kinds
     * of transaction are then checked through /transaction/status.
     */
    public static final ServiceUrl METHOD_CREATE_TOP_UP_TRANSACTION = new ServiceUrl("/transaction/createtopup");
    public static final ServiceUrl METHOD_CREATE_TRANSACTION = new ServiceUrl("/transaction/create");
    public static final ServiceUrl METHOD_CURRENT_TARIFF = new ServiceUrl("/tariff/current");
    public static final ServiceUrl METHOD_CUSTOMER_PROFILE = new ServiceUrl("/customerprofile");
    /**
     * The plain data limit and its top-up order share the /datalimit prefix, and the top-up adds
     * /topup.
     */
    public static final ServiceUrl METHOD_DATA_LIMIT = new ServiceUrl("/datalimit");
    public static final ServiceUrl METHOD_DELETE_RECHARGING_ORDER = new ServiceUrl("/rechargingorders/delete");
    public static final ServiceUrl METHOD_INVOICES_HISTORY = new ServiceUrl("/invoices/history");
    public static final ServiceUrl METHOD_LAST_BILL = new ServiceUrl("/invoices/last");
    public static final ServiceUrl METHOD_LIST_OF_RECHARGING_ORDERS = new ServiceUrl("/rechargingorders/list");
    public static final ServiceUrl METHOD_MASTER_CONTACT_DISAGREE = new ServiceUrl("/mastercontact/disagree");
    public static final ServiceUrl METHOD_MENU = new ServiceUrl("/menu");
    public static final ServiceUrl METHOD_MY_SPENDING_PHONE_NUMBER = new ServiceUrl("/spending/phonenumber");
    public static final ServiceUrl METHOD_ORDER_LIMIT_TOP_UP = new ServiceUrl("/datalimit/topup");
    public static final ServiceUrl METHOD_PREPAID_CREDIT = new ServiceUrl("/prepaidcredit");
    public static final ServiceUrl METHOD_QUICK_LINKS = new ServiceUrl("/quicklinks");
    /**
     * Activate, status and update are three sibling paths under the /rechargeandwin prefix.
     */
    public static final ServiceUrl METHOD_RECHARGE_AND_WIN_ACTIVATE = new ServiceUrl("/rechargeandwin/activate");
    public static final ServiceUrl METHOD_RECHARGE_AND_WIN_STATUS = new ServiceUrl("/rechargeandwin/status");
    public static final ServiceUrl METHOD_RECHARGE_AND_WIN_UPDATE = new ServiceUrl("/rechargeandwin/update");
    /**
     * Recharging history and info share the /recharging prefix, which is distinct from
     * /rechargingorders.
     */
    public static final ServiceUrl METHOD_RECHARGING_HISTORY = new ServiceUrl("/recharging/history");
    public static final ServiceUrl METHOD_RECHARGING_INFO = new ServiceUrl("/recharging/info");
    public static final ServiceUrl METHOD_SERVICE_OVERVIEW = new ServiceUrl("/serviceoverview");
    public static final ServiceUrl METHOD_SUBSCRIPTION_PROFILE_LIST = new ServiceUrl("/subscriptionprofiles");
    public static final ServiceUrl METHOD_TOP_UP_OFFER = new ServiceUrl("/topup/offer");
    public static final ServiceUrl METHOD_TRANSACTION_STATUS = new ServiceUrl("/transaction/status");
    public static final ServiceUrl METHOD_TRANSFER_CREDIT = new ServiceUrl("/credit/transfer");
    /**
     * /usage and /usage2 are separate constants with different paths, and neither is an alias of
     * the other.
     */
    public static final ServiceUrl METHOD_USAGE = new ServiceUrl("/usage");
    public static final ServiceUrl METHOD_USAGE_2 = new ServiceUrl("/usage2");

    /**
     * The app version sent with each request: the app part and the installed version name, e.g.
     * "app/2.4.1".
     */
    public static String getApiAppVersionAppDefault(Context context, String appPart) {
        String versionName;
        try {
            // Reads this app's own package info. Flag 0 asks for no extra sections, only basic
            // fields such as versionName.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        // appPart is used exactly as passed, with a single slash as the only separator before the
        // version.
        return appPart + "/" + versionName;
    }
}
