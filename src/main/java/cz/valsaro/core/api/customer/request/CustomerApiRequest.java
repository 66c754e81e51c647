/*
 * Base for customer API requests. The constructor joins baseUrl and apiMethod by plain
 * concatenation, and getUrl rebuilds the query each time through the appendUrlParams hook that
 * subclasses override. Because params are read when getUrl runs, setters must be called before the
 * URL is taken.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpDataRequest;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

public class CustomerApiRequest<T extends CustomerApiResponseData> extends HttpDataRequest<T> {
    private String apiMethod;

    public CustomerApiRequest(HttpRequest.HttpMethod httpMethod, String baseUrl, String apiMethod, Class<T> responseClass) {
        // No separator is inserted, so apiMethod must start with a slash: "base" + "/account"
        // gives "base/account".
        super(httpMethod, baseUrl + apiMethod, responseClass);
        this.apiMethod = apiMethod;
    }

    /**
     * Empty hook; overrides call super first, so anything added here would come before their
     * params.
     */
    public void appendUrlParams(UrlBuilder urlBuilder) {
    }

    public String getApiMethod() {
        return apiMethod;
    }

    /**
     * Each call starts from super.getUrl() and a fresh UrlBuilder, so repeated calls do not stack
     * params twice.
     */
    @Override
    public String getUrl() {
        String url = super.getUrl();
        UrlBuilder urlBuilder = new UrlBuilder(url);
        appendUrlParams(urlBuilder);
        return urlBuilder.build();
    }
}
