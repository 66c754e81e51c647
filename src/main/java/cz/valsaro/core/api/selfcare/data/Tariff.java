/*
 * Aggregates a tariff's id and name, its contract expiry, a TariffPrice, a SpendingOverview and a
 * list of TariffAdvantage entries. Getters return the held objects and list directly, so changes
 * made through them affect this instance.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

import java.time.ZonedDateTime;

public class Tariff {
  private ZonedDateTime contractExpirationDate;
  private TariffPrice price;
  private SpendingOverview spendingOverview;
  private List<TariffAdvantage> tariffAdvantages;

  private String tariffId;

  private String tariffName;

  /* *********************************
   * SELECTORS
   ***********************************/

  public ZonedDateTime getContractExpirationDate() {
    return contractExpirationDate;
  }

  public TariffPrice getPrice() {
    return price;
  }

  public SpendingOverview getSpendingOverview() {
    return spendingOverview;
  }

  public List<TariffAdvantage> getTariffAdvantages() {
    return tariffAdvantages;
  }

  public String getTariffId() {
    return tariffId;
  }

  public String getTariffName() {
    return tariffName;
  }
}
