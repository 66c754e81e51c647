/*
 * Three boxed direct-marketing consent flags, stored as passed, so null survives in the fields.
 */
package cz.valsaro.core.api.selfcare.data;

public class DisagreeDirectMarketing {
    private Boolean agreeWithDirectMkt;
    private Boolean agreeMarketingLocalization;
    private Boolean agreeWithDirectMktOtherLocate;

    public DisagreeDirectMarketing(Boolean agreeWithDirectMkt, Boolean agreeMarketingLocalization, Boolean agreeWithDirectMktOtherLocate) {
        this.agreeWithDirectMkt = agreeWithDirectMkt;
        this.agreeMarketingLocalization = agreeMarketingLocalization;
        this.agreeWithDirectMktOtherLocate = agreeWithDirectMktOtherLocate;
    }

    /**
     * The getters map null to false, so an unset flag and an explicit false look the same to
     * callers, and only the fields keep the difference. For example, constructed with (null, true,
     * false), getAgreeWithDirectMkt returns false and getAgreeMarketingLocalization returns true.
     */
    public Boolean getAgreeMarketingLocalization() {
        return agreeMarketingLocalization == null ? false : agreeMarketingLocalization;
    }

    public Boolean getAgreeWithDirectMkt() {
        return agreeWithDirectMkt == null ? false : agreeWithDirectMkt;
    }

    public Boolean getAgreeWithDirectMktOtherLocate() {
        return agreeWithDirectMktOtherLocate == null ? false : agreeWithDirectMktOtherLocate;
    }
}
