/*
 * Read-only record of one recharging transaction: sender, receiver, billing number, amount, order
 * type, the date kept as a plain string, and how it ended, both as a RechargingResult and as a
 * separate success flag. The class has no setters or constructor, so its fields can only be filled
 * by reflection and stay null when a value is absent.
 */
package cz.valsaro.core.api.selfcare.data;

import json.JsonHelper;

public class RechargingTransaction {
  private String          billingNumber;
  private OrderType       orderType;
  private String          receiver;
  private Double          rechargingAmount;
  /**
   * Kept as an unparsed string, so no date format is checked here.
   */
  private String          rechargingDate;
  private RechargingResult rechargingResult;
  /**
   * Independent of rechargingResult; nothing here ties a true value to OK.
   */
  private Boolean         rechargingResultSuccess;
  private String          rechargingTransactionId;
  private String          sender;

  /* *********************************
  * SELECTORS
  ***********************************/

  public String getBillingNumber() {
    return billingNumber;
  }

  public OrderType getOrderType() {
    return orderType;
  }

  public String getReceiver() {
    return receiver;
  }

  public Double getRechargingAmount() {
    return rechargingAmount;
  }

  public String getRechargingDate() {
    return rechargingDate;
  }

  public RechargingResult getRechargingResult() {
    return rechargingResult;
  }

  public String getRechargingTransactionId() {
    return rechargingTransactionId;
  }

  public String getSender() {
    return sender;
  }

  /**
   * Returns the boxed flag, so it can be null; unboxing it straight into a condition throws
   * NullPointerException.
   */
  public Boolean isRechargingResultSuccess() {
    return rechargingResultSuccess;
  }

  /**
   * UNKNOWN is the constant marked with JsonHelper.DefaultValue; the other five are the named
   * outcomes.
   */
  public enum RechargingResult {
    OK, SYSTEM_FAILURE, UNSATISFIED_CONDITIONS, LIMIT_OVERFLOW, OTHER_RESTRICTIONS, @JsonHelper.DefaultValue UNKNOWN
  }

  public enum OrderType {
    WAP_ONETIME, SMS_ONETIME, WEB_ONETIME, IVR_ONETIME, WEB_RECURRENT, @JsonHelper.DefaultValue UNKNOWN
  }
}
