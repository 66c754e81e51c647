/*
 * One service entry: name, status, recurrence, price, discounts, a period, a planned action with
 * its date, start, end and renewal timestamps, and a map of what blocks it. State is reached
 * through getters only. Nothing here computes or validates, and any field is null when no value
 * was set.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;
import java.util.Map;

import java.time.ZonedDateTime;

public class ServiceOverview {
  /**
   * String-to-string map whose keys are not fixed by this class; the getter returns the map
   * itself.
   */
  private Map<String, String> blockedBy;

  private List<Discount> discounts;

  /**
   * Public key strings; no code in this class reads them, so any use of them lies outside it.
   */
  public static final String BLOCKING_OFFERING_NAME_CZ = "blockingOfferingNameCZ";

  public static final String BLOCKING_OFFERING_NAME_EN = "blockingOfferingNameEN";

  private ZonedDateTime              endDate;
  private String                 name;
  private Period                 period;
  private PlannedAction          plannedAction;
  private ZonedDateTime              plannedDate;
  private TariffPrice            price;
  private Boolean                recurrent;
  private ZonedDateTime              renewalDate;
  private ServiceStatus          serviceStatus;
  private String                 singleShotCategory;
  private ZonedDateTime              startDate;

  /* *********************************
   * SELECTORS
   ***********************************/

  public Map<String, String> getBlockedBy() {
    return blockedBy;
  }

  public List<Discount> getDiscounts() {
    return discounts;
  }

  public ZonedDateTime getEndDate() {
    return endDate;
  }

  public String getName() {
    return name;
  }

  public Period getPeriod() {
    return period;
  }

  public PlannedAction getPlannedAction() {
    return plannedAction;
  }

  public ZonedDateTime getPlannedDate() {
    return plannedDate;
  }

  public TariffPrice getPrice() {
    return price;
  }

  public Boolean getRecurrent() {
    return recurrent;
  }

  public ZonedDateTime getRenewalDate() {
    return renewalDate;
  }

  public ServiceStatus getServiceStatus() {
    return serviceStatus;
  }

  public String getSingleShotCategory() {
    return singleShotCategory;
  }

  public ZonedDateTime getStartDate() {
    return startDate;
  }
}
