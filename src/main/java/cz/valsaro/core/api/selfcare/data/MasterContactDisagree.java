/*
 * Pairs two disagreement settings, DisagreeContacting and DisagreeDirectMarketing, each read
 * through a plain getter and possibly null.
 */
package cz.valsaro.core.api.selfcare.data;

public class MasterContactDisagree {
    private DisagreeContacting disagreeContacting;
    private DisagreeDirectMarketing disagreeDirectMarketing;

    public DisagreeContacting getDisagreeContacting() {
        return this.disagreeContacting;
    }

    public DisagreeDirectMarketing getDisagreeDirectMarketing() {
        return this.disagreeDirectMarketing;
    }
}
