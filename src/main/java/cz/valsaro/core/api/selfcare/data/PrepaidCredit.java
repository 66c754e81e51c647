/*
 * Groups three Credit balances, a main credit and two bonus credits, each returned as stored and
 * possibly null.
 */
package cz.valsaro.core.api.selfcare.data;

public class PrepaidCredit {
    private Credit bonusCredit;
    private Credit bonusCredit2;
    private Credit credit;

    public Credit getBonusCredit() {
        return this.bonusCredit;
    }

    public Credit getBonusCredit2() {
        return this.bonusCredit2;
    }

    public Credit getCredit() {
        return this.credit;
    }
}
