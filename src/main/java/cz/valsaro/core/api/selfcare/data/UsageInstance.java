/*
 * Holds one usage instance's limits, status and dates as read from the API. It exposes only
 * getters, and several of them compute a value instead of returning the field.
 */
package cz.valsaro.core.api.selfcare.data;

import java.time.ZonedDateTime;

public class UsageInstance {

    private UsageCrmProduct crmProduct;
    private Long effectiveLimit;
    private UsageInstanceDetails instanceDetails;
    private String instanceId;
    private String instanceStatus;
    private String levelType;
    private Integer priority;
    private Long remainingLimit;
    private ZonedDateTime resumeDayDate;
    private Boolean social;
    private String typeCode;
    private Boolean unlimited;
    private ZonedDateTime validTo;
    private Integer sortIndex = 0;

    public UsageCrmProduct getCrmProduct() {
        return crmProduct;
    }

    public Long getEffectiveLimit() {
        return effectiveLimit;
    }

    public UsageInstanceDetails getInstanceDetails() {
        return instanceDetails;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getInstanceStatus() {
        return instanceStatus;
    }

    public String getLevelType() {
        return levelType;
    }

    public Integer getPriority() {
        return priority;
    }

    public Long getRemainingLimit() {
        return remainingLimit;
    }

    public ZonedDateTime getResumeDayDate() {
        return resumeDayDate;
    }

    /**
     * Prefers the resume day and falls back to the validity end, so null comes back only when both
     * are null.
     */
    public ZonedDateTime getResumeOrValidTo() {
        if (resumeDayDate != null)
            return resumeDayDate;
        else
            return validTo;
    }

    /**
     * Recomputes and overwrites sortIndex on every call, ignoring the stored value: a status of
     * "active" or "Soft_Limit" in any letter case gives 1, and any other status such as "EXPIRED"
     * gives 2.
     */
    public Integer getSortIndex() {
        if(instanceStatus.equalsIgnoreCase("ACTIVE") || instanceStatus.equalsIgnoreCase("SOFT_LIMIT"))
            sortIndex = 1;
        else
            sortIndex = 2;
        return sortIndex;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Treats a missing flag as false, so callers always get a non-null Boolean.
     */
    public Boolean getUnlimited() {
        if (unlimited == null)
            return false;
        else
            return unlimited;
    }
}
