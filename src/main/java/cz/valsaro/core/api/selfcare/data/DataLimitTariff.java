/*
 * Tariff id and name pair nested in DataLimitInfo, both read-only here.
 */
package cz.valsaro.core.api.selfcare.data;

public class DataLimitTariff {
    private String tariffId;
    private String tariffName;

    public String getTariffId() {
        return tariffId;
    }

    public String getTariffName() {
        return tariffName;
    }
}
