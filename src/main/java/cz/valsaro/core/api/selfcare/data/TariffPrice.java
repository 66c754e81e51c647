/*
 * Price record with the amount, its VAT share, the amount without VAT, the VAT rate as a Double, a
 * price type and a validity window. Only amount, type and the two validity bounds have getters.
 */
package cz.valsaro.core.api.selfcare.data;

import java.math.BigDecimal;

import java.time.ZonedDateTime;

public class TariffPrice {
  private BigDecimal amount;
  private BigDecimal amountOnlyVat;
  private BigDecimal amountWoVat;
  private Double vatPercentage;
  private TariffPriceType type;
  private ZonedDateTime validFrom;
  private ZonedDateTime validTo;


  /* *********************************
   * SELECTORS
   ***********************************/

  public BigDecimal getAmount() {
    return amount;
  }

  public TariffPriceType getType() {
    return type;
  }

  public ZonedDateTime getValidFrom() {
    return validFrom;
  }

  public ZonedDateTime getValidTo() {
    return validTo;
  }
}
