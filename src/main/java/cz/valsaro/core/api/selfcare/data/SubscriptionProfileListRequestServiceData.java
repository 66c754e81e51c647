/*
 * Carries the includeAdminSUs flag and subscriberSearch text, set once in the constructor. It has
 * no getters or setters, and either value may be null.
 */
package cz.valsaro.core.api.selfcare.data;

public class SubscriptionProfileListRequestServiceData {
  private Boolean includeAdminSUs;
  private String subscriberSearch;

  public SubscriptionProfileListRequestServiceData(Boolean includeAdminSUs, String subscriberSearch) {
    this.includeAdminSUs = includeAdminSUs;
    this.subscriberSearch = subscriberSearch;
  }
}
