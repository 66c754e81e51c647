/*
 * Pairs a module code with a name; both are plain strings that may be null.
 */
package cz.valsaro.core.api.selfcare.data;

public class TariffAdvantage {
  private String moduleCode;
  private String name;

  /* *********************************
   * SELECTORS
   ***********************************/

  public String getModuleCode() {
    return moduleCode;
  }

  public String getName() {
    return name;
  }

}
