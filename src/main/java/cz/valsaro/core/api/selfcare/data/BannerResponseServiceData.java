/*
 * Reply payload holding the list of Banner entries.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class BannerResponseServiceData {
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }
}
