/*
 * Pairs a TargetType with an id string, set once by the constructor and exposed by no getter.
 */
package cz.valsaro.core.api.selfcare.data;

public class TargetContext {
  private TargetType targetType;
  private String targetId;

  public TargetContext(TargetType targetType, String targetId) {
    this.targetType = targetType;
    this.targetId = targetId;
  }
}
