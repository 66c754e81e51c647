/*
 * Request payload that nests a SubscriptionProfileListRequestServiceData built from the
 * includeAdminSUs flag and the search text; it has no accessors.
 */
package cz.valsaro.core.api.selfcare.data;

public class SubscriptionProfileListRequestData extends ApiRequestData {
  private SubscriptionProfileListRequestServiceData serviceData;

  public SubscriptionProfileListRequestData(Boolean includeAdminSUs, String subscriberSearch) {
    this.serviceData = new SubscriptionProfileListRequestServiceData(includeAdminSUs, subscriberSearch);
  }
}
