/*
 * Reply to the update request; Void service data means no payload value.
 */
package cz.valsaro.core.api.selfcare.request;

public class RechargeAndWinUpdateResponseData extends ApiWriteResponseData<Void> {
}
