/*
 * Builds typed HTTP request objects for four backend areas, grouped as static factories in the
 * nested classes Selfcare, Customer, Gang and GangAA. Each factory creates a request, fills it
 * from its arguments through setters and returns it without sending anything, so the caller
 * decides when to execute it. Each nested class reads its own base URL from the ThemeResolver
 * singleton on every call, so a change to that URL takes effect for the next request built. Most
 * Selfcare factories also hand a TargetContext to the request constructor, while the Customer,
 * Gang and GangAA factories pass only the base URL.
 */
package cz.valsaro.core.core;

import cz.valsaro.core.api.customer.data.AASettingsStatus;
import cz.valsaro.core.api.customer.request.AccountIdentifyRequest;
import cz.valsaro.core.api.customer.request.AccountSecurityAnswerRequest;
import cz.valsaro.core.api.customer.request.AccountUnlockRequest;
import cz.valsaro.core.api.customer.request.GetAASettingsRequest;
import cz.valsaro.core.api.customer.request.GetAAStatusRequest;
import cz.valsaro.core.api.customer.request.GetAccountValuesRequest;
import cz.valsaro.core.api.customer.request.GetSecurityQuestionsRequest;
import cz.valsaro.core.api.customer.request.SetAASettingsRequest;
import cz.valsaro.core.api.customer.request.SetAccountValuesRequest;
import cz.valsaro.core.api.gang.request.LoginRequest;
import cz.valsaro.core.api.gang.request.SMSLoginRequest;
import cz.valsaro.core.api.gang.request.SMSObtainRequest;
import cz.valsaro.core.api.gangaa.AADisableRequest;
import cz.valsaro.core.api.gangaa.AAEnableRequest;
import cz.valsaro.core.api.gangaa.AAStatusRequest;
import cz.valsaro.core.api.selfcare.data.Incentive;
import cz.valsaro.core.api.selfcare.data.PaymentData;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.data.TopUpAmountToOffer;
import cz.valsaro.core.api.selfcare.data.TransactionType;
import cz.valsaro.core.api.selfcare.request.BannersRequest;
import cz.valsaro.core.api.selfcare.request.CreateRechargingOrdersGroupRequest;
import cz.valsaro.core.api.selfcare.request.CreateTopUpTransactionRequest;
import cz.valsaro.core.api.selfcare.request.CreateTransactionRequest;
import cz.valsaro.core.api.selfcare.request.CurrentTariffRequest;
import cz.valsaro.core.api.selfcare.request.CustomerProfileRequest;
import cz.valsaro.core.api.selfcare.request.DataLimitRequest;
import cz.valsaro.core.api.selfcare.request.DeleteRechargingOrdersRequest;
import cz.valsaro.core.api.selfcare.request.InvoiceHistoryRequest;
import cz.valsaro.core.api.selfcare.request.LastBillRequest;
import cz.valsaro.core.api.selfcare.request.ListOfRechargingOrdersRequest;
import cz.valsaro.core.api.selfcare.request.MasterContactDisagreeRequest;
import cz.valsaro.core.api.selfcare.request.MenuRequest;
import cz.valsaro.core.api.selfcare.request.MySpendingPhoneNumberRequest;
import cz.valsaro.core.api.selfcare.request.OrderDataLimitTopUpRequest;
import cz.valsaro.core.api.selfcare.request.PaymentPreloadRequest;
import cz.valsaro.core.api.selfcare.request.PrepaidCreditRequest;
import cz.valsaro.core.api.selfcare.request.RechargeAndWinActivateRequest;
import cz.valsaro.core.api.selfcare.request.RechargeAndWinStatusRequest;
import cz.valsaro.core.api.selfcare.request.RechargingHistoryRequest;
import cz.valsaro.core.api.selfcare.request.RechargingInfoRequest;
import cz.valsaro.core.api.selfcare.request.ServiceOverviewRequest;
import cz.valsaro.core.api.selfcare.request.SubscriptionProfileListRequest;
import cz.valsaro.core.api.selfcare.request.TopUpOfferRequest;
import cz.valsaro.core.api.selfcare.request.TransactionStatusRequest;
import cz.valsaro.core.api.selfcare.request.UsageRequest;
import cz.valsaro.core.api.selfcare.request.UsageRequest2;
import cz.valsaro.core.http.HttpRequest;

