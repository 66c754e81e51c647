package cz.valsaro.core.http;

import android.net.Uri;

/**
 * Appends query parameters to a URL; a parameter whose value is null is left out.
 */
public class UrlBuilder {
    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url).buildUpon();
    }

    public void addParam(String name, String value) {
        if (value != null) {
            builder.appendQueryParameter(name, value);
        }
    }

    public String build() {
        return builder.build().toString();
    }
}
