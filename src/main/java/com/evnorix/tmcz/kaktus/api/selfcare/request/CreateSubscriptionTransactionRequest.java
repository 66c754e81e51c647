/*
 * Write request that creates a subscription transaction. Its eight fields are filled through
 * setters. getServiceData turns them into a CreateSubscriptionTransactionRequestServiceData.
 * parseNetworkResponse decodes the JSON reply and copies the targetUrl entry of the payment
 * parameters onto the service data, the same way the free-units request does.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CreateSubscriptionTransactionRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteRequest;
import cz.valsaro.core.http.HttpResponse;

import java.math.BigDecimal;

import json.JsonHelper;

public class CreateSubscriptionTransactionRequest extends ApiSimpleWriteRequest<CreateSubscriptionTransactionResponseData> {
    private BigDecimal amount;
    private String email;
    private String merchantId;
    private String offeringCode;
    private String productInstanceId;
    private String recipient;
    private String redirectUrl;
    private String requestType;

    /**
     * Every field starts as null; set the ones the service needs before getServiceData builds the
     * body.
     */
    public CreateSubscriptionTransactionRequest(String requestId, TargetContext context) {
        super(requestId, Api.METHOD_CREATE_FREE_UNITS_TRANSACTION.getServiceUrl(), CreateSubscriptionTransactionResponseData.class, context);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getEmail() {
        return email;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public String getProductInstanceId() {
        return productInstanceId;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRequestType() {
        return requestType;
    }

    @Override
    public Object getServiceData() {
        // The eight arguments are positional and six of them are Strings, so their order must
        // follow the service data constructor; a swap would still compile and would send values
        // under the wrong names.
        return new CreateSubscriptionTransactionRequestServiceData(requestType, productInstanceId, offeringCode, redirectUrl, recipient, email, amount, merchantId);
    }

    @Override
    protected CreateSubscriptionTransactionResponseData parseNetworkResponse(HttpResponse response) {
        CreateSubscriptionTransactionResponseData data = JsonHelper.instance.fromJson(new String(response.data), CreateSubscriptionTransactionResponseData.class);
        // Both null checks must pass before the map is read; if the reply lacks service data or
        // payment parameters, the decoded targetUrl is left untouched.
        if (data.getServiceData() != null && data.getServiceData().getPaymentParameters() != null) {
            // When the map has no targetUrl key, the lookup yields null and the target URL is set
            // to null.
            data.getServiceData().setTargetUrl((String) data.getServiceData().getPaymentParameters().get("targetUrl"));
        }
        return data;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public void setProductInstanceId(String productInstanceId) {
        this.productInstanceId = productInstanceId;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
