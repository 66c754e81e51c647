/*
 * Holds one list of ServiceOverview entries and returns that list itself, null included.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class ServiceOverviewResponseServiceData {
  private List<ServiceOverview> servicesOverview;

  /* *********************************
  * SELECTORS
  ***********************************/

  public List<ServiceOverview> getServicesOverview() {
    return servicesOverview;
  }
}
