/*
 * Request payload carrying a list of banner strings, stored as passed.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class BannersServiceData {
    private List<String> banners;

    public BannersServiceData(List<String> banners) {
        this.banners = banners;
    }
}
