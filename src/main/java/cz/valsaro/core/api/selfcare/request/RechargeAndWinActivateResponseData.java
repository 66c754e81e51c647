/*
 * Reply to the activate request; Void service data means no payload value.
 */
package cz.valsaro.core.api.selfcare.request;

public class RechargeAndWinActivateResponseData extends ApiWriteResponseData<Void> {
}
