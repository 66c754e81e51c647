/*
 * Base for the json-aa.jsp calls: it joins baseUrl and serviceUrl into the request url and, unlike
 * the Gang login requests, keeps existing cookies, only adding the gPcookie marker for the url's
 * host.
 */
package cz.valsaro.core.api.gangaa;

import android.net.Uri;

import cz.valsaro.core.http.HttpDataRequest;
import cz.valsaro.core.http.HttpRequest;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

public abstract class AARequest<T> extends HttpDataRequest<T> {

    public AARequest(HttpRequest.HttpMethod method, String baseUrl, String serviceUrl, Class<T> clazz) {
        super(method, baseUrl + serviceUrl, clazz);
    }

    @Override
    public void modifyCookies(CookieStore store) {
        BasicClientCookie c = new BasicClientCookie("gPcookie", "1");
        c.setDomain(Uri.parse(getUrl()).getHost());

        store.addCookie(c);
    }
}
