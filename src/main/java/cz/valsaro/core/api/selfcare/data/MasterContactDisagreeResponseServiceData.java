/*
 * Response envelope with the same two fields as MasterContactDisagree, exposed directly here
 * rather than nested inside that class.
 */
package cz.valsaro.core.api.selfcare.data;

public class MasterContactDisagreeResponseServiceData {
    private DisagreeContacting disagreeContacting;
    private DisagreeDirectMarketing disagreeDirectMarketing;

    public DisagreeContacting getDisagreeContacting() {
        return this.disagreeContacting;
    }

    public DisagreeDirectMarketing getDisagreeDirectMarketing() {
        return this.disagreeDirectMarketing;
    }
}
