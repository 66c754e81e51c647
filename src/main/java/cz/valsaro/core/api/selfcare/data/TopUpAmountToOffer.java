/*
 * One top-up option: the amount as text, its numeric value as a Long, and an XtcPrice; declared
 * Serializable for Java serialization.
 */
package cz.valsaro.core.api.selfcare.data;

import java.io.Serializable;

public class TopUpAmountToOffer implements Serializable {
  private String topUpAmount;

  private Long topUpAmountValue;

  private XtcPrice xtcPrice;

  public String getTopUpAmount() {
    return topUpAmount;
  }

  public Long getTopUpAmountValue() {
    return topUpAmountValue;
  }

  public XtcPrice getXtcPrice() {
    return xtcPrice;
  }


}
