/*
 * Read-only banner data: heading, text, image and campaign URLs, and a list of BannerReaction
 * entries; no constructor or setter assigns the fields, so a fresh instance returns null from
 * every getter.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class Banner {
    private String campaignUrl;
    private String heading;
    private String imgUrl;
    private List<BannerReaction> reactions;
    private String text;

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public String getHeading() {
        return heading;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<BannerReaction> getReactions() {
        return reactions;
    }

    public String getText() {
        return text;
    }
}
