/*
 * Sends a write request that orders a data limit top-up for one subscriber and rejects replies
 * whose order status is not accepted. Callers set the chosen offer and the requested units through
 * the setters. getServiceData reads both to build the body, so the offer must be set before then,
 * since getTopUpAmount is called on it. After the base class parses the reply, its OMS status is
 * checked against three accepted values, and any other value throws OmsStatusError.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.OmsStatusError;
import cz.valsaro.core.api.selfcare.data.OmsStatus;
import cz.valsaro.core.api.selfcare.data.OrderDataLimitTopUpServiceData;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.api.selfcare.data.TopUpAmountToOffer;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.ResponseParseException;

import java.util.EnumSet;

public class OrderDataLimitTopUpRequest extends ApiWriteRequest<OrderDataLimitTopUpResponseData> {
    private TopUpAmountToOffer topUpAmountToOffer;
    private Long requestedUnits;

    public OrderDataLimitTopUpRequest(String subscriberId, TargetContext context) {
        super(subscriberId, Api.METHOD_ORDER_LIMIT_TOP_UP.getServiceUrl(), OrderDataLimitTopUpResponseData.class, context);
    }

    @Override
    public Object getServiceData() {
        // Only the top-up amount of the chosen offer is sent, together with requestedUnits, which
        // stays null if its setter was never called.
        return new OrderDataLimitTopUpServiceData(topUpAmountToOffer.getTopUpAmount(), requestedUnits);
    }

    public TopUpAmountToOffer getTopUpAmountToOffer() {
        return topUpAmountToOffer;
    }

    @Override
    protected OrderDataLimitTopUpResponseData parseNetworkResponse(HttpResponse response) throws ResponseParseException {

        // The base class first turns the HTTP reply into the response object; a
        // ResponseParseException from it is not caught here and reaches the caller.
        OrderDataLimitTopUpResponseData responseData = super.parseNetworkResponse(response);

        EnumSet<OmsStatus> expectedOmsStatuses = EnumSet.of(OmsStatus.SUBMITTED, OmsStatus.COMPLETED, OmsStatus.PENDING);

        // A null status is not in the set, so it throws as well; for example PENDING passes and
        // the response is returned, while any status outside SUBMITTED, COMPLETED and PENDING
        // fails.
        if (!expectedOmsStatuses.contains(responseData.getOmsStatus())) {
            throw new OmsStatusError(responseData.getOmsStatus());
        }

        return responseData;
    }

    public void setRequestedUnits(Long requestedUnits) {
        this.requestedUnits = requestedUnits;
    }

    public void setTopUpAmountToOffer(TopUpAmountToOffer topUpAmountToOffer) {
        this.topUpAmountToOffer = topUpAmountToOffer;
    }
}