import environment.ThemeResolver;

import java.util.List;

public class RequestBuilder {

    /**
     * Resolved on each call rather than cached in a field, so every Selfcare request gets the API
     * URL the ThemeResolver instance reports at build time; a request built before the URL changes
     * keeps the value it was built with.
     */
    private static String urlApi() {
        return ThemeResolver.getInstance().getApiUrl();
    }

    /**
     * Self-care factories: all but paymentPreloadRequest start from urlApi(), and all but
     * subscriptionProfileListRequest and paymentPreloadRequest pass the caller's TargetContext to
     * the request constructor.
     */
    public static class Selfcare {
        /**
         * The only factory here that takes a list argument; the banner list goes onto the request
         * through setBanners after construction.
         */
        public static BannersRequest bannersRequest(List<String> banners, TargetContext targetContext) {
            BannersRequest request = new BannersRequest(urlApi(), targetContext);
            request.setBanners(banners);
            return request;
        }

        public static CreateRechargingOrdersGroupRequest createRechargingOrdersGroupRequest(TargetContext targetContext) {
            CreateRechargingOrdersGroupRequest request = new CreateRechargingOrdersGroupRequest(urlApi(), targetContext);
            return request;
        }

        /**
         * Built like createTransactionRequest plus the msisdn; amount is a boxed Double, so a null
         * amount passes straight through to the request without any check here.
         */
        public static CreateTopUpTransactionRequest createTopUpTransactionRequest(Double amount, String email, String msisdn, TargetContext targetContext) {
            CreateTopUpTransactionRequest request = new CreateTopUpTransactionRequest(urlApi(), targetContext);
            request.setAmount(amount);
            request.setEmail(email);
            request.setMsisdn(msisdn);
            // validateOnly is set explicitly to null instead of being left at whatever the
            // constructor gave it; createTransactionRequest and transactionStatusRequest do the
            // same.
            request.setValidateOnly(null);
            return request;
        }

        /**
         * The top-up variant above adds an msisdn; apart from that, both factories fill their
         * request the same way, including the forced null validateOnly.
         */
        public static CreateTransactionRequest createTransactionRequest(Double amount, String email, TargetContext targetContext) {
            CreateTransactionRequest request = new CreateTransactionRequest(urlApi(), targetContext);
            request.setAmount(amount);
            request.setEmail(email);
            request.setValidateOnly(null);
            return request;
        }

        public static CurrentTariffRequest currentTariffRequest(TargetContext targetContext) {
            CurrentTariffRequest request = new CurrentTariffRequest(urlApi(), targetContext);
            return request;
        }

        public static CustomerProfileRequest customerProfileRequest(TargetContext targetContext) {
            CustomerProfileRequest request = new CustomerProfileRequest(urlApi(), targetContext);
            return request;
        }

        /**
         * Still builds a working request exactly like the other target-context factories; the
         * annotation only makes callers get deprecation warnings from the compiler.
         */
        @Deprecated
        public static DataLimitRequest dataLimitRequest(TargetContext targetContext) {
            DataLimitRequest request = new DataLimitRequest(urlApi(), targetContext);
            return request;
        }

        public static DeleteRechargingOrdersRequest deleteRechargingOrdersRequest(TargetContext targetContext) {
            DeleteRechargingOrdersRequest request = new DeleteRechargingOrdersRequest(urlApi(), targetContext);
            return request;
        }

