package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.BannersServiceData;
import cz.valsaro.core.api.selfcare.data.TargetContext;

import java.util.List;

/**
 * Represents API call for notifications presented in notification area.
 *
 */

public class BannersRequest extends ApiWriteRequest<BannersResponseData> {

    /** List of notification types user wants to obtain */
    private List<String> banners;

    public BannersRequest(String baseUrl, TargetContext targetContext) {
        super(baseUrl, Api.METHOD_BANNERS.getServiceUrl(), BannersResponseData.class, targetContext);
        // Null clears the validateOnly value sent with this request instead of sending false.
        setValidateOnly(null);
    }

    @Override
    public Object getServiceData() {
        // A null banners list is passed on unchanged when setBanners was never called.
        return new BannersServiceData(banners);
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }
}
