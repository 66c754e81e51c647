/*
 * Parameterless GET to baseUrl + /questions, whose response lists SecurityQuestion code and title
 * pairs.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;

public class GetSecurityQuestionsRequest extends CustomerApiRequest<GetSecurityQuestionsResponseData> {

    public GetSecurityQuestionsRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, "/questions", GetSecurityQuestionsResponseData.class);
    }

}
