/*
 * POST to /aasettings that switches one entry, sending target-uid and switch params built from the
 * two setters.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.api.customer.data.AASettingsStatus;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.UrlBuilder;

public class SetAASettingsRequest extends CustomerApiRequest<SetAASettingsResponseData> {

    private String targetUid;
    private AASettingsStatus aaSettingsStatus;

    public SetAASettingsRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.POST, baseUrl, "/aasettings", SetAASettingsResponseData.class);
    }

    @Override
    public void appendUrlParams(UrlBuilder urlBuilder) {
        super.appendUrlParams(urlBuilder);

        urlBuilder.addParam("target-uid", targetUid);
        // name() gives "ON" or "OFF". setAaSettingsStatus must be called before getUrl, or this
        // line throws NullPointerException; a null targetUid is simply passed to addParam.
        urlBuilder.addParam("switch", aaSettingsStatus.name());
    }

    public void setAaSettingsStatus(AASettingsStatus aaSettingsStatus) {
        this.aaSettingsStatus = aaSettingsStatus;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

}
