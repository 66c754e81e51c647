/*
 * Identifies a subscriber by subscriberId and msisdn, plus a service type. Equality and hashing
 * use only the first two, so Set membership depends on them.
 */
package cz.valsaro.core.api.selfcare.data;

public class Subscriber {
  private String          msisdn;
  private String          subscriberId;
  private CustomerProfile.ServiceType typeOfService;

  /* *********************************
   * SELECTORS
   ***********************************/

  public String getMsisdn() {
    return msisdn;
  }

  public String getSubscriberId() {
    return subscriberId;
  }

  public CustomerProfile.ServiceType getTypeOfService() {
    return typeOfService;
  }

  /* *********************************
   * UTILITY
   ***********************************/

  @Override
  public boolean equals(Object o) {
    // typeOfService is ignored, so entries differing only in service type are equal. This object's
    // subscriberId and msisdn must be non-null, or the comparison throws NullPointerException.
    if(this == o) return true;
    if(o == null || getClass() != o.getClass()) return false;

    final Subscriber subscriber = (Subscriber) o;

    if(!subscriberId.equals(subscriber.subscriberId)) return false;
    return msisdn.equals(subscriber.msisdn);
  }

  /**
   * Uses the same two fields as equals, 31 * hash(subscriberId) + hash(msisdn), so equal objects
   * hash alike; a null field throws NullPointerException.
   */
  @Override
  public int hashCode() {
    int result = subscriberId.hashCode();
    result = 31 * result + msisdn.hashCode();
    return result;
  }
}