        /**
         * invoiceFrom and invoiceTo are boxed Integers copied onto the request unchanged; no range
         * or ordering check is made here, so null values or any pair of bounds reach the request
         * as given.
         */
        public static InvoiceHistoryRequest invoiceHistoryRequest(TargetContext targetContext, Integer invoiceFrom, Integer invoiceTo) {
            InvoiceHistoryRequest request = new InvoiceHistoryRequest(urlApi(), targetContext);
            request.setInvoiceFrom(invoiceFrom);
            request.setInvoiceTo(invoiceTo);
            return request;
        }

        public static LastBillRequest lastBillRequest(TargetContext targetContext) {
            LastBillRequest request = new LastBillRequest(urlApi(), targetContext);
            return request;
        }

        public static ListOfRechargingOrdersRequest listOfRechargingOrdersrRequest(TargetContext targetContext) {
            ListOfRechargingOrdersRequest request = new ListOfRechargingOrdersRequest(urlApi(), targetContext);
            return request;
        }

        public static MasterContactDisagreeRequest masterContactDisagreeRequest(TargetContext targetContext) {
            MasterContactDisagreeRequest request = new MasterContactDisagreeRequest(urlApi(), targetContext);
            return request;
        }

        public static MenuRequest menuRequest(TargetContext targetContext) {
            MenuRequest request = new MenuRequest(urlApi(), targetContext);
            return request;
        }

        @Deprecated
        public static MySpendingPhoneNumberRequest mySpendingPhoneNumberRequest(TargetContext targetContext) {
            MySpendingPhoneNumberRequest request = new MySpendingPhoneNumberRequest(urlApi(), targetContext);
            return request;
        }

        /**
         * requestedLimit is stored as the request's requested units under a different name; being
         * a primitive long it can never be null, unlike the offer object beside it.
         */
        public static OrderDataLimitTopUpRequest orderDataLimitTopUpRequest(TopUpAmountToOffer topUpAmountToOffer, long requestedLimit, TargetContext targetContext) {
            OrderDataLimitTopUpRequest request = new OrderDataLimitTopUpRequest(urlApi(), targetContext);
            request.setTopUpAmountToOffer(topUpAmountToOffer);
            request.setRequestedUnits(requestedLimit);
            return request;
        }

        /**
         * Unlike its siblings, this request is constructed from the payment data alone, with
         * neither urlApi() nor the target context passed in, so the theme's API URL plays no part
         * in this factory.
         */
        public static PaymentPreloadRequest paymentPreloadRequest(PaymentData paymentData, TargetContext targetContext) {
            PaymentPreloadRequest request = new PaymentPreloadRequest(paymentData);
            return request;
        }

        public static PrepaidCreditRequest prepaidCreditRequest(TargetContext targetContext) {
            PrepaidCreditRequest request = new PrepaidCreditRequest(urlApi(), targetContext);
            return request;
        }

        public static RechargeAndWinActivateRequest rechargeAndWinActivateRequest(TargetContext targetContext, Incentive incentive) {
            RechargeAndWinActivateRequest request = new RechargeAndWinActivateRequest(urlApi(), targetContext);
            request.setRequestedIncentive(incentive);
            return request;
        }

        public static RechargeAndWinStatusRequest rechargeAndWinStatusRequest(TargetContext targetContext) {
            RechargeAndWinStatusRequest request = new RechargeAndWinStatusRequest(urlApi(), targetContext);
            return request;
        }

        public static RechargingHistoryRequest rechargingHistoryRequest(TargetContext targetContext) {
            RechargingHistoryRequest request = new RechargingHistoryRequest(urlApi(), targetContext);
            return request;
        }

        public static RechargingInfoRequest rechargingInfoRequest(TargetContext targetContext) {
            RechargingInfoRequest request = new RechargingInfoRequest(urlApi(), targetContext);
            return request;
        }

        public static ServiceOverviewRequest serviceOverviewRequest(TargetContext targetContext) {
            ServiceOverviewRequest request = new ServiceOverviewRequest(urlApi(), targetContext);
            return request;
        }

        /**
         * Takes no TargetContext: the request is built from the API URL alone.
         */
        public static SubscriptionProfileListRequest subscriptionProfileListRequest() {
            SubscriptionProfileListRequest request = new SubscriptionProfileListRequest(urlApi());
            return request;
        }

