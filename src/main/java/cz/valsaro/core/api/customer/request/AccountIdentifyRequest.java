/*
 * GET to baseUrl + /account-recovery that adds one identifaction query param. The value must be
 * set before getUrl is called, because getUrl calls appendUrlParams.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

public class AccountIdentifyRequest extends CustomerApiRequest<AccountIdentifyResponseData> {
    private String identifaction;

    public AccountIdentifyRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, "/account-recovery", AccountIdentifyResponseData.class);
    }

    @Override
    public void appendUrlParams(UrlBuilder urlBuilder) {
        super.appendUrlParams(urlBuilder);

        // Added with no null check, so an unset identifaction still reaches addParam as null.
        urlBuilder.addParam("identifaction", identifaction);
    }

    public void setIdentifaction(String identifaction) {
        this.identifaction = identifaction;
    }
}
