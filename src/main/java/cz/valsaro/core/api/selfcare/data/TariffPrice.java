package cz.valsaro.core.api.selfcare.data;

import java.math.BigDecimal;

import dates.DateValue;

/**
 * Price with VAT breakdown; only some fields have getters.
 */
public class TariffPrice {
  private BigDecimal amount;
  /**
   * The VAT fields have no getter.
   */
  private BigDecimal amountOnlyVat;
  private BigDecimal amountWoVat;
  private Double vatPercentage;
  private TariffPriceType type;
  private DateValue validFrom;
  private DateValue validTo;


  /* *********************************
   * SELECTORS
   ***********************************/

  public BigDecimal getAmount() {
    return amount;
  }

  public TariffPriceType getType() {
    return type;
  }

  public DateValue getValidFrom() {
    return validFrom;
  }

  public DateValue getValidTo() {
    return validTo;
  }
}
