/*
 * Base request body with a uuid, an app version and an optional target context; the write-request
 * subclasses add service data.
 */
package cz.valsaro.core.api.selfcare.data;

public class ApiRequestData {
    private String uuid;
    private String appVersion;
    private TargetContext targetContext = null;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns this so it can be chained; the context stays null until this is called.
     */
    public ApiRequestData withTargetContext(TargetContext targetContext) {
        this.targetContext = targetContext;
        return this;
    }
}
