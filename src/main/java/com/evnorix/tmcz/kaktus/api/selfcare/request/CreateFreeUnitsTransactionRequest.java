/*
 * Write request that creates a free-units transaction. Fields are set through setters, and
 * getServiceData bundles them into the request body. parseNetworkResponse decodes the JSON reply,
 * then copies the targetUrl entry of the payment parameters map onto the service data's targetUrl
 * property, so callers can read it directly.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CreateFreeUnitsTransactionRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteRequest;
import cz.valsaro.core.http.HttpResponse;

import java.math.BigDecimal;

import json.JsonHelper;

public class CreateFreeUnitsTransactionRequest extends ApiSimpleWriteRequest<CreateFreeUnitsTransactionResponseData> {
    private BigDecimal amount;
    private String merchantId;
    private Boolean ocp;
    private String offeringCode;
    private String redirectUrl;

    public CreateFreeUnitsTransactionRequest(String requestId, TargetContext context) {
        super(requestId, Api.METHOD_CREATE_FREE_UNITS_TRANSACTION.getServiceUrl(), CreateFreeUnitsTransactionResponseData.class, context);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Boolean getOcp() {
        return ocp;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    @Override
    public Object getServiceData() {
        // The arguments are positional and three of them are Strings, so their order must follow
        // the service data constructor; a swap would still compile.
        return new CreateFreeUnitsTransactionRequestServiceData(offeringCode, redirectUrl, ocp, amount, merchantId);
    }

    @Override
    protected CreateFreeUnitsTransactionResponseData parseNetworkResponse(HttpResponse response) {
        CreateFreeUnitsTransactionResponseData data = JsonHelper.instance.fromJson(new String(response.data), CreateFreeUnitsTransactionResponseData.class);
        // A reply may lack service data or payment parameters; both checks must pass before the
        // map is read, and otherwise targetUrl stays as decoded.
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

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOcp(Boolean ocp) {
        this.ocp = ocp;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
