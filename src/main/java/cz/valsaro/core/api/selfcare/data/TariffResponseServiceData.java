/*
 * Wraps one Tariff and returns it unchanged, null if absent.
 */
package cz.valsaro.core.api.selfcare.data;

public class TariffResponseServiceData {
  private Tariff tariff;

  /* *********************************
   * SELECTORS
   ***********************************/

  public Tariff getTariff() {
    return tariff;
  }
}
