/*
 * Snapshot of a roaming data allowance: the active bundle, its status, the current, remaining and
 * used quotas as whole numbers, whether it recurs, when it expires and which zone it covers. The
 * bundle type reuses Usage.DataTariff, so both classes share one set of tariff constants.
 */
package cz.valsaro.core.api.selfcare.data;

import java.time.ZonedDateTime;

import json.JsonHelper;

public class RoamingDataLimitInfo {
  private Usage.DataTariff activeBundle;
  private AllowanceStatus allowanceStatus;
  private Long            currentQuota;
  private Boolean         recurent;
  private Long            remainungQuota;
  private Long            UsedQuota;
  private ZonedDateTime       validTo;
  private Zone            zone;

  /* *********************************
   * SELECTORS
   ***********************************/

  public Usage.DataTariff getActiveBundle() {
    return activeBundle;
  }

  public AllowanceStatus getAllowanceStatus() {
    return allowanceStatus;
  }

  public Long getCurrentQuota() {
    return currentQuota;
  }

  /**
   * Boxed, so null when the value is absent; compare with Boolean.TRUE rather than unboxing.
   */
  public Boolean getRecurent() {
    return recurent;
  }

  public Long getRemainungQuota() {
    return remainungQuota;
  }

  public Long getUsedQuota() {
    return UsedQuota;
  }

  public ZonedDateTime getValidTo() {
    return validTo;
  }

  public Zone getZone() {
    return zone;
  }

  /* *********************************
   * ENUMS
   ***********************************/

  public enum AllowanceStatus {
    NOT_APPLIED, ACTIVE, DEPLETED, RUN_ON_RATE, SHAPED, @JsonHelper.DefaultValue UNKNOWN
  }

  public enum Zone {
    /**
     * Combined constants such as ZONE_12 are separate values, not sets, so a test for ZONE_1 does
     * not match ZONE_12.
     */
    ZONE_1, ZONE_2, ZONE_3, ZONE_12, ZONE_123, ZONE_23, ZONE_13, @JsonHelper.DefaultValue UNKNOWN;
  }
}
