/*
 * Write request that creates a credit transaction. Callers fill its public fields after
 * construction, either directly or through the setters. getServiceData copies those fields into a
 * CreateCreditTransactionRequestServiceData when the body is needed. parseNetworkResponse decodes
 * the raw reply bytes as JSON into the response type and returns the result without further
 * processing.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.Api;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CreateCreditTransactionRequestServiceData;

import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteRequest;
import cz.valsaro.core.http.HttpResponse;

import java.math.BigDecimal;

import json.JsonHelper;

public class CreateCreditTransactionRequest extends ApiSimpleWriteRequest<CreateCreditTransactionResponseData> {
    public BigDecimal amount;
    public String email;
    public String msisdn;
    public String notifMsisdn;
    public Boolean ocp;
    public String redirectUrl;

    public CreateCreditTransactionRequest(String requestId, TargetContext context) {
        super(requestId, Api.METHOD_CREATE_CREDIT_TRANSACTION.getServiceUrl(), CreateCreditTransactionResponseData.class, context);
    }

    @Override
    public Object getServiceData() {
        // The arguments are positional, and four of them are Strings, so a reordering here would
        // still compile and would silently swap values.
        return new CreateCreditTransactionRequestServiceData(msisdn, notifMsisdn, redirectUrl, ocp, amount, email);
    }

    @Override
    protected CreateCreditTransactionResponseData parseNetworkResponse(HttpResponse response) {
        // new String(byte[]) decodes the bytes with the platform default charset before the JSON
        // is parsed.
        return JsonHelper.instance.fromJson(new String(response.data), CreateCreditTransactionResponseData.class);
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setEmail(String mail) {
        this.email = mail;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNotifMsisdn(String notifMsisdn) {
        this.notifMsisdn = notifMsisdn;
    }

    public void setOcp(Boolean ocp) {
        this.ocp = ocp;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
