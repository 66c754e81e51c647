/*
 * Product record behind a usage entry: category names, characteristics, offering code, Czech and
 * English offering names, and a specification code. Usage filters its instances on
 * productCategories and productOfferingCode. A null categories list therefore makes its category
 * filters throw NullPointerException, while a null offering code is only skipped.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class UsageCrmProduct {
  private List<String> productCategories;
  private List<UsageProductCharacteristic> productCharacteristics;
  private String productOfferingCode;
  private String productOfferingNameCz;
  private String productOfferingNameEng;
  private String productSpecificationCode;

  public List<String> getProductCategories() {
    return productCategories;
  }

  public List<UsageProductCharacteristic> getProductCharacteristics() {
    return productCharacteristics;
  }

  public String getProductOfferingCode() {
    return productOfferingCode;
  }

  public String getProductOfferingNameCz() {
    return productOfferingNameCz;
  }

  public String getProductOfferingNameEng() {
    return productOfferingNameEng;
  }

  public String getProductSpecificationCode() {
    return productSpecificationCode;
  }
}