        /**
         * Declared to return the base HttpRequest type rather than TopUpOfferRequest, so callers
         * see only HttpRequest members unless they cast.
         */
        public static HttpRequest topUpOfferRequest(TargetContext targetContext) {
            TopUpOfferRequest request = new TopUpOfferRequest(urlApi(), targetContext);
            return request;
        }

        /**
         * merchantRef and transactionType are copied on without checks; as in the two
         * create-transaction factories, validateOnly is forced to null.
         */
        public static TransactionStatusRequest transactionStatusRequest(String merchantRef, TransactionType transactionType, TargetContext targetContext) {
            TransactionStatusRequest request = new TransactionStatusRequest(urlApi(), targetContext);
            request.setMerchantRef(merchantRef);
            request.setType(transactionType);
            request.setValidateOnly(null);
            return request;
        }

        @Deprecated
        public static UsageRequest usageRequest(TargetContext targetContext) {
            UsageRequest request = new UsageRequest(urlApi(), targetContext);
            return request;
        }

        /**
         * Built exactly like usageRequest, but with the UsageRequest2 type, which carries no
         * deprecation marker here.
         */
        public static UsageRequest2 usageRequest2(TargetContext targetContext) {
            UsageRequest2 request = new UsageRequest2(urlApi(), targetContext);
            return request;
        }

    }

    /**
     * Customer-account factories; none takes a TargetContext, and each builds its request from
     * urlCustomer() plus the given fields.
     */
    public static class Customer {

        /**
         * Looked up per call from ThemeResolver, like urlApi(), but using the customer URL.
         */
        private static String urlCustomer() {
            return ThemeResolver.getInstance().getCustomerUrl();
        }

        public static AccountIdentifyRequest accountIdentifyRequest(String identifaction) {
            AccountIdentifyRequest request = new AccountIdentifyRequest(urlCustomer());
            request.setIdentifaction(identifaction);
            return request;
        }

        /**
         * The three accountSecurityAnswerRequest variants build the same request type and each
         * sets exactly one credential field (communication password, PUK2 or security answer),
         * leaving the other two unset, so the caller picks the variant for the credential it
         * holds.
         */
        public static AccountSecurityAnswerRequest accountSecurityAnswerRequestComPassword(String commPass) {
            AccountSecurityAnswerRequest request = new AccountSecurityAnswerRequest(urlCustomer());
            request.setCommPassword(commPass);
            return request;
        }

        public static AccountSecurityAnswerRequest accountSecurityAnswerRequestPuk2(String puk2) {
            AccountSecurityAnswerRequest request = new AccountSecurityAnswerRequest(urlCustomer());
            request.setPuk2(puk2);
            return request;
        }

        public static AccountSecurityAnswerRequest accountSecurityAnswerRequestSecurityAnswer(String securityAnswer) {
            AccountSecurityAnswerRequest request = new AccountSecurityAnswerRequest(urlCustomer());
            request.setSecurityAnswer(securityAnswer);
            return request;
        }

        /**
         * The OTP and the new password go onto one request together; neither is checked here, so
         * empty or null values are passed on unchanged.
         */
        public static AccountUnlockRequest accountUnlockRequest(String otp, String newPass) {
            AccountUnlockRequest request = new AccountUnlockRequest(urlCustomer());
            request.setNewPassword(newPass);
            request.setOtp(otp);
            return request;
        }

        public static GetAASettingsRequest getAASettingsRequest() {
            GetAASettingsRequest request = new GetAASettingsRequest(urlCustomer());
            return request;
        }

        public static GetAAStatusRequest getAAStatusRequest() {
            GetAAStatusRequest request = new GetAAStatusRequest(urlCustomer());
            return request;
        }

        public static GetAccountValuesRequest getAccountValuesRequest() {
            GetAccountValuesRequest request = new GetAccountValuesRequest(urlCustomer());
            return request;
        }

