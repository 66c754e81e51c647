/*
 * Deprecated wrapper holding one MySpendingPhoneNumberTariff, returned by getTariff.
 */
package cz.valsaro.core.api.selfcare.data;

@Deprecated
public class MySpendingPhoneNumberResponseServiceData {
    private MySpendingPhoneNumberTariff tariff;

    public MySpendingPhoneNumberTariff getTariff() {
        return this.tariff;
    }
}
