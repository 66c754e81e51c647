/*
 * Lookup result: a Set of Subscriber entries plus two boxed flags, emptySUList and tooManySUs.
 * Duplicates in the set are judged by Subscriber's subscriberId-and-msisdn equality.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.Set;

public class SubscriberList {
  private Boolean emptySUList;
  private Set<Subscriber> subscriptionProfileList;
  private Boolean tooManySUs;

  /* *********************************
   * SELECTORS
   ***********************************/
  public Boolean getEmptySUList() {
    return emptySUList;
  }

  public Set<Subscriber> getSubscriptionProfileList() {
    return subscriptionProfileList;
  }

  public Boolean getTooManySUs() {
    return tooManySUs;
  }
}
