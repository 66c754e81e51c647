/*
 * Data-limit state: quotas as boxed longs, the active bundle, the tariff, a FUP status, a resume
 * day and a zoned validity end. Nothing here derives one quota from another, so the used, current
 * and remaining values are each read as sent.
 */
package cz.valsaro.core.api.selfcare.data;

import java.time.ZonedDateTime;

import json.JsonHelper;

public class DataLimitInfo {

    private Long UsedQuota;
    private ActiveBundle activeBundle;
    private Long currentQuota;
    private FupStatus fupStatus;
    private Long remainungQuota;
    private Integer resumeDayDate;
    private DataLimitTariff tariff;
    private ZonedDateTime validTo;

    public ActiveBundle getActiveBundle() {
        return activeBundle;
    }

    public Long getCurrentQuota() {
        return currentQuota;
    }

    public FupStatus getFupStatus() {
        return fupStatus;
    }

    public Long getRemainungQuota() {
        return remainungQuota;
    }

    /**
     * This is a boxed day number rather than a date object, so it carries no month or zone.
     */
    public Integer getResumeDayDate() {
        return resumeDayDate;
    }

    public DataLimitTariff getTariff() {
        return tariff;
    }

    public Long getUsedQuota() {
        return UsedQuota;
    }

    public ZonedDateTime getValidTo() {
        return validTo;
    }

    public enum FupStatus {
        NOT_APPLIED, ACTIVE, LIMIT_REACHED, SHAPED, SUSPENDED,
        @JsonHelper.DefaultValue
        UNKNOWN
    }
}
