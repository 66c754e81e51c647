/*
 * Keeps monthly and weekly spending as BigDecimal, so decimal amounts avoid floating-point
 * rounding; either may be null.
 */
package cz.valsaro.core.api.selfcare.data;

import java.math.BigDecimal;

public class SpendingOverview {
  private BigDecimal monthlySpendingAmount;
  private BigDecimal weeklySpendingAmount;

  /* *********************************
  * SELECTORS
  ***********************************/

  public BigDecimal getMonthlySpendingAmount() {
    return monthlySpendingAmount;
  }

  public BigDecimal getWeeklySpendingAmount() {
    return weeklySpendingAmount;
  }
}
