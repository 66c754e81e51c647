/*
 * Holds the list of offered top-up amounts and returns that list itself, null if absent.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class TopUpOfferResponseServiceData {
  private List<TopUpAmountToOffer> topUpAmountToOffer;

  public List<TopUpAmountToOffer> getTopUpAmountToOffer() {
    return topUpAmountToOffer;
  }
}
