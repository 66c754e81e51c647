/*
 * The two target kinds, SUBSCRIBER and MSISDN, that TargetContext uses to tag its id.
 */
package cz.valsaro.core.api.selfcare.data;

public enum TargetType {
  SUBSCRIBER, MSISDN
}