        public static GetSecurityQuestionsRequest getSecurityQuestionsRequest() {
            GetSecurityQuestionsRequest request = new GetSecurityQuestionsRequest(urlCustomer());
            return request;
        }

        /**
         * Argument order is target UID first, then the status, the reverse of the order in which
         * the setters below are called.
         */
        public static SetAASettingsRequest setAASettingsRequest(String targetUid,AASettingsStatus aaSettingsStatus) {
            SetAASettingsRequest request = new SetAASettingsRequest(urlCustomer());
            request.setAaSettingsStatus(aaSettingsStatus);
            request.setTargetUid(targetUid);
            return request;
        }

        /**
         * Full account update: passLast becomes the current password, uid becomes the user name,
         * securityQuestion is stored as qcode and securityAnswer as answer.
         */
        public static SetAccountValuesRequest setAccountValuesRequest(String email, String passLast, String passNew, String securityQuestion,
                                                                      String securityAnswer, String uid) {
            SetAccountValuesRequest request = new SetAccountValuesRequest(urlCustomer());
            request.setEmail(email);
            request.setPasswordCurrent(passLast);
            request.setPasswordNew(passNew);
            request.setQcode(securityQuestion);
            request.setAnswer(securityAnswer);
            request.setUserName(uid);
            return request;
        }

        /**
         * Same field mapping as setAccountValuesRequest except that setPasswordCurrent is never
         * called, so the request keeps whatever current-password value it was constructed with.
         */
        public static SetAccountValuesRequest setAccountValuesRequestFirstLogin(String email, String passNew, String securityQuestion,
                                                                                String securityAnswer, String uid) {
            SetAccountValuesRequest request = new SetAccountValuesRequest(urlCustomer());
            request.setEmail(email);
            request.setPasswordNew(passNew);
            request.setQcode(securityQuestion);
            request.setAnswer(securityAnswer);
            request.setUserName(uid);
            return request;
        }
    }

    /**
     * Login and SMS one-time-password requests, addressed to the URL from
     * ThemeResolver.getGangUrl() read on each call.
     */
    public static class Gang {

        private static String urlGang() {
            return ThemeResolver.getInstance().getGangUrl();
        }

        /**
         * Both login factories build a LoginRequest but fill disjoint fields: this one msisdn and
         * authToken, loginUsernameRequest username and password; the other pair is never set.
         */
        public static LoginRequest loginTokenRequest(String msisdn, String authToken) {
            LoginRequest request = new LoginRequest(urlGang());
            request.setMsisdn(msisdn);
            request.setAuthToken(authToken);
            return request;
        }

        public static LoginRequest loginUsernameRequest(String login, String password) {
            LoginRequest request = new LoginRequest(urlGang());
            request.setUsername(login);
            request.setPassword(password);
            return request;
        }

        /**
         * Carries only the OTP, while smsObtainRequest below carries only the msisdn; neither sets
         * the other's field.
         */
        public static SMSLoginRequest smsLoginRequest(String otp) {
            SMSLoginRequest request = new SMSLoginRequest(urlGang());
            request.setOtp(otp);
            return request;
        }

        public static SMSObtainRequest smsObtainRequest(String msisdn) {
            SMSObtainRequest request = new SMSObtainRequest(urlGang());
            request.setMsisdn(msisdn);
            return request;
        }
    }

    /**
     * Requests against the GangAA URL; each factory passes nothing but that URL, so the three
     * requests differ only in their type.
     */
    public static class GangAA {

        private static String urlGangAA() {
            return ThemeResolver.getInstance().getGangAAUrl();
        }

        public static AADisableRequest aaDisableRequest() {
            return new AADisableRequest(urlGangAA());
        }

        public static AAEnableRequest aaEnableRequest() {
            return new AAEnableRequest(urlGangAA());
        }

        public static AAStatusRequest aaStatusRequest() {
            return new AAStatusRequest(urlGangAA());
        }
    }

}
