/*
 * Models one usage counter: category, unit data, utilized, remaining and total values as strings,
 * renewal date, zone, and a list of UsageInstance entries. That list feeds several sorted views.
 * One sorts it in place. The others filter it through each entry's UsageCrmProduct, copy the
 * matches into a fresh ArrayList stored in a field, and sort that copy. All views share one order:
 * ascending sortIndex, then descending priority with null priorities last. Each returns null, not
 * an empty list, when the instance list is absent.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java.time.ZonedDateTime;

import com.google.gson.annotations.SerializedName;

import json.JsonHelper;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

public class Usage {
  private Category  category;
  private DataTariff dataTariff;
  private UnitName  inputUnitsName;
  private Integer   percent;
  private String    productOffering;
  private Boolean   recurent;
  private String    remaining;
  private ZonedDateTime renewDate;
  /**
   * Source for every sorted view; only getSortedUsageInstances reorders it in place.
   */
  private List<UsageInstance> usageInstances;
  /**
   * Written by both getSortedUsageInstancesForOfferingCode and
   * getSortedUsageInstancesWithoutParametricData, so it holds the result of whichever ran last.
   */
  private List<UsageInstance> usageInstancesWithoutParametricData;
  /**
   * Result of getSortedUsageInstancesProductCategories, replaced by a new list on each call.
   */
  private List<UsageInstance> usageInstancesProductCategories;
  /**
   * Result of getSortedUsageInstancesParametricData, replaced by a new list on each call.
   */
  private List<UsageInstance> usageInstancesParametricData;
  private String    total;
  private String    unitInfo;
  private UnitType  unitType;
  private Boolean   unlimited;
  private String    utilized;
  private String    zone;

  /* *********************************
  * SELECTORS
  ***********************************/

  public Category getCategory() {
    return category;
  }

  public DataTariff getDataTariff() {
    return dataTariff;
  }

  public UnitName getInputUnitsName() {
    return inputUnitsName;
  }

  public Integer getPercent() {
    return percent;
  }

  public String getProductOffering() {
    return productOffering;
  }

  public Boolean getRecurent() {
    return recurent;
  }

  public String getRemaining() {
    return remaining;
  }

  public ZonedDateTime getRenewDate() {
    return renewDate;
  }

  public List<UsageInstance> getSortedUsageInstances() {
    if(usageInstances == null)
      return null;
    // Sorts the shared list itself, so getUsageInstances afterwards returns this order too.
    // Example: (sortIndex 1, priority 5), (1, null), (2, 9), (1, 8) become (1, 8), (1, 5), (1,
    // null), (2, 9). The priority arguments are swapped, so nullsFirst on that reversed comparison
    // puts a null priority last.
    Collections.sort(usageInstances, (o1, o2) -> ComparisonChain.start().compare(o1.getSortIndex(), o2.getSortIndex()).compare(o2.getPriority(), o1.getPriority(), Ordering.natural().nullsFirst()).result());

    return usageInstances;
  }


  public List<UsageInstance> getSortedUsageInstancesForOfferingCode(String productOfferingCode) {
    if(usageInstances == null)
      return null;

    // A new list on every call: a list returned earlier keeps its contents when a later call
    // replaces the field.
    usageInstancesWithoutParametricData = new ArrayList<UsageInstance>();
    for (int i = 0; i < usageInstances.size(); i++) {
      // Entries without an offering code are skipped. Every entry's getCrmProduct() must be
      // non-null, or this throws NullPointerException. A null argument matches nothing, because
      // String.equals(null) is false.
      if (usageInstances.get(i).getCrmProduct().getProductOfferingCode() != null) {
        if ((usageInstances.get(i).getCrmProduct().getProductOfferingCode().equals(productOfferingCode))) {
          usageInstancesWithoutParametricData.add(usageInstances.get(i));
        }
      }
    }

    // Same ordering as getSortedUsageInstances, applied only to the filtered copy; usageInstances
    // keeps its order.
    Collections.sort(usageInstancesWithoutParametricData, (o1, o2) -> ComparisonChain.start().compare(o1.getSortIndex(), o2.getSortIndex()).compare(o2.getPriority(), o1.getPriority(), Ordering.natural().nullsFirst()).result());

    return usageInstancesWithoutParametricData;
  }


  public List<UsageInstance> getSortedUsageInstancesParametricData() {
    if(usageInstances == null)
      return null;

    usageInstancesParametricData = new ArrayList<UsageInstance>();
    for (int i = 0; i < usageInstances.size(); i++) {
      // Keeps entries whose category list contains "DataPackagesParametric"; getCrmProduct() and
      // its productCategories must both be non-null.
      if (usageInstances.get(i).getCrmProduct().getProductCategories().contains("DataPackagesParametric")) {
        usageInstancesParametricData.add(usageInstances.get(i));
      }
    }

    Collections.sort(usageInstancesParametricData, (o1, o2) -> ComparisonChain.start().compare(o1.getSortIndex(), o2.getSortIndex()).compare(o2.getPriority(), o1.getPriority(), Ordering.natural().nullsFirst()).result());

    return usageInstancesParametricData;
  }

  public List<UsageInstance> getSortedUsageInstancesProductCategories(String productCategory) {
    if(usageInstances == null)
      return null;

    usageInstancesProductCategories = new ArrayList<UsageInstance>();
    for (int i = 0; i < usageInstances.size(); i++) {
      // Same test with the caller's category; List.contains matches exactly, so case and spelling
      // must agree.
      if (usageInstances.get(i).getCrmProduct().getProductCategories().contains(productCategory)) {
        usageInstancesProductCategories.add(usageInstances.get(i));
      }
    }

    Collections.sort(usageInstancesProductCategories, (o1, o2) -> ComparisonChain.start().compare(o1.getSortIndex(), o2.getSortIndex()).compare(o2.getPriority(), o1.getPriority(), Ordering.natural().nullsFirst()).result());

    return usageInstancesProductCategories;
  }

  public List<UsageInstance> getSortedUsageInstancesWithoutParametricData() {
    if(usageInstances == null)
      return null;

    usageInstancesWithoutParametricData = new ArrayList<UsageInstance>();
    for (int i = 0; i < usageInstances.size(); i++) {
      // Keeps an entry unless its categories contain "DataPackagesParametric" or its offering code
      // is POW393 or POW397. A null offering code never triggers the skip, so such entries are
      // kept.
      if (!usageInstances.get(i).getCrmProduct().getProductCategories().contains("DataPackagesParametric")) {
        if (usageInstances.get(i).getCrmProduct().getProductOfferingCode() != null) {
          if ((usageInstances.get(i).getCrmProduct().getProductOfferingCode().equals("POW393")) || (usageInstances.get(i).getCrmProduct().getProductOfferingCode().equals("POW397"))) {
            continue;
          }
        }
        usageInstancesWithoutParametricData.add(usageInstances.get(i));
      }
    }

    Collections.sort(usageInstancesWithoutParametricData, (o1, o2) -> ComparisonChain.start().compare(o1.getSortIndex(), o2.getSortIndex()).compare(o2.getPriority(), o1.getPriority(), Ordering.natural().nullsFirst()).result());

    return usageInstancesWithoutParametricData;
  }

  public String getTotal() {
    return total;
  }

  public String getUnitInfo() {
    return unitInfo;
  }

  /**
   * Boxed and possibly null; isUnlimited gives the null-safe form.
   */
  public Boolean getUnlimited() {
    return unlimited;
  }

  public List<UsageInstance> getUsageInstances() {
    return usageInstances;
  }

  public String getUtilized() {
    return utilized;
  }

  public String getZone() {
    return zone;
  }

  public Boolean isUnlimited() {
    // Null counts as limited: null or false yields false, and only TRUE yields true.
    return unlimited != null && unlimited;
  }

  /**
   * The only setter in the class; no other field can be changed through a method.
   */
  public void setRecurent(Boolean recurent) {
    this.recurent = recurent;
  }

  /**
   * Also the type of RoamingDataLimitInfo.activeBundle; UNKNOWN is the JsonHelper default.
   */
  public enum DataTariff {
    ROAMING_DAILY_PASS,
    ROAMING_DAILY_ADDON,
    ROAMING_MONTHLY_ADD_ON,
    ROAMING_MONTHLY_ADD_ON_2,
    ROAMING_WEEKLY_PASS,
    ROAMING_MONTHLY_PASS,
    ROAMING_DATA_TARIFF,
    WORLD_DATA,
    DATA_EVROPA,
    @JsonHelper.DefaultValue
    UNKNOWN
  }

  /**
   * Gson reads "tariff" as TARIFF and "bundle1" to "bundle9" as BUNDLE_1 to BUNDLE_9; UNKNOWN,
   * declared first, is the JsonHelper default.
   */
  public enum UnitType {
    @JsonHelper.DefaultValue UNKNOWN,
    @SerializedName("tariff") TARIFF,
    @SerializedName("bundle1") BUNDLE_1,
    @SerializedName("bundle2") BUNDLE_2,
    @SerializedName("bundle3") BUNDLE_3,
    @SerializedName("bundle4") BUNDLE_4,
    @SerializedName("bundle5") BUNDLE_5,
    @SerializedName("bundle6") BUNDLE_6,
    @SerializedName("bundle7") BUNDLE_7,
    @SerializedName("bundle8") BUNDLE_8,
    @SerializedName("bundle9") BUNDLE_9;
  }
}
