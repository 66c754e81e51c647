/*
 * One banner reaction: a type string and a URL, both read-only.
 */
package cz.valsaro.core.api.selfcare.data;

public class BannerReaction {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
