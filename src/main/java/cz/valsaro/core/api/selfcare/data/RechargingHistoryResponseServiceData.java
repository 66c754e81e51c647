/*
 * Envelope holding the list of RechargingTransaction records, returned as stored and possibly
 * null.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class RechargingHistoryResponseServiceData {
    private List<RechargingTransaction> rechargingTransactions;

    public List<RechargingTransaction> getRechargingTransactions() {
        return this.rechargingTransactions;
    }
}
